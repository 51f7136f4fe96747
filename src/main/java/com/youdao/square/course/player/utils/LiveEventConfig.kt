package com.youdao.square.course.player.utils

/**
 * Normal drops values set while no observer is registered.
 */
enum class LiveEventConfig {
    Normal,
    /**
     * 当还没有观察上 [LiveEvent] 就调用了 [LiveEvent.setValue] 并且在后续观察时，会回调一次
     * [Observer.onChanged]
     * */
    PreferFirstObserver
}
