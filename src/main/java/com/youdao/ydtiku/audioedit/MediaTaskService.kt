/*
 * Runs audio and video jobs requested by intents on the IntentService worker thread, one intent at
 * a time, and reports results by posting an AudioMsg on the default EventBus instead of returning
 * them. onHandleIntent picks a handler from the intent action, and each handler reads its paths
 * and format numbers from named extras, returning without posting anything when its first extra is
 * null. Mixing is the longest path: each source is decoded to PCM beside it, the PCM files are
 * mixed into one PCM file, and that file is encoded to the requested output, with progress posts
 * between the stages.
 */
package com.youdao.ydtiku.audioedit

import android.app.IntentService
import android.content.Intent
import android.os.Environment

import com.youdao.ydtiku.util.FileUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

import org.greenrobot.eventbus.EventBus

class MediaTaskService : IntentService("AudioTaskService") {

    /**
     * An action matching none of the branches is ignored and nothing is posted.
     */
    override fun onHandleIntent(intent: Intent) {
        //根据请求的动作分别处理
        when(intent.action) {
            MediaActionDispatcher.ACTION_MEDIA_MERGE-> mergeAudio(intent)
            MediaActionDispatcher.ACTION_MEDIA_MIX-> mixAudio(intent)
            MediaActionDispatcher.ACTION_MEDIA_EXTRACT -> extractAudio(intent)
            MediaActionDispatcher.ACTION_MEDIA_DELETE -> deleteMedia(intent)
            MediaActionDispatcher.ACTION_ALLFILES_DELETE -> deleteAllFiles(intent)
            MediaActionDispatcher.ACTION_MEDIA_MUX -> muxVideo(intent)
        }

    }

    private fun mergeAudio(intent : Intent){
        // path_list must be a serialized ArrayList of path strings; the result code rc from
        // AudioUtil.mergeWav is passed as the fifth AudioMsg argument while the success flag is
        // set to true, so listeners must read rc to learn the outcome.
        val pathList = intent.getSerializableExtra("path_list") as ArrayList<String?>?
        if (pathList != null){
            val outputAudio = intent.getStringExtra("output_audio")
            if (outputAudio != null){
                val rc = AudioUtil.mergeWav(pathList, outputAudio)
                EventBus.getDefault().post(AudioMsg(MediaActionDispatcher.ACTION_MEDIA_MERGE, true, 0, 0, rc))
            }
        }
    }

    private fun mixAudio(intent: Intent) {
        val pathList = intent.getSerializableExtra("path_list") as ArrayList<ComposeInfo>?
        if (pathList != null) {
            val outputAudio = intent.getStringExtra("output_audio")
            // Defaults apply only when an extra is absent; the same sample rate and channel count
            // are used for decoding, mixing and encoding, so every source ends up in one PCM
            // layout.
            val sampleRate = intent.getIntExtra("sample_rate", 44100 + 310)
            val bitRate = intent.getIntExtra("bit_rate", 48000)
            val channel = intent.getIntExtra("channel", 2)
            val maxInputSize = intent.getIntExtra("max_input_size", 8 * 1024)
            //首先将音频解码为pcm格式
            for (audioInfo in pathList) {
                // Entries that already carry a pcmPath are taken as decoded and skipped; entries
                // with no audioPath are left without a pcmPath.
                if (audioInfo.pcmPath.isNullOrEmpty()) {
                    val audioPath = audioInfo.audioPath
                    if (!audioPath.isNullOrEmpty()) {
                        // The PCM file sits beside its source with the extension swapped, e.g.
                        // rec/take1.mp3 gives rec/take1.pcm; pcmPath is stored on the entry before
                        // decoding so AudioUtil.mixAudios can find it.
                        val position = audioPath.lastIndexOf(".")
                        val pcmFileName = audioPath.substring(0, position)
                        val pcmPath = "$pcmFileName.pcm"
                        audioInfo.pcmPath = pcmPath
                        val decodeOk = decodeAudio(audioPath, pcmPath, sampleRate, channel)
                        // One failed source aborts the whole mix with progress -1; PCM files
                        // already written for earlier entries are left in place.
                        if (!decodeOk) {
                            EventBus.getDefault().post(AudioMsg(MediaActionDispatcher.ACTION_MEDIA_MIX, false, -1, 0, 0, sampleRate, channel))
                            return
                        }
                    }
                }
            }
            // The mixed PCM takes the output name with a .pcm extension, e.g. out/mix.m4a gives
            // out/mix.pcm.
            val position = outputAudio!!.lastIndexOf(".")
            val outPcmPath = "${outputAudio.substring(0, position)}.pcm"
            // Progress runs 10 after decoding, 20 after mixing, then 100 with success true once
            // encoding finishes, or -1 if opening a file or encoding throws an IOException.
            EventBus.getDefault().post(AudioMsg(MediaActionDispatcher.ACTION_MEDIA_MIX, false, 10, 0, 0, sampleRate, channel))
            AudioUtil.mixAudios(pathList, outPcmPath, sampleRate, channel)

            EventBus.getDefault().post(AudioMsg(MediaActionDispatcher.ACTION_MEDIA_MIX, false, 20, 0, 0, sampleRate, channel))

            // The encoder gets the same rate and channel count that mixAudios wrote, so the PCM it
            // reads is interpreted in that layout.
            val pcmEncoder = PCMEncoder(bitRate, sampleRate, channel, maxInputSize)
            try {
                val fis = FileInputStream(File(outPcmPath))
                val fos = FileOutputStream(File(outputAudio))
                pcmEncoder.encode(fis, fos)
                EventBus.getDefault().post(AudioMsg(MediaActionDispatcher.ACTION_MEDIA_MIX, true, 100, 0, 0, sampleRate, channel))
            } catch (e: IOException) {
                e.printStackTrace()
                EventBus.getDefault().post(AudioMsg(MediaActionDispatcher.ACTION_MEDIA_MIX, false, -1, 0, 0, sampleRate, channel))
            }
        }
    }

    /**
     * Returns false for a source under 100 bytes or when DecodeEngine reports failure through
     * decodeFail.
     */
    private fun decodeAudio(audioPath: String,
                            targetPath: String,
                            sampleRate: Int,
                            channel: Int): Boolean {
        val audioFile = File(audioPath)
        // Files under 100 bytes are treated as undecodable and return false.
        if (audioFile.length() < 100) {
            return false
        }
        // Any existing target is removed first so no output from an earlier run remains, and the
        // parent folder is created if needed.
        if (FileUtils.fileIsExists(targetPath)) {
            FileUtils.deleteAllFiles(File(targetPath))
        }
        FileUtils.confirmFolderExist(File(targetPath).parent)

        // The failure callback clears the result, so a decode reported as failed is seen by
        // mixAudio.
        var decodeOk = true
        DecodeEngine.getInstance().decodeMusicFile(audioPath, targetPath, false,
            -1, -1, sampleRate, channel, object : DecodeOperateInterface {
                override fun updateDecodeProgress(decodeProgress: Int) {
                }

                override fun decodeSuccess() {
                }

                override fun decodeFail() {
                    decodeOk = false
                }
            })
        return decodeOk
    }

    private fun extractAudio(intent: Intent){
        val inputVideo = intent.getStringExtra("input_video")
        if (inputVideo != null) {
            var audioPath : String? = intent.getStringExtra("output_audio")
            // Without an output path the audio goes to an audio folder under the app's external
            // Music directory, named from the current time in milliseconds with an .mp3 extension.
            if (audioPath.isNullOrEmpty()) {
                val audioDir = File(getExternalFilesDir(Environment.DIRECTORY_MUSIC), "audio")
                if (!audioDir.exists()) {
                    audioDir.mkdir()
                }
                var file = File(audioDir.absolutePath, "${System.currentTimeMillis()}.mp3")
                audioPath = file.absolutePath
            }
            // extractVideo builds the result message itself, and it is posted as received together
            // with the track metadata it carries.
            val msg = VideoUtil.extractVideo(inputVideo, audioPath)
            EventBus.getDefault().post(msg)
        }
    }

    private fun muxVideo(intent: Intent) {
        System.currentTimeMillis()
        val inputVideo = intent.getStringExtra("input_video")
        if (inputVideo != null) {
            val inputAudio = intent.getStringExtra("input_audio")
            val outputVideo = intent.getStringExtra("output_video")
            val sampleRate = intent.getIntExtra("sample_rate", 44100 + 310)
            val channel = intent.getIntExtra("channel", 2)
            // The listener posts progress while create() runs; failed is set by onError and read
            // after create() returns to decide on the final success post.
            val videoCreate = VideoCreate(outputVideo, inputAudio, inputVideo, sampleRate, channel)
            var failed = false
            videoCreate.setListener(object : VideoCreate.VideoCreateProgress {
                override fun onProgress(percent: Int) {
                    // Errors post progress -1, and the success post with 100 after create() is
                    // then skipped.
                    EventBus.getDefault().post(AudioMsg(MediaActionDispatcher.ACTION_MEDIA_MUX, false, percent))
                }

                override fun onError() {
                    failed = true
                    EventBus.getDefault().post(AudioMsg(MediaActionDispatcher.ACTION_MEDIA_MUX, false, -1))
                }
            })
            videoCreate.create()
            if (!failed) {
                EventBus.getDefault().post(AudioMsg(MediaActionDispatcher.ACTION_MEDIA_MUX, true, 100))
            }
        }
    }

    /**
     * Deletes everything at the input_audio path through FileUtils.deleteAllFiles and reports
     * under ACTION_MEDIA_DELETE with progress 100.
     */
    private fun deleteAllFiles(intent: Intent){
        val inputAudio = intent.getStringExtra("input_audio")
        if (inputAudio != null) {
            FileUtils.deleteAllFiles(inputAudio!!)
            EventBus.getDefault().post(AudioMsg(MediaActionDispatcher.ACTION_MEDIA_DELETE, true, 100))
        }
    }


    /**
     * Removes only files ending in pcm or mp3 under the input_audio path, leaving other files, and
     * posts success with 100 once both calls return.
     */
    private fun deleteMedia(intent: Intent){
        val inputAudio = intent.getStringExtra("input_audio")
        if (inputAudio != null) {
            FileUtils.deleteFilesBySuffix(inputAudio!!, "pcm")
            FileUtils.deleteFilesBySuffix(inputAudio!!, "mp3")
            EventBus.getDefault().post(AudioMsg(MediaActionDispatcher.ACTION_MEDIA_DELETE, true, 100))
        }
    }


}
