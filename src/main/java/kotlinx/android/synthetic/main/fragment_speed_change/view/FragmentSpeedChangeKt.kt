/*
 * Exposes five TextViews, tv_speed1 to tv_speed5, as read-only extension properties on any View.
 * Each getter looks its id up under the receiver through KaceViewUtils.findViewById, typed as
 * TextView.
 */
package kotlinx.android.synthetic.main.fragment_speed_change.view

import android.view.View
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

/**
 * Each read calls the lookup again, and this getter stores nothing.
 */
public val View.tv_speed1: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_speed1,
            TextView::class.java)

public val View.tv_speed2: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_speed2,
            TextView::class.java)

public val View.tv_speed3: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_speed3,
            TextView::class.java)

public val View.tv_speed4: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_speed4,
            TextView::class.java)

public val View.tv_speed5: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_speed5,
            TextView::class.java)
