/*
 * Exposes views of one layout as read-only extension properties on View, so a caller writes
 * root.ic_back instead of a lookup call. Each getter passes its receiver, an id from
 * com.youdao.ydliveplayer.R and the expected class to KaceViewUtils.findViewById, and returns the
 * result typed as that class. Nothing here stores a view, so every read runs the lookup again, and
 * callers that use a view often can keep it in a local.
 */
package kotlinx.android.synthetic.main.view_video_control_new.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

/**
 * Here and in every getter below, the class handed to the lookup matches the declared property
 * type; if one changes without the other, the property no longer describes what the lookup was
 * asked for.
 */
public val View.lay_control: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.lay_control, android.widget.FrameLayout::class.java)
public val View.lay_con_top: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.lay_con_top, android.widget.FrameLayout::class.java)
public val View.ic_back: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.ic_back, android.widget.ImageView::class.java)
public val View.tv_course_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_course_title, android.widget.TextView::class.java)
public val View.ic_down_load: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.ic_down_load, android.widget.ImageView::class.java)
public val View.ic_share: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.ic_share, android.widget.ImageView::class.java)
public val View.ic_tv: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.ic_tv, android.widget.ImageView::class.java)
public val View.ic_more: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.ic_more, android.widget.ImageView::class.java)
public val View.lay_con_bottom: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.lay_con_bottom, android.widget.LinearLayout::class.java)

/**
 * This class comes from the com.youdao.ydchatroom.view package and is written fully qualified
 * because it is not imported; keep the property type and the class argument in step if it is
 * renamed or moved.
 */
public val View.psb_seek_bar: com.youdao.ydchatroom.view.PointSeekBar2
    get() = KaceViewUtils.findViewById(this, R.id.psb_seek_bar, com.youdao.ydchatroom.view.PointSeekBar2::class.java)

public val View.iv_start_pause: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_start_pause, android.widget.ImageView::class.java)
public val View.iv_time: TextView
    get() = KaceViewUtils.findViewById(this, R.id.iv_time, android.widget.TextView::class.java)

public val View.tv_live_title : TextView
        get() = KaceViewUtils.findViewById(this,R.id.tv_live_title, android.widget.TextView::class.java)

public val View.tv_course_key : TextView
        get() = KaceViewUtils.findViewById(this,R.id.tv_course_key, android.widget.TextView::class.java)

/**
 * This property, iv_corp and iv_video_lock have no visibility modifier, but Kotlin's default is
 * public, so they are as visible as the rest.
 */
val View.tv_change_speed: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_change_speed, android.widget.TextView::class.java)
val View.tv_change_resolution: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_change_resolution, android.widget.TextView::class.java)
public val View.iv_bubble_tips: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_bubble_tips, android.widget.ImageView::class.java)
public val View.iv_lines_guide: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_lines_guide, android.widget.ImageView::class.java)

public val View.lay_last_play : FrameLayout
        get() = KaceViewUtils.findViewById(this,R.id.lay_last_play, android.widget.FrameLayout::class.java)

public val View.tv_last_played : TextView
    get() = KaceViewUtils.findViewById(this,R.id.tv_last_played, android.widget.TextView::class.java)

val View.iv_corp: ImageView
        get() = KaceViewUtils.findViewById(this,R.id.iv_corp, android.widget.ImageView::class.java)

val View.iv_video_lock: ImageView
    get() = KaceViewUtils.findViewById(this,R.id.iv_video_lock, android.widget.ImageView::class.java)
