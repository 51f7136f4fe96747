/*
 * Records 16 kHz mono 16-bit microphone audio into a PCM file, converts it to WAV, and streams a
 * stored WAV file into an iFlytek SpeechEvaluator, whose XML result can be reduced to a small map.
 * One process-wide instance holds the application context, the evaluator settings, the recorder
 * and the current file references. The expected order is: startRecord writes PCM on a background
 * thread; stopRecord joins that thread, releases the recorder and writes the WAV next to the PCM;
 * startEvaluation then finds that WAV by the same record id. Values set through the chained
 * setters take effect at the next startEvaluation.
 */
package com.youdao.ydtiku.manager

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import android.util.Xml
import com.iflytek.cloud.EvaluatorListener
import com.iflytek.cloud.SpeechEvaluator
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.ydtiku.audioedit.AudioEncodeUtil
import com.youdao.ydtiku.util.FileUtils
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.text.Charsets

/**
 * The constructor is private, so instances come only from getInstance.
 */
class XFEvaluationManager private constructor() {

    companion object {
        val TAG: String = javaClass.simpleName
        @Volatile
        private var manager: XFEvaluationManager? = null
        /**
         * Only the first caller's application context is kept; contexts passed on later calls are
         * ignored.
         */
        private var mContext: Context? = null

        @JvmStatic
        fun getInstance(context: Context): XFEvaluationManager {
            if (mContext == null) {
                mContext = context.applicationContext
            }
            // Double-checked locking: the @Volatile field lets later callers see the finished
            // instance without taking the lock.
            if (manager == null) {
                synchronized(XFEvaluationManager::class.java) {
                    if (manager == null) {
                        manager = XFEvaluationManager()
                    }
                }
            }
            return manager!!
        }

        /**
         * 解析结果数据
         */
        @JvmStatic
        fun parseXmlResult(xml: String): Map<String, String> {
            // The result holds at most the keys "ret" and "total_score", with numbers stored as
            // strings; empty or unparsable input gives an empty or partial map.
            val map = HashMap<String, String>()
            if (EmptyUtils.isEmpty(xml)) {
                return map
            }
            val pullParser = Xml.newPullParser()
            try {
                pullParser.setInput(ByteArrayInputStream(xml.toByteArray(Charsets.UTF_8)), "utf-8")
                var eventType = pullParser.eventType
                while (XmlPullParser.END_DOCUMENT != eventType) {
                    val tagName = pullParser.name
                    when (eventType) {
                        XmlPullParser.START_TAG -> {
                            // A missing attribute becomes 0. A non-numeric value throws
                            // NumberFormatException, which the catches below do not handle.
                            if ("ret".equals(tagName)) {
                                map["ret"] = getInt(pullParser, "value").toString()
                            } else if ("total_score".equals(tagName)) {
                                // The value goes through Float, so value="80" is stored as "80.0"
                                // and value="3.5" as "3.5".
                                map["total_score"] = getFloat(pullParser, "value").toString()
                            }
                        }
                        XmlPullParser.END_TAG -> {
                            // Parsing stops at the first closing FinalResult tag. If several
                            // total_score tags come before it, the last one wins.
                            if ("FinalResult".equals(tagName)) {
                                return map
                            }
                        }
                    }
                    eventType = pullParser.next()
                }
            } catch (e: XmlPullParserException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return map
        }

        private fun getInt(pullParser: XmlPullParser, attrName: String): Int {
            return pullParser.getAttributeValue(null, attrName)?.toInt() ?: 0
        }

        private fun getFloat(pullParser: XmlPullParser, attrName: String): Float {
            return pullParser.getAttributeValue(null, attrName)?.toFloat() ?: 0f
        }
    }

    private var audioFile: File? = null
    private var wavFile: File? = null//转成wav的

    private var audioRecord: AudioRecord? = null
    @Volatile
    private var isRecording = false
    private var recordThread: Thread? = null

    private var mLanguage = "en_us"
    private var mCategory = "simple_expression"
    private var mResult_level = "complete"
    /**
     * "-1" is a marker meaning plev is not sent at all; see setParams.
     */
    private var mPlev = "-1"
    private var mIse: SpeechEvaluator? = null
    private var mEvaluatorListener: EvaluatorListener = LoggingEvaluatorListener()



    /**
     * Each setter returns the singleton so calls can be chained.
     */
    fun setLanguage(language: String): XFEvaluationManager {
        mLanguage = language
        return manager!!
    }

    fun setCategory(category: String): XFEvaluationManager {
        mCategory = category
        return manager!!
    }

    fun setResultLevel(resultLevel: String): XFEvaluationManager {
        mResult_level = resultLevel
        return manager!!
    }

    fun setPlev(plev: String): XFEvaluationManager {
        mPlev = plev
        return manager!!
    }

    fun setEvaluationListener(listener: EvaluatorListener): XFEvaluationManager {
        this.mEvaluatorListener = listener
        return manager!!
    }

    /**
     * 开始答案评测
     */
    fun startEvaluation(text: String, recordId: String?, evaluatorListener: EvaluatorListener): Int {
        // The evaluator is created once with the application context and reused until
        // destroyEvaluator clears it.
        if (mIse == null) mIse = SpeechEvaluator.createEvaluator(mContext, null)
        setParams()
        // The start code is returned whether or not any audio is written afterwards.
        var ret = mIse!!.startEvaluating(text, null, evaluatorListener)
        // A null or empty id gives a name based on the current second. Audio is then written only
        // if a file with that exact name already exists.
        val audioFile = getAudioFileByRecordId(recordId)
        if (audioFile != null && audioFile.exists()) {
            // The whole file is read into memory and sent in a single writeAudio call.
            // stopEvaluating follows at once, so the evaluation closes on its own.
            val data = FileUtils.fileToBytes(File(audioFile!!.absolutePath))
            if (null != data) {
                try {
                    Thread.sleep(100)
                } catch (e: InterruptedException) {
                    // An interruption is only logged, and the audio is still written.
                    Log.e(TAG, "InterruptedException :$e")
                }
                mIse?.writeAudio(data, 0, data.size)
                mIse?.stopEvaluating()
            }
        }
        return ret
    }

    /**
     * 根据recordId获取录音文件
     */
    fun getAudioFileByRecordId(recordId: String?): File {
        // Uses the same directory as getFilePath, so the PCM and WAV files for one record id sit
        // side by side.
        val dirPath = mContext?.filesDir?.absolutePath + "/record/xf/"
        FileUtils.confirmFolderExist(dirPath)
        if (!EmptyUtils.isEmpty(recordId)) {
            return File("$dirPath$recordId.wav")
        }
        // Two calls within the same second produce the same file name.
        val timestamp = Timestamp(System.currentTimeMillis())
        val dateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault())
        return File("$dirPath${dateFormat.format(timestamp)}.wav")
    }

    /**
     * 停止答案评测
     */
    fun stopEvaluation() {
        Log.e(TAG, "stopEvaluation")
        mIse?.stopEvaluating()
    }

    fun getWavFilePath(): String? {
        return if (wavFile != null) wavFile!!.absolutePath else null
    }


    /**
     * cancel drops any evaluation in progress. The next startEvaluation builds a new evaluator and
     * applies the current settings again.
     */
    fun destroyEvaluator() {
        if (mIse != null) {
            mIse?.cancel()
            mIse = null
        }
    }


    /**
     * Does nothing if no evaluator exists, which is why startEvaluation creates one first.
     */
    private fun setParams() {
        mIse?.let {
            // 设置评测语言
            it.setParameter("language", mLanguage)
            //设置评测题型
            it.setParameter("category", mCategory)
            // 设置文本编码
            it.setParameter("text_encoding", "utf-8")
            //设置结果等级
            it.setParameter("result_level", mResult_level)
            // 设置评测等级，-1时不设置
            if (mPlev != "-1") it.setParameter("plev", mPlev)
            // 设置音频格式
            it.setParameter("audio_format", "wav")
            // 设置音频来源
            it.setParameter("audio_source", "-1")
        }
    }

    //////////////////////////////////////////////////////////////////  Audio Record

    fun startRecord(recordId: String?): Boolean {
        Log.e(TAG, "start record recordId: $recordId")
        // The PCM file is deleted and recreated after the busy check, so a call made during
        // recording leaves the file the running loop is writing untouched.
        // A second call while recording clears the flag and returns false, which ends the running
        // capture loop; it does not start a new one.
        if (isRecording) {
            isRecording = false
            return false
        }
        // May throw IOException before the recording flag is set.
        createAudioFile(recordId)
        isRecording = true
        var readSize = 0
        // The buffer matches the smallest size the platform allows for this format. At 16000 Hz,
        // one channel and 2 bytes per sample, that is 32000 bytes per second.
        val minBufferSize = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT)
        val buffer = ByteArray(minBufferSize)
        audioFile?.let {
            // The stream is opened before the recorder starts. If starting fails, it is closed and
            // the exception goes to the caller.
            val fos = FileOutputStream(it)// 建立一个可存取字节的文件
            try {
                // A recorder left from an earlier start is reused. After stopRecord it is null, so
                // a fresh one is built.
                if (audioRecord == null) {
                    audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO,
                            AudioFormat.ENCODING_PCM_16BIT, minBufferSize)
                }
                audioRecord?.startRecording()//开始录音
            } catch (e: Exception) {
                fos.close()
                throw e
            }
            // 录音线程：循环读取音频数据并写入pcm文件
            recordThread = Thread {
                // The flag is @Volatile, so a change from stopRecord on another thread ends this
                // loop after the current read returns.
                while (isRecording) {
                    // stopRecord waits for this loop to end before it releases and clears
                    // audioRecord.
                    readSize = audioRecord?.read(buffer, 0, minBufferSize)!!
                    // A read returns negative error codes, and these are skipped instead of
                    // written.
                    if (readSize > 0) {
                        try {
                            // Only the bytes filled by this read are written.
                            fos.write(buffer, 0, readSize)
                        } catch (e: IOException) {
                            Log.e(TAG, "recording error: $e")
                        }

                    }
                }
                // The thread closes the stream itself, so the PCM file is complete once
                // stopRecord's join returns.
                try {
                    fos.close()// 关闭写入流
                } catch (e: IOException) {
                    Log.e(TAG, "record fos close error: $e")
                }
            }.apply { start() }
        }
        return true
    }

    fun stopRecord(): String {
        Log.e(TAG, "stop record")
        // Clearing the flag lets the capture thread leave its loop and close the stream; the
        // recorder is released only after that thread has finished.
        isRecording = false
        // Blocks the caller until the capture thread has finished its last read and closed the
        // file.
        recordThread?.join()
        audioRecord?.stop()
        audioRecord?.release()
        audioRecord = null
        // Replaces the suffix: .../record/xf/abc.pcm becomes .../record/xf/abc.wav, which is the
        // path getAudioFileByRecordId("abc") returns.
        wavFile = File(FileUtils.getFilePathWithoutSuffix(audioFile?.absolutePath) + ".wav")
        // Any earlier WAV of the same name is removed before conversion.
        if (wavFile!!.exists()) wavFile!!.delete()
        // Rate 16000, 1 channel and 16 bits must match the AudioRecord settings in startRecord, or
        // the header will not describe the PCM data.
        AudioEncodeUtil.convertPcm2Wav(audioFile?.absolutePath, wavFile?.absolutePath, 16000, 1, 16)
        return wavFile?.absolutePath ?: ""
    }

    /**
     * 获取音频文件存放路径
     */
    fun getFilePath(recordId: String?): String {
        // Returns only the path and does not create the file; createAudioFile does that.
        val dirPath = mContext?.filesDir?.absolutePath + "/record/xf/"
        FileUtils.confirmFolderExist(dirPath)
        if (!EmptyUtils.isEmpty(recordId)) {
            return "$dirPath${recordId}.pcm"
        }
        val timestamp = Timestamp(System.currentTimeMillis())
        val dateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault())
        return "$dirPath${dateFormat.format(timestamp)}.pcm"
    }

    /**
     * Deletes and recreates the file, so each recording starts from zero bytes instead of adding
     * to an older one.
     */
    @Throws(IOException::class)
    fun createAudioFile(recordId: String?) {
        val pcmPath = getFilePath(recordId)
        audioFile = File(pcmPath)
        if (audioFile!!.exists()) {
            audioFile!!.delete()
        }
        audioFile!!.createNewFile()
    }

    /**
     * Removes only the PCM file; the WAV made by stopRecord is kept.
     */
    fun deleteAudioFile() {
        if (null != audioFile && audioFile!!.exists()) {
            audioFile!!.delete()
        }
    }
}
