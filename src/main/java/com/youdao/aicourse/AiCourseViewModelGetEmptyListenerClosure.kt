/*
 * Response listener created with request id -1 whose error and response handlers both ignore what
 * they receive.
 */
package com.youdao.aicourse

import com.youdao.ydchatroom.util.IResponseListener
import com.youdao.ydvolley.VolleyError

/**
 * 空响应监听器
 */
internal class AiCourseViewModelGetEmptyListenerClosure: IResponseListener(-1) {
    override fun onErrorResponse(requestId: Int, error: VolleyError?) {

    }

    override fun onResponse(requestId: Int, response: String?) {

    }


}
