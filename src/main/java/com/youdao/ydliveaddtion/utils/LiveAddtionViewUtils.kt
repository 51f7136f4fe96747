package com.youdao.ydliveaddtion.utils

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat

object LiveAddtionViewUtils {

    /**
     * Takes the view out of its parent, if it has one.
     */
    @JvmStatic
    fun removeSelfFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    /**
     * A copy of the drawable tinted with the colours of the state list.
     */
    @JvmStatic
    fun tintDrawable(drawable: Drawable, colors: ColorStateList?): Drawable {
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTintList(wrapped, colors)
        return wrapped
    }
}
