/*
 * Pairs a videoUrl and optional snapshotUrl with a mutable list of Dialogue entries.
 */
package com.youdao.ydtiku.model

import java.util.ArrayList

data class ConversationList(
    val videoUrl: String,
    val snapshotUrl: String?,
    val dialogueList: ArrayList<Dialogue>
)
