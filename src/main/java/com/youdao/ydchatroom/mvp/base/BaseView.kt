/*
 * Minimal view contract that each view interface here extends, offering only a toast call with a
 * nullable message.
 */
package com.youdao.ydchatroom.mvp.base

interface BaseView {

    fun showToast(msg: String?)

}
