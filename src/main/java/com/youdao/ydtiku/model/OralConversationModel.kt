/*
 * Bundles a Data payload with an OralResult that carries a code and message.
 */
package com.youdao.ydtiku.model

data class OralConversationModel(
    val `data`: Data,
    val result: OralResult
)
