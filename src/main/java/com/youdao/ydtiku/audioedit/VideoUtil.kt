/*
 * Copies the compressed audio samples of a media file into a new MPEG-4 file with MediaExtractor
 * and MediaMuxer, without decoding or re-encoding, and returns an AudioMsg carrying the success
 * flag plus the track's bit rate, duration, sample rate, channel count and buffer size. The copy
 * goes from track format to muxer track, start, a read-write loop until the extractor runs out,
 * then stop and release. Any exception is caught and logged and ends as a failed result, and an
 * empty output path gives null.
 */
package com.youdao.ydtiku.audioedit

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer

import com.youdao.tools.Logcat

import java.nio.ByteBuffer

object VideoUtil {

    const val TAG = "VideoUtil"

    /**
     * Metadata left at 0 in the result means the track format lacked that key or no audio track
     * was found.
     */
    fun extractVideo(url: String, audioPath: String?): AudioMsg? {
        if (!audioPath.isNullOrEmpty()) {
            val mediaExtractor = MediaExtractor()

            var mediaMuxer: MediaMuxer? = null
            var durationUs = 0L
            var bitrates = 0
            var channel = 0
            var maxINputSize = 0
            var sampleRate = 0
            var saveSuccess = false
            var exception: Exception? = null
            try {
                mediaExtractor.setDataSource(url)
                val tranckCount = mediaExtractor.trackCount
                // Tracks are scanned by MIME type; each one starting with audio/ is copied, and
                // other tracks such as video are never selected.
                for (i in 0 until tranckCount) {
                    val trackFormat = mediaExtractor.getTrackFormat(i)
                    if (trackFormat.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                        if (trackFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                            maxINputSize = trackFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
                        } else {
                            // Not every container states it; AudioMsg's 8 KiB default holds an AAC
                            // or MP3 frame.
                            maxINputSize = 8 * 1024
                        }
                        if (trackFormat.containsKey(MediaFormat.KEY_MIME)) {
                            var mime = trackFormat.getString(MediaFormat.KEY_MIME)
                        }
                        if (trackFormat.containsKey(MediaFormat.KEY_BIT_RATE)) {
                            bitrates = trackFormat.getInteger(MediaFormat.KEY_BIT_RATE)
                        }
                        if (trackFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                            channel = trackFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                        }
                        if (trackFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                            sampleRate = trackFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                        }
                        if (trackFormat.containsKey(MediaFormat.KEY_DURATION)) {
                            durationUs = trackFormat.getLong(MediaFormat.KEY_DURATION)
                        }
                        // Selecting the track makes readSampleData return only that track's
                        // samples; the muxer receives the extractor's format unchanged, so samples
                        // go in still encoded and the file is MPEG-4 whatever extension audioPath
                        // has.
                        mediaExtractor.selectTrack(i)
                        mediaMuxer = MediaMuxer(audioPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
                        val writeVideoTrackIndex = mediaMuxer.addTrack(trackFormat)
                        // One reusable buffer of maxINputSize bytes holds a single sample per
                        // read, which is why the size comes from the track format when the format
                        // states it.
                        val byteBuffer = ByteBuffer.allocate(maxINputSize)
                        val bufferInfo = MediaCodec.BufferInfo()
                        mediaMuxer.start()
                        while (true) {
                            // A negative count marks end of stream and ends the copy; each sample
                            // keeps the extractor's flags and timestamp so sync frames and timing
                            // carry over.
                            val readSampleCount = mediaExtractor.readSampleData(byteBuffer, 0)
                            if (readSampleCount < 0) {
                                break
                            }
                            bufferInfo.size = readSampleCount
                            bufferInfo.flags = mediaExtractor.sampleFlags
                            bufferInfo.offset = 0
                            bufferInfo.presentationTimeUs = mediaExtractor.sampleTime
                            mediaMuxer.writeSampleData(writeVideoTrackIndex, byteBuffer, bufferInfo)
                            mediaExtractor.advance()
                        }
                        // Unselecting keeps this track from feeding reads while the scan continues
                        // over the remaining tracks.
                        mediaExtractor.unselectTrack(i)
                    }
                }
                // Reached only if no exception was thrown; a source without an audio track
                // wrote no file.
                saveSuccess = mediaMuxer != null
            } catch (e: Exception) {
                exception = e
            } finally {
                // The error is only logged here; callers see it as saveSuccess staying false.
                exception?.let {
                    Logcat.e(TAG, " extract audio, error:$it")
                    it.printStackTrace()
                }
                // stop() throws if the muxer never started (addTrack or start failed) or nothing was
                // written; the file is then unusable, so the extract counts as failed.
                try {
                    mediaMuxer?.stop()
                } catch (e: IllegalStateException) {
                    saveSuccess = false
                }
                // Release runs on every path so the native resources of both objects are freed
                // even after a failure.
                mediaMuxer?.release()
                mediaExtractor.release()
            }

            // Progress is 100 whether or not the copy worked; only the success flag tells the two
            // cases apart.
            return AudioMsg(MediaActionDispatcher.ACTION_MEDIA_EXTRACT, saveSuccess, 100,
                bitrates, durationUs, sampleRate, channel, maxINputSize)
        }
        return null
    }
}
