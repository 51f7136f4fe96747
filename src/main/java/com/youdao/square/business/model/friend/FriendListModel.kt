/*
 * One page of friend items, plus paging numbers and counts of fans, follows and friends.
 */
package com.youdao.square.business.model.friend

data class FriendListModel(val total: Int?, val size: Int?, val current: Int?, val list: MutableList<FriendItemModel>?,var fans:Int,var newFans:Boolean,var follows:Int,var friends:Int)
