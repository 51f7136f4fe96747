package com.youdao.square.common.component

import com.netease.nimlib.sdk.SDKOptions
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.square.common.constant.CommonInterface
import com.youdao.square.common.constant.Consts
import com.youdao.support.appInit.AppInitComponent
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.manager.YDVerticalChatRoomManager

/**
 * The live classes' chat rooms (landscape and vertical), in the main process after the privacy
 * terms, on the IM SDK that NimComponent set up, with the app's account (ShellComponent).
 */
class ChatRoomComponent : AppInitComponent(5) {

    override fun init() {
        val application = Consts.application ?: return
        YDChatRoomManager.initNew(application, CommonInterface.mLogInterface, SDKOptions())
        YDVerticalChatRoomManager.initNew(application, CommonInterface.mLogInterface, SDKOptions())
        YDChatRoomManager.setAccountInfo(YDAccountInfoManager.getInstance())
        YDVerticalChatRoomManager.setAccountInfo(YDAccountInfoManager.getInstance())
    }
}
