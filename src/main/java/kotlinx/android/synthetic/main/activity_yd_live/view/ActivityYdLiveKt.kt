/*
 * Gives any View typed, read-only accessors for the children of the activity_yd_live layout, each
 * found by its id in the ydliveplayer R class. Every property is a getter with no backing field.
 * Each read passes three things to KaceViewUtils.findViewById: the receiver view, the resource id
 * and the expected class. The properties share no state, so they can be read in any order.
 */
package kotlinx.android.synthetic.main.activity_yd_live.view

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.view.RedPackageView
import com.youdao.ydliveaddtion.view.BuyCourseView
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.view.CameraRenderView

/**
 * The receiver is the view the search starts from. FrameLayout::class.java names the type the
 * caller gets back, and it must agree with the declared property type.
 */
public val View.main_root: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.main_root, FrameLayout::class.java)
public val View.content_group: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.content_group, RelativeLayout::class.java)
public val View.content_frame: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.content_frame, FrameLayout::class.java)
public val View.toolbar: Toolbar
    get() = KaceViewUtils.findViewById(this, R.id.toolbar, Toolbar::class.java)
public val View.rl_error: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_error, RelativeLayout::class.java)
public val View.rl_error_img: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_error_img, FrameLayout::class.java)
public val View.tv_error_msg: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_error_msg, TextView::class.java)
public val View.btn_test: Button
    get() = KaceViewUtils.findViewById(this, R.id.btn_test, Button::class.java)
/**
 * Views from other modules, such as BuyCourseView and RedPackageView, are found the same way as
 * platform widgets. Only the class argument changes.
 */
public val View.buy_course_view: BuyCourseView
    get() = KaceViewUtils.findViewById(this, R.id.buy_course_view, BuyCourseView::class.java)
public val View.v_red_package: RedPackageView
    get() = KaceViewUtils.findViewById(this, R.id.v_red_package, RedPackageView::class.java)
public val View.course_break_frame: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.course_break_frame, FrameLayout::class.java)
public val View.course_web_frame: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.course_web_frame, FrameLayout::class.java)
public val View.general_full_screen_container: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.general_full_screen_container, FrameLayout::class.java)
public val View.camera_render_view: CameraRenderView
    get() = KaceViewUtils.findViewById(this, R.id.camera_render_view, CameraRenderView::class.java)
