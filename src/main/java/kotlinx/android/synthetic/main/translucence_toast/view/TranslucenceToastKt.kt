/*
 * Gives any View a tv_msg property that fetches its R.id.tv_msg TextView on every read.
 */
package kotlinx.android.synthetic.main.translucence_toast.view

import android.view.View
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveaddtion.R

public inline val View.tv_msg: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_msg, TextView::class.java)
