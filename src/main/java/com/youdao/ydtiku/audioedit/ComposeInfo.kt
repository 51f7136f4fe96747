package com.youdao.ydtiku.audioedit

import java.io.Serializable

/**
 * One audio of a mix: the source file, and the 16-bit pcm it is decoded to (empty until decoded).
 */
data class ComposeInfo(
    var audioPath: String? = null,
    var pcmPath: String? = null
) : Serializable
