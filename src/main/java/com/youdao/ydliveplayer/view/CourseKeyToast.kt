/*
 * Shows a long toast at the bottom-end corner with a course key, reusing one Toast held by this
 * singleton so repeated calls update the same toast's text; cancel hides it but keeps the instance
 * for the next show.
 */
package com.youdao.ydliveplayer.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.youdao.keuirepos.util.DensityUtils
import com.youdao.ydliveplayer.R

object CourseKeyToast {

    private var toast: Toast? = null

    fun show(context: Context, keyContent: String?, isNewLive: Boolean = false) {
        // Margins are set only when the toast is first built, so isNewLive counts only on the
        // first call and later calls keep that placement.
        if (toast == null) {
            toast = Toast(context.applicationContext)
            toast!!.setDuration(Toast.LENGTH_LONG)
            var marginEnd = DensityUtils.dpToPx(context, 20f)
            var marginBottom = DensityUtils.dpToPx(context, 20f)
            if (isNewLive) {
                marginEnd = DensityUtils.dpToPx(context, 70f)
                marginBottom = DensityUtils.dpToPx(context, 30f)
            }
            toast!!.setGravity(Gravity.END or Gravity.BOTTOM, marginEnd, marginBottom)
        }
        // The layout is inflated once through the application context, then reused.
        if (toast!!.view == null) {
            val layoutInflater = context.applicationContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
            val view = layoutInflater?.inflate(R.layout.toast_course_key, null)
            view?.findViewById<TextView>(R.id.tv_key_content)?.text = keyContent
            toast!!.view = view
        }
        // If inflation gave no view, nothing is shown.
        if (toast!!.view != null) {
            toast!!.view?.findViewById<TextView>(R.id.tv_key_content)?.text = keyContent
            toast!!.show()
        }
    }

    /**
     * The instance stays in place, so a later show reuses it.
     */
    fun cancel() {
        toast?.cancel()
    }
}
