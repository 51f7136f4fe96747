package com.youdao.square.business.activity

import android.view.View

import com.youdao.square.base.adapter.paging.StatusPager

internal class FriendRoomActivityMStatusPagerRetryClosure(private val activity: FriendRoomActivity) :
    (StatusPager, View) -> Unit {
    /**
     * Retrying from the status pager reloads all room data.
     */
    override fun invoke(pager: StatusPager, view: View) {
        activity.initRoomData()
    }
}
