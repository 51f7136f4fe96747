/*
 * On each subscription this calls AudioUtil.combineWaveFile with the given list, the output path
 * and 1, then emits the Long it returns. An exception thrown there is forwarded through onError.
 */
package com.youdao.ydtiku.flutter.dispatcher

import com.youdao.ydtiku.audioedit.AudioUtil
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * 描述：合并音频的 subscriber
 */

class SpokenTestHandlerMergeAudioClosure<T>(private val list: List<T>, private val output: String) : ObservableOnSubscribe<Long> {
    override fun subscribe(emitter: ObservableEmitter<Long>) {
        try {
            emitter.onNext(AudioUtil.combineWaveFile(list, output, 1))
        } catch (e: Exception) {
            emitter.onError(e)
        } finally {
            emitter.onComplete()
        }
    }
}
