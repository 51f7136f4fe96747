/*
 * Gathers shared values for the audio editing code: WAV and PCM suffixes, a 100 progress scale, a
 * 1000 unit, and string names for audio fields.
 */
package com.youdao.ydtiku.audioedit

object AudioConstant {
    val debug = false

    var SUFFIX_WAV = ".wav"
    var SUFFIX_PCM = ".pcm"

    const val NormalMaxProgress = 100

    const val OneSecond = 1000

    const val NAME = "AudioEdit"

    const val INPUT_AUDIO = "input_audio"
    const val OUTPUT_AUDIO = "output_audio"

    const val START_TIME = "start_time"
    const val END_TIME = "end_time"

    const val INPUT_VIDEO = "input_video"
    const val OUTPUT_VIDEO = "output_video"

    const val MAX_INPUT_SIZE = "max_input_size"

    const val BIT_RATE = "bit_rate"
    const val DURATION = "duration"
    const val SAMPLE_RATE = "sample_rate"
    const val CHANNEL = "channel"

    @JvmField
    var isBigEnding = false

    const val PATH_LIST = "path_list"
}
