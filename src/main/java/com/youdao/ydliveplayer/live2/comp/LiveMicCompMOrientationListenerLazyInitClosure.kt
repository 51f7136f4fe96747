/*
 * Supplies a function object that, when invoked, builds a LiveMicCompOrientationListener from the
 * given comp and its context.
 */
package com.youdao.ydliveplayer.live2.comp

internal class LiveMicCompMOrientationListenerLazyInitClosure(private val comp: LiveMicComp) :
    () -> LiveMicCompOrientationListener {
    override fun invoke(): LiveMicCompOrientationListener {
        return LiveMicCompOrientationListener(comp, comp.context)
    }

}
