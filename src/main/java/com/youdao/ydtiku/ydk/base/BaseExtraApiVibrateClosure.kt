/*
 * Answers the page's vibrate call: vibrates through the activity's Vibrator for the requested
 * time, then answers ok; when the fragment or its activity is gone it answers with an error and
 * does not vibrate.
 */
package com.youdao.ydtiku.ydk.base

import android.content.Context
import android.os.Vibrator
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler

/**
 * Vibrates the device for the message's "duration" (ms, 200 by default).
 */
class BaseExtraApiVibrateClosure(private val api: BaseExtraApi<*>) : BaseJsHandler() {
    override fun handle(message: Message) {
        api.mRef.get()?.activity?.let { activity ->
            val duration = if (message.data != null && message.data.has("duration")) message.data.get("duration").asLong else 200L
            (activity.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(duration)
            mYdkManager.response(message, JsonUtils.makeOkJsonObject())
        } ?: mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
    }
}
