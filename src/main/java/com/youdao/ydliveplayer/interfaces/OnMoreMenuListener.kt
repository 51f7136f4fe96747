/*
 * Callbacks for the more-options popup: two item clicks and two toggles.
 */
package com.youdao.ydliveplayer.interfaces

/**
 * 更多弹窗中的事件
 */
interface OnMoreMenuListener {
    fun onAppraiseClick() // 评价
    fun onShareClick() // 分享
    fun onPlayBackgroundChecked(isCheck:Boolean) //后台播放
    fun onHardwareDecodeChecked(isCheck:Boolean)
}
