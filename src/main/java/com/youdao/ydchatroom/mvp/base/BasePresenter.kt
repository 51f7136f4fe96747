/*
 * Lifecycle pair for presenters; the shown presenters leave start empty, and LiveCountPresenter
 * uses end to drop its state.
 */
package com.youdao.ydchatroom.mvp.base

interface BasePresenter {

    fun start()

    fun end()
}
