/*
 * Callbacks for nullable viewer and praise counts and for product and room status changes.
 */
package com.youdao.ydliveaddtion.listener

interface VerticalLiveStatusListener {
    fun onViewerNumChange(num:Int?)
    fun onPraiseNumChange(num:Int?)
    fun onProductStatusChange()
    fun onLiveRoomStatusChange()
}
