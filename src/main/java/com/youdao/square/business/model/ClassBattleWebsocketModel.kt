/*
 * Holds an id string together with a matchUser of type BaseGoUser.
 */
package com.youdao.square.business.model

class ClassBattleWebsocketModel(
    val id: String,
    val matchUser: BaseGoUser
)
