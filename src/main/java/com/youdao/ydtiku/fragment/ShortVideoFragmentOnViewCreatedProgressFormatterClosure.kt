package com.youdao.ydtiku.fragment

import com.youdao.ydtiku.progress.CircleProgressBar

import java.text.SimpleDateFormat
import java.util.TimeZone

class ShortVideoFragmentOnViewCreatedProgressFormatterClosure : CircleProgressBar.ProgressFormatter {
    /**
     * Turns a seconds count into minutes and seconds, e.g. 125 gives "02:05"; zero or less gives
     * empty text.
     */
    override fun format(progress: Int, max: Int): CharSequence {
        if (progress > 0) {
            val format = SimpleDateFormat("mm:ss")
            // progress is a duration in seconds, not a point in local time
            format.timeZone = TimeZone.getTimeZone("UTC")
            // Minutes wrap after an hour, so 3725 seconds shows as "02:05".
            return format.format(progress * 1000).toString()
        }
        return ""
    }
}
