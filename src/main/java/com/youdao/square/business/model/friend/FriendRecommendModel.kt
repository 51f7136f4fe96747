/*
 * Recommendation result: a found flag and an optional list of friend items.
 */
package com.youdao.square.business.model.friend

data class FriendRecommendModel(val found:Boolean,val list:MutableList<FriendItemModel>?)
