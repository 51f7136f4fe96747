/*
 * Callbacks for PK stages (match, start, result, end, review) plus toast messages; the models may
 * be null.
 */
package com.youdao.ydliveaddtion.listener

import com.youdao.ydliveaddtion.model.PKModel

interface PKListener {
    fun toast(msg:String)
    fun pkResult(model: PKModel?)
    fun pkStart(model: PKModel?)
    fun pkMatch()
    fun pkEnd()
    fun pkReview()
}
