/*
 * Builds an explicit Intent to MediaTaskService for each media job and starts it. Each method sets
 * one action constant and stores its arguments under string keys. The service switches on that
 * action and reads the same keys back, so a key renamed on only one side makes the service see
 * null or its own default. Results come back later as AudioMsg events on the default EventBus, not
 * from these calls.
 */
package com.youdao.ydtiku.audioedit

import android.content.Context
import android.content.Intent

object MediaActionDispatcher {

    /**
     * These strings are the only link to the service's dispatch, so two constants sharing a value
     * would send both jobs to the same handler.
     */
    const val ACTION_MEDIA_EXTRACT = "audio_action_extract"
    const val ACTION_MEDIA_MIX = "audio_action_mix"
    const val ACTION_MEDIA_MUX = "media_action_mux"
    const val ACTION_MEDIA_MERGE = "audio_action_merge"
    const val ACTION_MEDIA_DELETE = "media_action_delete"
    const val ACTION_ALLFILES_DELETE = "file_action_delete"

    fun dispatchAudioMerge(context: Context?, pathList: ArrayList<String?>, outputAudio: String?) {
        val intent = Intent(context, MediaTaskService::class.java)
        intent.setAction(ACTION_MEDIA_MERGE)
        // The list travels as a Serializable extra, which the service reads back with
        // getSerializableExtra.
        intent.putExtra("path_list", pathList)
        intent.putExtra("output_audio", outputAudio)
        context?.startService(intent)
    }

    /**
     * These defaults apply only to callers of this method. The service has its own fallbacks for
     * absent extras, and they are not all equal to these.
     */
    fun dispatchAudioMix(context: Context?, pathList: ArrayList<ComposeInfo>, outputAudio: String?, bitRate: Int = 48000, sampleRate: Int = 44100, channel: Int = 2, maxInputSize: Int = 8 * 1024) {
        val intent = Intent(context, MediaTaskService::class.java).apply {
            action = ACTION_MEDIA_MIX//设置intent的action
            putExtra("path_list", pathList)
            putExtra("output_audio", outputAudio)
            putExtra("sample_rate", sampleRate)
            putExtra("bit_rate", bitRate)
            putExtra("channel", channel)
            putExtra("max_input_size", maxInputSize)
        }
        context?.startService(intent)
    }

    fun dispatchMediaExtract(context: Context?, inputVideo: String?, outputAudio : String?){
        val intent = Intent(context, MediaTaskService::class.java)
        intent.setAction(ACTION_MEDIA_EXTRACT)
        intent.putExtra("input_video", inputVideo)
        intent.putExtra("output_audio", outputAudio)
        context?.startService(intent)
    }

    fun dispatchMediaMux(context: Context?, inputVideo: String?, inputAudio: String?, outputVideo: String?, sampleRate: Int = 44100, channel: Int = 2) {
        val intent = Intent(context, MediaTaskService::class.java)
        intent.setAction(ACTION_MEDIA_MUX)
        intent.putExtra("input_video", inputVideo)
        intent.putExtra("input_audio", inputAudio)
        intent.putExtra("output_video", outputVideo)
        intent.putExtra("sample_rate", sampleRate)
        intent.putExtra("channel", channel)
        context?.startService(intent)
    }

    fun dispatchMediaDelete(context: Context?, filePath: String?){
        val intent = Intent(context, MediaTaskService::class.java)
        intent.setAction(ACTION_MEDIA_DELETE)
        // The path goes under the "input_audio" key, the same key dispatchAllFilesDelete uses, so
        // only the action tells the two jobs apart.
        intent.putExtra("input_audio", filePath)
        context?.startService(intent)
    }

    fun dispatchAllFilesDelete(context: Context?, filePath: String?){
        val intent = Intent(context, MediaTaskService::class.java)
        intent.setAction(ACTION_ALLFILES_DELETE)
        intent.putExtra("input_audio", filePath)
        context?.startService(intent)
    }


}
