package com.youdao.ydchatroom.util

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

/**
 * Short sound effects by key: a raw resource is loaded once under its key and played from then on.
 */
class SoundPoolHelper(context: Context?) {
    private val context: Context? = context?.applicationContext
    private val soundPool: SoundPool = SoundPool.Builder()
            .setMaxStreams(MAX_STREAMS)
            .setAudioAttributes(AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build())
            .build()
    private val soundIds = HashMap<String?, Int>()
    private val loadedIds = HashSet<Int>()
    private val playOnLoad = HashSet<Int>()

    /**
     * How many times each sound is repeated after its first play (-1 repeats forever).
     */
    var dEFAULT_LOOP = 0

    init {
        soundPool.setOnLoadCompleteListener { _, sampleId, status ->
            if (status == 0) {
                loadedIds.add(sampleId)
                if (playOnLoad.remove(sampleId)) {
                    playSound(sampleId)
                }
            }
        }
    }

    /**
     * Loads the raw resource under the key, unless the key already has a sound.
     */
    fun putSoundRes(key: String?, resId: Int) {
        if (soundIds.containsKey(key) || context == null) {
            return
        }
        soundIds[key] = soundPool.load(context, resId, 1)
    }

    /**
     * Plays the sound of the key if it has finished loading.
     */
    fun play(key: String?) {
        val soundId = soundIds[key] ?: return
        if (loadedIds.contains(soundId)) {
            playSound(soundId)
        }
    }

    /**
     * Plays the sound of the key, loading the resource first when the key has none; a sound still
     * loading plays as soon as it is loaded.
     */
    fun playAfterLoaded(key: String?, resId: Int) {
        putSoundRes(key, resId)
        val soundId = soundIds[key] ?: return
        if (loadedIds.contains(soundId)) {
            playSound(soundId)
        } else {
            playOnLoad.add(soundId)
        }
    }

    fun release() {
        soundIds.clear()
        loadedIds.clear()
        playOnLoad.clear()
        soundPool.release()
    }

    private fun playSound(soundId: Int) {
        soundPool.play(soundId, 1f, 1f, 1, dEFAULT_LOOP, 1f)
    }

    companion object {
        private const val MAX_STREAMS = 5
    }
}
