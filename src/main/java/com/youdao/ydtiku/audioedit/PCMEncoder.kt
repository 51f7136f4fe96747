package com.youdao.ydtiku.audioedit

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Encodes 16-bit pcm to AAC (ADTS frames) with the platform encoder.
 */
class PCMEncoder(private val bitRate: Int, private val sampleRate: Int, private val channel: Int, private val maxInputSize: Int) {

    @Throws(IOException::class)
    fun encode(input: InputStream, output: OutputStream) {
        val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channel)
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, maxInputSize)
        val codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
        val info = MediaCodec.BufferInfo()
        val buffer = ByteArray(maxInputSize)
        var inputDone = false
        var presentationUs = 0L
        var started = false
        try {
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            codec.start()
            started = true
            while (true) {
                if (!inputDone) {
                    val inIndex = codec.dequeueInputBuffer(10000)
                    if (inIndex >= 0) {
                        val inBuffer = codec.getInputBuffer(inIndex)!!
                        inBuffer.clear()
                        val read = input.read(buffer, 0, minOf(buffer.size, inBuffer.remaining()))
                        if (read <= 0) {
                            codec.queueInputBuffer(inIndex, 0, 0, presentationUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            inBuffer.put(buffer, 0, read)
                            codec.queueInputBuffer(inIndex, 0, read, presentationUs, 0)
                            presentationUs += 1000000L * read / (2 * channel * sampleRate)
                        }
                    }
                }
                val outIndex = codec.dequeueOutputBuffer(info, 10000)
                if (outIndex >= 0) {
                    val outBuffer = codec.getOutputBuffer(outIndex)!!
                    if (info.size > 0 && info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0) {
                        val packet = ByteArray(info.size + 7)
                        addAdtsHeader(packet, packet.size)
                        outBuffer.position(info.offset)
                        outBuffer.get(packet, 7, info.size)
                        output.write(packet)
                    }
                    codec.releaseOutputBuffer(outIndex, false)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                        break
                    }
                }
            }
        } finally {
            if (started) codec.stop()
            codec.release()
            input.close()
            output.close()
        }
    }

    private fun addAdtsHeader(packet: ByteArray, length: Int) {
        val profile = 2 // AAC LC
        val rates = intArrayOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350)
        val freqIndex = rates.indexOf(sampleRate).let { if (it < 0) 4 else it }
        packet[0] = 0xFF.toByte()
        packet[1] = 0xF9.toByte()
        packet[2] = ((profile - 1 shl 6) + (freqIndex shl 2) + (channel shr 2)).toByte()
        packet[3] = ((channel and 3 shl 6) + (length shr 11)).toByte()
        packet[4] = (length and 0x7FF shr 3).toByte()
        packet[5] = ((length and 7 shl 5) + 0x1F).toByte()
        packet[6] = 0xFC.toByte()
    }
}
