/*
 * Holds the VIP module's network endpoints. Three are built lazily from the shared base URLs on
 * first read and then stay fixed. Two are constant addresses. Callers fill the %s slots with
 * String.format.
 */
package com.youdao.square.vip.constant

import com.youdao.square.base.commoninterface.BaseUrlManager

object VipHttpConsts {
    val VIP_PAGE: String by lazy { BaseUrlManager.baseUrlInterface.goBaseUrl + "app/vip?isFromWeb=%s" }
    val WX_ORDER_URL: String by lazy { BaseUrlManager.baseUrlInterface.commonServerUrl + "order/order/createWxOrder" }
    val VIP_BENEFIT_COUNT_URL: String by lazy { BaseUrlManager.baseUrlInterface.goBaseUrl + "api/app/student/member/benefit?benefit=%s" }

    const val GO_VIDEO_LIST_DATA = "https://static.example/app/videoList.json"
    const val CHESS_VIDEO_LIST_DATA = "https://static.example/app/chessVideoList.json"
}
