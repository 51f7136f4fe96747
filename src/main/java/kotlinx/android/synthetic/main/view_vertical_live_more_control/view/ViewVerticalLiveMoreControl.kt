/*
 * Exposes the views of the vertical live more-control panel as typed extension properties on any
 * View. Reading a property passes the receiver, an R.id and the widget class to
 * KaceViewUtils.findViewById and returns the result as the declared type. Nothing is stored, so
 * every read repeats the lookup. Apart from the outer rl_more_control and its content container,
 * the properties come in pairs: a LinearLayout row and its TextView for beauty, rotate, mirror and
 * banned.
 */
package kotlinx.android.synthetic.main.view_vertical_live_more_control.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

public val View.rl_more_control : LinearLayout
        get() {
            // Passing LinearLayout::class.java lets the lookup hand back the widget already typed
            // as the property declares, so callers need no cast.
            return KaceViewUtils.findViewById(this, R.id.rl_more_control, LinearLayout::class.java)
        }

public val View.rl_more_control_content : LinearLayout
        get() {
            return KaceViewUtils.findViewById(this, R.id.rl_more_control_content, LinearLayout::class.java)
        }

public val View.ll_more_control_beauty : LinearLayout
        get() {
            return KaceViewUtils.findViewById(this, R.id.ll_more_control_beauty, LinearLayout::class.java)
        }

public val View.tv_beauty : TextView
        get() {
            // Each read calls findViewById again, so code that touches tv_beauty repeatedly can
            // keep the result in a local.
            return KaceViewUtils.findViewById(this, R.id.tv_beauty, TextView::class.java)
        }

public val View.ll_more_control_rotate : LinearLayout
        get() {
            return KaceViewUtils.findViewById(this, R.id.ll_more_control_rotate, LinearLayout::class.java)
        }

public val View.tv_rotate : TextView
        get() {
            return KaceViewUtils.findViewById(this, R.id.tv_rotate, TextView::class.java)
        }

public val View.ll_more_control_mirror : LinearLayout
        get() {
            return KaceViewUtils.findViewById(this, R.id.ll_more_control_mirror, LinearLayout::class.java)
        }

public val View.tv_mirror : TextView
        get() {
            return KaceViewUtils.findViewById(this, R.id.tv_mirror, TextView::class.java)
        }

public val View.ll_more_control_banned : LinearLayout
        get() {
            return KaceViewUtils.findViewById(this, R.id.ll_more_control_banned, LinearLayout::class.java)
        }

public val View.tv_banned : TextView
        get() {
            return KaceViewUtils.findViewById(this, R.id.tv_banned, TextView::class.java)
        }
