/*
 * Data holder for one ranking entry: a nickname, an avatar and an isOneself flag, all nullable.
 */
package com.youdao.ydchatroom.model.chatroom

data class RankUserModel(var userNickName: String?, var userAvatar: String?,
                         var isOneself: Boolean?)
