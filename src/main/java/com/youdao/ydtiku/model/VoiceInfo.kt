package com.youdao.ydtiku.model

/**
 * A recorded voice for a comment: the local file path (or, once uploaded, its URL) and its length.
 */
data class VoiceInfo(var path: String?, var length: Int)
