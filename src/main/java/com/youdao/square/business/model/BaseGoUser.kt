/*
 * Carries a user's nickname, id, avatar, avatar frame and level as strings.
 */
package com.youdao.square.business.model

data class BaseGoUser(
    val nickName: String,
    val userId: String,
    val avatar: String,
    val avatarFrame: String,
    val level: String
)
