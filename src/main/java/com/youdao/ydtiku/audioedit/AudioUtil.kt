/*
 * Joins wav files and mixes 16-bit little-endian pcm. mergeWav and combineWaveFile drop inputs no
 * longer than a header, read the format from the first file's header, and hand the list to
 * writeWav. writeWav appends each file's data after skipping its 44-byte header, then writes the
 * real header over a zero placeholder. mixAudios reads each input in 4096-byte blocks and sums the
 * samples.
 */
package com.youdao.ydtiku.audioedit

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile

/**
 * Wav merging and pcm mixing (16-bit little-endian samples).
 */
object AudioUtil {

    private const val WAV_HEADER_SIZE = 44

    /**
     * Joins the wav files, in order, into one wav with the first file's format; returns the
     * merged length in milliseconds.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun mergeWav(pathList: List<String?>?, output: String): Long {
        // File.length() is 0 for a missing file, so both missing files and header-only files are
        // dropped.
        val files = pathList.orEmpty().filterNotNull().map { File(it) }.filter { it.length() > WAV_HEADER_SIZE }
        if (files.isEmpty()) {
            return 0
        }
        val header = ByteArray(WAV_HEADER_SIZE)
        // The format fields are read at fixed offsets, so the first file must have a plain 44-byte
        // header.
        FileInputStream(files[0]).use { it.read(header) }
        val channels = readShort(header, 22)
        val sampleRate = readInt(header, 24)
        val bits = readShort(header, 34)
        return writeWav(files, output, sampleRate, channels, bits)
    }

    /**
     * Joins the wav files (paths or files) into one wav of the first file's sample rate and bits,
     * with this channel count; returns the merged length in milliseconds.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun combineWaveFile(list: List<*>?, output: String, channels: Int): Long {
        // Entries that are neither File nor String are dropped; the channel count comes from the
        // caller, not the header.
        val files = list.orEmpty().mapNotNull {
            when (it) {
                is File -> it
                is String -> File(it)
                else -> null
            }
        }.filter { it.length() > WAV_HEADER_SIZE }
        if (files.isEmpty()) {
            return 0
        }
        val header = ByteArray(WAV_HEADER_SIZE)
        FileInputStream(files[0]).use { it.read(header) }
        return writeWav(files, output, readInt(header, 24), channels, readShort(header, 34))
    }

    private fun writeWav(files: List<File>, output: String, sampleRate: Int, channels: Int, bits: Int): Long {
        File(output).parentFile?.mkdirs()
        var dataLength = 0L
        FileOutputStream(output).use { out ->
            out.write(ByteArray(WAV_HEADER_SIZE))
            val buffer = ByteArray(8192)
            for (file in files) {
                FileInputStream(file).use { input ->
                    input.skip(WAV_HEADER_SIZE.toLong())
                    var read = input.read(buffer)
                    while (read != -1) {
                        out.write(buffer, 0, read)
                        dataLength += read
                        read = input.read(buffer)
                    }
                }
            }
        }
        // Mode "rw" does not truncate the file, so this overwrites only the first 44 bytes.
        RandomAccessFile(output, "rw").use { it.write(wavHeader(dataLength, sampleRate, channels, bits)) }
        val byteRate = sampleRate.toLong() * channels * bits / 8
        // Example: 176400 data bytes at 44100 Hz stereo 16-bit make 1000 ms; a byte rate of 0
        // returns 0 instead of dividing.
        return if (byteRate == 0L) 0 else dataLength * 1000 / byteRate
    }

    /**
     * Mixes the decoded pcm of the infos sample by sample (sums clipped to 16 bits) into outPcm;
     * the longest input sets the length.
     */
    @JvmStatic
    fun mixAudios(infos: List<ComposeInfo>, outPcm: String, sampleRate: Int, channel: Int) {
        // Missing pcm files are skipped; with no inputs the loop below ends at once and outPcm is
        // left empty.
        val inputs = infos.mapNotNull { it.pcmPath }.map { File(it) }.filter { it.exists() }.map { FileInputStream(it) }
        try {
            FileOutputStream(outPcm).use { out ->
                val size = 4096
                val buffers = inputs.map { ByteArray(size) }
                val mixed = ByteArray(size)
                while (true) {
                    var longest = -1
                    val reads = IntArray(inputs.size)
                    for (i in inputs.indices) {
                        reads[i] = readFully(inputs[i], buffers[i])
                        longest = maxOf(longest, reads[i])
                    }
                    // readFully returns -1 for an input that is exhausted, so the loop stops only
                    // when every input is done.
                    if (longest <= 0) {
                        break
                    }
                    var pos = 0
                    // Each step handles one 16-bit sample; if a block has an odd length, its last
                    // lone byte is not written.
                    while (pos + 1 < longest) {
                        var sum = 0
                        for (i in inputs.indices) {
                            // An input whose block is shorter than this position adds nothing, so
                            // the longer inputs play on alone.
                            if (pos + 1 < reads[i]) {
                                // The low byte is masked and the high byte keeps its sign, so
                                // bytes 0x00, 0xFF read as -256.
                                sum += (buffers[i][pos].toInt() and 0xff) or (buffers[i][pos + 1].toInt() shl 8)
                            }
                        }
                        // Example: 30000 + 10000 = 40000 is clipped to 32767.
                        val sample = sum.coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt())
                        mixed[pos] = (sample and 0xff).toByte()
                        mixed[pos + 1] = (sample shr 8 and 0xff).toByte()
                        pos += 2
                    }
                    out.write(mixed, 0, pos)
                }
            }
        } finally {
            // The input streams are opened outside the use block, so they are closed here even
            // when writing fails.
            inputs.forEach { it.close() }
        }
    }

    private fun readFully(input: FileInputStream, buffer: ByteArray): Int {
        var total = 0
        while (total < buffer.size) {
            val read = input.read(buffer, total, buffer.size - total)
            if (read == -1) {
                break
            }
            total += read
        }
        // Reading nothing at all is reported as -1, so the caller can treat an exhausted input the
        // same way as end of file.
        return if (total == 0) -1 else total
    }

    /**
     * An unsigned 16-bit little-endian value.
     */
    private fun readShort(b: ByteArray, offset: Int): Int = (b[offset].toInt() and 0xff) or ((b[offset + 1].toInt() and 0xff) shl 8)

    private fun readInt(b: ByteArray, offset: Int): Int =
        readShort(b, offset) or (readShort(b, offset + 2) shl 16)

    private fun wavHeader(dataLength: Long, sampleRate: Int, channels: Int, bits: Int): ByteArray {
        val byteRate = sampleRate * channels * bits / 8
        val header = ByteArray(WAV_HEADER_SIZE)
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
        putInt(28, byteRate.toLong())
        putShort(32, channels * bits / 8)
        putShort(34, bits)
        "data".toByteArray().copyInto(header, 36)
        putInt(40, dataLength)
        return header
    }
}
