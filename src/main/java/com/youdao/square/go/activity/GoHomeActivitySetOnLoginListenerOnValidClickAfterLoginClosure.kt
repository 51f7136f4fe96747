package com.youdao.square.go.activity

import android.view.View
import androidx.fragment.app.FragmentActivity

/**
 * Replays the click on the captured view once the activity callback fires; the activity argument
 * is not used.
 */
internal class GoHomeActivitySetOnLoginListenerOnValidClickAfterLoginClosure(private val listener: (View) -> Unit, private val v: View) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        listener.invoke(v)
    }
}
