/*
 * Exposes the children of a live-player layout as read-only properties on any View, so code
 * holding a root or container view can reach them by name. Every getter passes the receiver, an id
 * from R and the expected class to KaceViewUtils.findViewById on each read, and returns the result
 * as that class. No value is stored in these properties.
 */
package kotlinx.android.synthetic.main.activity_yd_live2.view

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.view.RedPackageView
import com.youdao.ydchatroom.view.ThreeDivideScreenLayout
import com.youdao.ydliveaddtion.view.BuyCourseView
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.live2.YDLivePlayerView
import com.youdao.ydplayerview.widget.VerticalWaterMarkTextView

/**
 * The search starts from the receiver, so it must be a view whose hierarchy holds this id. Read
 * the property once into a local when it is used many times, since each read repeats the lookup.
 */
public val View.lay_root: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.lay_root, RelativeLayout::class.java)

/**
 * Typed as the live player class rather than a plain View, so player calls need no cast. The same
 * id in the vertical layout files maps to a different player class.
 */
public val View.view_player: YDLivePlayerView
  get() = KaceViewUtils.findViewById(this, R.id.view_player, YDLivePlayerView::class.java)

public val View.lay_three_parent: ThreeDivideScreenLayout
  get() = KaceViewUtils.findViewById(this, R.id.lay_three_parent, ThreeDivideScreenLayout::class.java)

public val View.lay_three_left: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.lay_three_left, FrameLayout::class.java)

public val View.lay_three_teacher_area: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.lay_three_teacher_area, FrameLayout::class.java)

public val View.fl_camera_preview: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.fl_camera_preview, FrameLayout::class.java)

public val View.lay_three_chat_area: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.lay_three_chat_area, FrameLayout::class.java)

/**
 * This id is separate from lay_three_parent above: this one resolves a RelativeLayout and the
 * other the ThreeDivideScreenLayout, so the two are not interchangeable.
 */
public val View.rl_lay_three_parent: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.rl_lay_three_parent, RelativeLayout::class.java)

public val View.rl_look_anwser_layout: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.rl_look_anwser_layout, RelativeLayout::class.java)

public val View.userWaterMark: VerticalWaterMarkTextView
  get() = KaceViewUtils.findViewById(this, R.id.userWaterMark, VerticalWaterMarkTextView::class.java)

public val View.lay_red_package: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.lay_red_package, FrameLayout::class.java)

public val View.v_red_package: RedPackageView
  get() = KaceViewUtils.findViewById(this, R.id.v_red_package,
      RedPackageView::class.java)

public val View.buy_course_view: BuyCourseView
  get() = KaceViewUtils.findViewById(this, R.id.buy_course_view, BuyCourseView::class.java)
