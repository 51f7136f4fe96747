/*
 * Decodes the first audio track of a music file to pcm with MediaExtractor and MediaCodec and
 * writes the output to a file as it arrives. Samples go into the codec until the end of the track
 * or endUs, and the output loop runs until the end-of-stream flag comes back. The listener gets
 * progress, then either success or failure. The codec and extractor are released on every path, so
 * the shared instance keeps no state between calls.
 */
package com.youdao.ydtiku.audioedit

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import java.io.FileOutputStream

/**
 * Decodes the audio track of a music file to 16-bit pcm with the platform decoder.
 */
class DecodeEngine private constructor() {

    /**
     * startUs/endUs (-1: from the start, to the end) bound the part decoded; sampleRate and
     * channel are the wanted output (the decoder's own format is written as it comes).
     */
    fun decodeMusicFile(musicFileUrl: String, decodeFileUrl: String, isBigEnding: Boolean, startUs: Long, endUs: Long,
                        sampleRate: Int, channel: Int, listener: DecodeOperateInterface?): Boolean {
        val extractor = MediaExtractor()
        var codec: MediaCodec? = null
        try {
            extractor.setDataSource(musicFileUrl)
            var format: MediaFormat? = null
            for (i in 0 until extractor.trackCount) {
                val trackFormat = extractor.getTrackFormat(i)
                // Only the first track whose MIME type starts with "audio/" is used; a file
                // without one fails at once.
                if (trackFormat.getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true) {
                    extractor.selectTrack(i)
                    format = trackFormat
                    break
                }
            }
            if (format == null) {
                listener?.decodeFail()
                return false
            }
            // Without a known duration, no progress is reported.
            val duration = if (format.containsKey(MediaFormat.KEY_DURATION)) format.getLong(MediaFormat.KEY_DURATION) else 0L
            if (startUs > 0) {
                // Seeking goes to the nearest sync sample, so decoding may start a little away
                // from startUs.
                extractor.seekTo(startUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
            }
            val end = if (endUs > 0) endUs else Long.MAX_VALUE
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
            codec.configure(format, null, null, 0)
            codec.start()
            val info = MediaCodec.BufferInfo()
            var inputDone = false
            FileOutputStream(decodeFileUrl).use { out ->
                while (true) {
                    if (!inputDone) {
                        val inIndex = codec.dequeueInputBuffer(10000)
                        if (inIndex >= 0) {
                            val size = extractor.readSampleData(codec.getInputBuffer(inIndex)!!, 0)
                            // The end-of-stream flag goes in once the track runs out or a sample
                            // lies past end, so the output loop can finish.
                            if (size < 0 || extractor.sampleTime > end) {
                                codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                                inputDone = true
                            } else {
                                codec.queueInputBuffer(inIndex, 0, size, extractor.sampleTime, 0)
                                if (duration > 0) {
                                    // Example: a sample at 30 s of a 120 s track reports 25.
                                    listener?.updateDecodeProgress((extractor.sampleTime * 100 / duration).toInt())
                                }
                                extractor.advance()
                            }
                        }
                    }
                    // Negative indexes (no buffer yet, or a format change) are skipped and the
                    // loop tries again.
                    val outIndex = codec.dequeueOutputBuffer(info, 10000)
                    if (outIndex >= 0) {
                        val outBuffer = codec.getOutputBuffer(outIndex)!!
                        val chunk = ByteArray(info.size)
                        outBuffer.position(info.offset)
                        outBuffer.get(chunk)
                        if (isBigEnding) {
                            // Swaps each byte pair for big-endian output; an odd final byte stays
                            // where it is.
                            for (i in 0 until chunk.size - 1 step 2) {
                                val low = chunk[i]
                                chunk[i] = chunk[i + 1]
                                chunk[i + 1] = low
                            }
                        }
                        out.write(chunk)
                        codec.releaseOutputBuffer(outIndex, false)
                        if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                            break
                        }
                    }
                }
            }
            listener?.decodeSuccess()
            return true
        } catch (e: Exception) {
            listener?.decodeFail()
            return false
        } finally {
            // stop() throws if the codec never started (for example when configure failed); this
            // is ignored so that release still runs.
            codec?.let {
                try {
                    it.stop()
                } catch (e: IllegalStateException) {
                }
                it.release()
            }
            extractor.release()
        }
    }

    companion object {
        private val instance = DecodeEngine()

        @JvmStatic
        fun getInstance(): DecodeEngine = instance
    }
}
