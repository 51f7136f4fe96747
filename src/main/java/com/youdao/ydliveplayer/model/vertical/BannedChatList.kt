/*
 * Holds a nullable list of BannedChatModel entries, so a missing list stays distinct from an empty
 * one.
 */
package com.youdao.ydliveplayer.model.vertical

data class BannedChatList(
    val bannedChatList: List<BannedChatModel>?
)
