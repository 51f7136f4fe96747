/*
 * Exposes the views of the activity_yd_live2 layout as read-only properties on Activity and
 * Fragment, each resolved by its ydliveplayer resource id. Every id comes as a set of three
 * getters. The public Activity and Fragment getters cast their receiver to AndroidExtensionsBase
 * and call its findViewByIdCached. A private getter on AndroidExtensionsBase makes the same call
 * with no cast. None of the properties has a field of its own, so every lookup goes through the
 * receiver's findViewByIdCached, with the receiver also passed as the first argument.
 */
package kotlinx.android.synthetic.main.activity_yd_live2

import android.app.Activity
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.view.RedPackageView
import com.youdao.ydchatroom.view.ThreeDivideScreenLayout
import com.youdao.ydliveaddtion.view.BuyCourseView
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.live2.YDLivePlayerView
import com.youdao.ydplayerview.widget.VerticalWaterMarkTextView

/**
 * The unchecked as cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, so these getters work only on activities that do. The receiver is used
 * twice: as the object whose findViewByIdCached runs, and as its first argument.
 */
public val Activity.lay_root: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.lay_root, RelativeLayout::class.java)
/**
 * Fragments follow the same rule. A Fragment that is not an AndroidExtensionsBase fails at the
 * cast before any lookup is attempted.
 */
public val Fragment.lay_root: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.lay_root, RelativeLayout::class.java)
/**
 * Private to this file. Because the receiver is already an AndroidExtensionsBase, no cast is
 * needed, and the call is otherwise identical to the two public getters above.
 */
private val AndroidExtensionsBase.lay_root: RelativeLayout
    get() = findViewByIdCached(this, R.id.lay_root, RelativeLayout::class.java)

/**
 * The class argument YDLivePlayerView, from the live2 package, fixes the type the caller receives,
 * and it must agree with the declared property type.
 */
public val Activity.view_player: YDLivePlayerView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.view_player, YDLivePlayerView::class.java)
public val Fragment.view_player: YDLivePlayerView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.view_player, YDLivePlayerView::class.java)
private val AndroidExtensionsBase.view_player: YDLivePlayerView
    get() = findViewByIdCached(this, R.id.view_player, YDLivePlayerView::class.java)

/**
 * The three-area group of ids (parent, left, teacher area, chat area and rl_lay_three_parent) is
 * read one id at a time. Each property is independent, so reading one does not resolve the others.
 */
public val Activity.lay_three_parent: ThreeDivideScreenLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.lay_three_parent, ThreeDivideScreenLayout::class.java)
public val Fragment.lay_three_parent: ThreeDivideScreenLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.lay_three_parent, ThreeDivideScreenLayout::class.java)
private val AndroidExtensionsBase.lay_three_parent: ThreeDivideScreenLayout
    get() = findViewByIdCached(this, R.id.lay_three_parent, ThreeDivideScreenLayout::class.java)

public val Activity.lay_three_left: FrameLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.lay_three_left, FrameLayout::class.java)
public val Fragment.lay_three_left: FrameLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.lay_three_left, FrameLayout::class.java)
private val AndroidExtensionsBase.lay_three_left: FrameLayout
    get() = findViewByIdCached(this, R.id.lay_three_left, FrameLayout::class.java)

public val Activity.lay_three_teacher_area: FrameLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.lay_three_teacher_area, FrameLayout::class.java)
public val Fragment.lay_three_teacher_area: FrameLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.lay_three_teacher_area, FrameLayout::class.java)
private val AndroidExtensionsBase.lay_three_teacher_area: FrameLayout
    get() = findViewByIdCached(this, R.id.lay_three_teacher_area, FrameLayout::class.java)

public val Activity.fl_camera_preview: FrameLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.fl_camera_preview, FrameLayout::class.java)
public val Fragment.fl_camera_preview: FrameLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.fl_camera_preview, FrameLayout::class.java)
private val AndroidExtensionsBase.fl_camera_preview: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_camera_preview, FrameLayout::class.java)

public val Activity.lay_three_chat_area: FrameLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.lay_three_chat_area, FrameLayout::class.java)
public val Fragment.lay_three_chat_area: FrameLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.lay_three_chat_area, FrameLayout::class.java)
private val AndroidExtensionsBase.lay_three_chat_area: FrameLayout
    get() = findViewByIdCached(this, R.id.lay_three_chat_area, FrameLayout::class.java)

public val Activity.rl_lay_three_parent: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rl_lay_three_parent, RelativeLayout::class.java)
public val Fragment.rl_lay_three_parent: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rl_lay_three_parent, RelativeLayout::class.java)
private val AndroidExtensionsBase.rl_lay_three_parent: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_lay_three_parent, RelativeLayout::class.java)

public val Activity.rl_look_anwser_layout: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rl_look_anwser_layout, RelativeLayout::class.java)
public val Fragment.rl_look_anwser_layout: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rl_look_anwser_layout, RelativeLayout::class.java)
private val AndroidExtensionsBase.rl_look_anwser_layout: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_look_anwser_layout, RelativeLayout::class.java)

/**
 * The property name repeats the id name exactly, here in camelCase. It is typed as
 * VerticalWaterMarkTextView from the ydplayerview widget package.
 */
public val Activity.userWaterMark: VerticalWaterMarkTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.userWaterMark, VerticalWaterMarkTextView::class.java)
public val Fragment.userWaterMark: VerticalWaterMarkTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.userWaterMark, VerticalWaterMarkTextView::class.java)
private val AndroidExtensionsBase.userWaterMark: VerticalWaterMarkTextView
    get() = findViewByIdCached(this, R.id.userWaterMark, VerticalWaterMarkTextView::class.java)

/**
 * lay_red_package and v_red_package are separate ids with separate types. Reading this FrameLayout
 * does not give you the RedPackageView, which needs its own property below.
 */
public val Activity.lay_red_package: FrameLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.lay_red_package, FrameLayout::class.java)
public val Fragment.lay_red_package: FrameLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.lay_red_package, FrameLayout::class.java)
private val AndroidExtensionsBase.lay_red_package: FrameLayout
    get() = findViewByIdCached(this, R.id.lay_red_package, FrameLayout::class.java)

/**
 * R.id.v_red_package and R.id.buy_course_view are also read in the activity_yd_live view package,
 * but there the receiver is a View. Here the receiver is an Activity or Fragment, so the receiver
 * type decides which property applies.
 */
public val Activity.v_red_package: RedPackageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.v_red_package, RedPackageView::class.java)
public val Fragment.v_red_package: RedPackageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.v_red_package, RedPackageView::class.java)
private val AndroidExtensionsBase.v_red_package: RedPackageView
    get() = findViewByIdCached(this, R.id.v_red_package, RedPackageView::class.java)

public val Activity.buy_course_view: BuyCourseView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.buy_course_view, BuyCourseView::class.java)
public val Fragment.buy_course_view: BuyCourseView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.buy_course_view, BuyCourseView::class.java)
/**
 * Like the other private getters, this one resolves buy_course_view directly through
 * findViewByIdCached on the receiver, with BuyCourseView as the expected class.
 */
private val AndroidExtensionsBase.buy_course_view: BuyCourseView
    get() = findViewByIdCached(this, R.id.buy_course_view, BuyCourseView::class.java)
