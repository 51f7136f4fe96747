/*
 * Muxes the first video track of one file and the first audio track of another into a single
 * MPEG-4 file. create() checks the paths, selects the tracks, adds both formats to a MediaMuxer
 * and starts it. copySamples then writes every video sample, followed by the audio samples cut at
 * the video's duration when that is known, and both passes share one 1 MiB buffer and BufferInfo.
 * The listener must be set before create() runs, and the finally block releases the muxer and both
 * extractors whenever the try block is left.
 */
package com.youdao.ydtiku.audioedit

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.nio.ByteBuffer

/**
 * Puts the video track of inputVideo and the audio track of inputAudio into one mp4, without
 * re-encoding. Progress goes to the listener in percent of the video's length; -1 marks an error.
 */
class VideoCreate(private val outputVideo: String?, private val inputAudio: String?, private val inputVideo: String?,
                  private val sampleRate: Int, private val channel: Int) {

    interface VideoCreateProgress {
        fun onProgress(percent: Int)

        fun onError()
    }

    private var listener: VideoCreateProgress? = null

    fun setListener(listener: VideoCreateProgress?) {
        this.listener = listener
    }

    fun create() {
        // A null or empty path fails at once, before any extractor has opened a file, so there is
        // nothing to release yet.
        if (outputVideo.isNullOrEmpty() || inputAudio.isNullOrEmpty() || inputVideo.isNullOrEmpty()) {
            listener?.onError()
            return
        }
        val videoExtractor = MediaExtractor()
        val audioExtractor = MediaExtractor()
        var muxer: MediaMuxer? = null
        try {
            videoExtractor.setDataSource(inputVideo)
            audioExtractor.setDataSource(inputAudio)
            val videoTrack = selectTrack(videoExtractor, "video/")
            val audioTrack = selectTrack(audioExtractor, "audio/")
            // A missing track returns from inside try, so finally still releases both extractors;
            // muxer is still null at this point.
            if (videoTrack < 0 || audioTrack < 0) {
                listener?.onError()
                return
            }
            val videoFormat = videoExtractor.getTrackFormat(videoTrack)
            // With no duration key this is 0, which turns off progress reports and leaves the
            // audio pass uncut.
            val duration = if (videoFormat.containsKey(MediaFormat.KEY_DURATION)) videoFormat.getLong(MediaFormat.KEY_DURATION) else 0L
            muxer = MediaMuxer(outputVideo, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            // MediaMuxer accepts tracks only before start() and samples only after it, hence this
            // order.
            val outVideo = muxer.addTrack(videoFormat)
            val outAudio = muxer.addTrack(audioExtractor.getTrackFormat(audioTrack))
            muxer.start()
            val buffer = ByteBuffer.allocate(1024 * 1024)
            val info = MediaCodec.BufferInfo()
            copySamples(videoExtractor, muxer, outVideo, buffer, info, duration, Long.MAX_VALUE)
            // Audio gets duration 0 so it reports no progress, and it stops at the video's end:
            // with a 10 s video and 12 s audio, samples stamped after 10,000,000 µs are dropped.
            copySamples(audioExtractor, muxer, outAudio, buffer, info, 0, if (duration > 0) duration else Long.MAX_VALUE)
            muxer.stop()
        } catch (e: Exception) {
            listener?.onError()
        } finally {
            muxer?.release()
            videoExtractor.release()
            audioExtractor.release()
        }
    }

    private fun selectTrack(extractor: MediaExtractor, mimePrefix: String): Int {
        for (i in 0 until extractor.trackCount) {
            // A track with no mime string compares as null and is skipped; selecting the track
            // makes readSampleData return only that track's samples.
            if (extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME)?.startsWith(mimePrefix) == true) {
                extractor.selectTrack(i)
                return i
            }
        }
        return -1
    }

    /**
     * Copies the selected track's samples up to endUs; with a duration, reports progress by it.
     */
    private fun copySamples(extractor: MediaExtractor, muxer: MediaMuxer, track: Int, buffer: ByteBuffer,
                            info: MediaCodec.BufferInfo, duration: Long, endUs: Long) {
        while (true) {
            val size = extractor.readSampleData(buffer, 0)
            // readSampleData gives a negative size at the end of the track; a sample stamped
            // exactly endUs is still written, and only later ones end the pass.
            if (size < 0 || extractor.sampleTime > endUs) {
                break
            }
            info.offset = 0
            info.size = size
            info.presentationTimeUs = extractor.sampleTime
            info.flags = extractor.sampleFlags
            muxer.writeSampleData(track, buffer, info)
            if (duration > 0) {
                // Percent is sample time over duration: a sample at 2,500,000 µs of a 10,000,000
                // µs video reports 25.
                listener?.onProgress((extractor.sampleTime * 100 / duration).toInt())
            }
            extractor.advance()
        }
    }
}
