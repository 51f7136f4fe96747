/*
 * Exposes five views of one layout as read-only extension properties on View, each getter looking
 * up its own R.id through KaceViewUtils.findViewById together with the expected widget class.
 * Nothing is stored, so every read repeats the lookup on the receiver.
 */
package kotlinx.android.synthetic.main.view_ai_video_gesture.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.aicourse.R

public val View.lay_first_gesture: LinearLayout
    get() {
        // The Class argument matches the declared property type, so callers get a LinearLayout
        // with no cast at the call site.
        return KaceViewUtils.findViewById(this, R.id.lay_first_gesture, LinearLayout::class.java)
    }

public val View.iv_gesture_tip: FrameLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.iv_gesture_tip, FrameLayout::class.java)
    }

public val View.rl_play_progress_center: LinearLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.rl_play_progress_center, LinearLayout::class.java)
    }

public val View.tv_progress_copy: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_progress_copy, TextView::class.java)
    }

public val View.tv_duration_copy: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_duration_copy, TextView::class.java)
    }
