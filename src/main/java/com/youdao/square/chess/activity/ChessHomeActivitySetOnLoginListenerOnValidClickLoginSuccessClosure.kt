package com.youdao.square.chess.activity

import android.view.View
import androidx.fragment.app.FragmentActivity

/**
 * Adapts a view click listener to an activity callback, replaying the captured view; the activity
 * argument is ignored.
 */
internal class ChessHomeActivitySetOnLoginListenerOnValidClickLoginSuccessClosure(private val listener: (View) -> Unit, private val v: View) :
    (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        listener(v)
    }
}
