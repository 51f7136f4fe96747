package com.youdao.ydchatroom.model

/**
 * 进入聊天室时的昵称与头像
 */
class YDChatRoomUserInfo(var nick: String?, var avatar: String?)
