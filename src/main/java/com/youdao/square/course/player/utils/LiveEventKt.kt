/*
 * Bridges a LiveData into a LiveEvent by forwarding each source value through setValue, and
 * defines integer codes for video states.
 */
@file:JvmName("LiveEventKt")

package com.youdao.square.course.player.utils

import androidx.lifecycle.LiveData

/**
 * 转换为 [LiveEvent]
 *
 * !!! Caution: 非必要别使用，用了就要处理 MediatorLiveData 的好处和不足/弊端；
 * */

fun <T> LiveData<T>.toSingleEvent(): LiveEvent<T> {
    val result = LiveEvent<T>()
    // The source is observed only while the result is active.
    result.addSource(this) { value: T ->
        result.value = value
    }
    return result
}

const val VIEDO_UNKOWN = 3000
const val VIDEO_NET_ERROR = 3001
const val VIDEO_LOCAL_NORMAL = 3002
const val VIDEO_LOCAL_ENCRYPTED = 3003
const val VIDEO_LOCAL_DECRYPTED  = 3004
const val VIDEO_NORMAL = 3005
