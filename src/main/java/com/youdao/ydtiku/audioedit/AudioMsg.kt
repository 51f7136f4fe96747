/*
 * Carries one audio result: its type, success flag, progress and format details.
 */
package com.youdao.ydtiku.audioedit

data class AudioMsg (var type: String, var result: Boolean, var progress: Int = 0, var bitRate: Int = 0, var duration: Long = -1, var sampleRate: Int = 0, var channel: Int = 0, var maxIntpuSize: Int = 8 * 1024)
