package com.youdao.ydtiku.audioedit

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * Pcm to wav: the raw samples behind a 44-byte wav header.
 */
object AudioEncodeUtil {

    /**
     * Writes the pcm file at pcmPath as a wav file at wavPath; a missing pcm file writes nothing.
     */
    @JvmStatic
    fun convertPcm2Wav(pcmPath: String?, wavPath: String?, sampleRate: Int, channels: Int, bits: Int) {
        if (pcmPath == null || wavPath == null || !File(pcmPath).exists()) {
            return
        }
        try {
            FileInputStream(pcmPath).use { input ->
                FileOutputStream(wavPath).use { output ->
                    output.write(wavHeader(File(pcmPath).length(), sampleRate, channels, bits))
                    input.copyTo(output)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            File(wavPath).delete()
        }
    }

    private fun wavHeader(dataLength: Long, sampleRate: Int, channels: Int, bits: Int): ByteArray {
        val header = ByteArray(44)
        fun putInt(offset: Int, value: Long) {
            for (i in 0 until 4) header[offset + i] = (value shr (8 * i) and 0xff).toByte()
        }
        fun putShort(offset: Int, value: Int) {
            header[offset] = (value and 0xff).toByte()
            header[offset + 1] = (value shr 8 and 0xff).toByte()
        }
        "RIFF".toByteArray().copyInto(header, 0)
        putInt(4, dataLength + 36)
        "WAVE".toByteArray().copyInto(header, 8)
        "fmt ".toByteArray().copyInto(header, 12)
        putInt(16, 16)
        putShort(20, 1)
        putShort(22, channels)
        putInt(24, sampleRate.toLong())
        putInt(28, (sampleRate * channels * bits / 8).toLong())
        putShort(32, channels * bits / 8)
        putShort(34, bits)
        "data".toByteArray().copyInto(header, 36)
        putInt(40, dataLength)
        return header
    }
}
