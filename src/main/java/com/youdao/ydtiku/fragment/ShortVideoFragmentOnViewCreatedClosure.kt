/*
 * A stateless singleton layout-change listener, so one instance can serve any number of views.
 * After a view's first layout, it overrides each later layout with the earlier bounds.
 */
package com.youdao.ydtiku.fragment

import android.view.View

internal object ShortVideoFragmentOnViewCreatedClosure : View.OnLayoutChangeListener {

    // Puts the view back to its previous bounds once it had been laid out
    override fun onLayoutChange(view: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int) {
        // On the first layout all old values are 0, so the new bounds stay. oldLeft and oldBottom
        // are not checked here.
        if (oldTop > 0 || oldRight > 0) {
            view.top = oldTop
            view.bottom = oldBottom
            view.left = oldLeft
            view.right = oldRight
        }
    }
}
