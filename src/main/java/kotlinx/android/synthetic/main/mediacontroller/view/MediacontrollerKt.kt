/*
 * Declares typed extension properties on View, one for each widget id in the mediacontroller
 * layout, such as play/pause, the time texts, the seek bar and the fullscreen, speed and
 * resolution controls. Each getter passes the receiver View, an id from the ydplayerview R class
 * and the expected widget class to KaceViewUtils.findViewById, and returns the result as that
 * type. The properties have no backing fields, so every read makes the lookup call again; code
 * that touches a view often can keep the returned reference in a local.
 */
package kotlinx.android.synthetic.main.mediacontroller.view

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydplayerview.R
import com.youdao.ydplayerview.widget.PointSeekBar

/**
 * Typed as plain View, not a widget subclass, so callers get only View members such as visibility.
 * Narrowing it means changing both the property type and the Class argument together.
 */
public val View.controller_info_group: View
    get() = KaceViewUtils.findViewById(this, R.id.controller_info_group, View::class.java)

public val View.mediacontroller_play_pause: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.mediacontroller_play_pause, ImageView::class.java)

public val View.mediacontroller_status_text: TextView
    get() = KaceViewUtils.findViewById(this, R.id.mediacontroller_status_text, TextView::class.java)

public val View.tv_time_group: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.tv_time_group, LinearLayout::class.java)

public val View.mediacontroller_time_current: TextView
    get() = KaceViewUtils.findViewById(this, R.id.mediacontroller_time_current, TextView::class.java)

public val View.mediacontroller_time_total: TextView
    get() = KaceViewUtils.findViewById(this, R.id.mediacontroller_time_total, TextView::class.java)

public val View.iv_lines_guide: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_lines_guide, ImageView::class.java)

public val View.iv_lines: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_lines, ImageView::class.java)

public val View.mediacontroller_fullscreen: ImageButton
    get() = KaceViewUtils.findViewById(this, R.id.mediacontroller_fullscreen, ImageButton::class.java)

public val View.play_progress_group: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.play_progress_group, LinearLayout::class.java)

public val View.tv_collection: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_collection, TextView::class.java)

public val View.tv_speed: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_speed, TextView::class.java)

public val View.tv_resolution: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_resolution, TextView::class.java)

/**
 * Separate from mediacontroller_time_total above: it uses its own id, so each property returns its
 * own TextView.
 */
public val View.mediacontroller_time_total_copy: TextView
    get() = KaceViewUtils.findViewById(this, R.id.mediacontroller_time_total_copy, TextView::class.java)

public val View.iv_bubble_tips: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_bubble_tips, ImageView::class.java)

/**
 * Returns the project's own PointSeekBar, so the class argument names that widget rather than a
 * framework SeekBar.
 */
public val View.mediacontroller_seekbar: PointSeekBar
    get() = KaceViewUtils.findViewById(this, R.id.mediacontroller_seekbar, PointSeekBar::class.java)

public val View.mediacontroller_file_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.mediacontroller_file_name, TextView::class.java)
