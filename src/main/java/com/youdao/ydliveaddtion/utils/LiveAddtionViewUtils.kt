package com.youdao.ydliveaddtion.utils

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat

object LiveAddtionViewUtils {

    /**
     * The view of the activity with this id, as the type the caller expects.
     */
    @JvmStatic
    fun <T : View> id2View(activity: Activity, id: Int): T? {
        return activity.findViewById(id)
    }

    /**
     * The root of the layout, newly inflated, as the type the caller expects.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : View> layoutId2View(context: Context, layoutId: Int): T? {
        return LayoutInflater.from(context).inflate(layoutId, null) as? T
    }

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

/**
 * The view of this activity with the id, as the type the caller expects.
 */
fun <T : View> Activity.id2View(id: Int): T? = LiveAddtionViewUtils.id2View(this, id)
