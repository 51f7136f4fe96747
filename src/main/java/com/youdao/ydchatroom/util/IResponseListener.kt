/*
 * Adapts the library's success and error callbacks into abstract calls that carry the requestId
 * given at construction, so one subclass can tell which request answered.
 */
package com.youdao.ydchatroom.util

import com.youdao.ydinternet.VolleyManager
import com.youdao.ydvolley.VolleyError

abstract class IResponseListener(val requestId : Int) : VolleyManager.Listener<String>{

    override fun onSuccess(result: String?) {
        onResponse(requestId, result)
    }

    override fun onError(error: VolleyError?) {
        onErrorResponse(requestId, error)
    }

    abstract fun onResponse(requestId: Int, result: String?)

    abstract fun onErrorResponse(requestId: Int, error: VolleyError?)

}
