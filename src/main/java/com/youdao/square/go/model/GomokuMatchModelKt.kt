/*
 * Maps a MatchMessage to a GomokuMatchModel, copying the matchUser fields and turning gameId into
 * a string; each read of the property builds a new model.
 */
@file:JvmName("GomokuMatchModelKt")

package com.youdao.square.go.model

import com.youdao.square.go.MatchMessage

val MatchMessage.matchMessage: GomokuMatchModel
    get() = GomokuMatchModel(
        gameId = gameId.toString(),
        userId = matchUser.userId,
        nickName = matchUser.nickName,
        avatar = matchUser.avatar,
        avatarFrame = matchUser.avatarFrame,
        level = matchUser.userLevel,
    )
