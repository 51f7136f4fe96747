/*
 * Gives the same five gesture views as extension properties on any View by calling
 * KaceViewUtils.findViewById with the receiver, an id and the expected class. Unlike the Activity
 * and Fragment version, there is no cast and nothing is stored between reads. The two versions
 * live in different packages, so the import decides which one applies.
 */
package kotlinx.android.synthetic.main.view_video_gesture.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

public val View.lay_first_gesture: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.lay_first_gesture, android.widget.LinearLayout::class.java)
public val View.iv_gesture_tip: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.iv_gesture_tip, android.widget.FrameLayout::class.java)
public val View.rl_play_progress_center: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_play_progress_center, android.widget.LinearLayout::class.java)
public val View.tv_progress_copy: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_progress_copy, android.widget.TextView::class.java)
public val View.tv_duration_copy: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_duration_copy, android.widget.TextView::class.java)
