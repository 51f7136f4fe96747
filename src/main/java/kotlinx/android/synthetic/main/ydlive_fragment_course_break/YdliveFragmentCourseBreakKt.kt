/*
 * Exposes each view of the ydlive_fragment_course_break layout as a typed extension property on
 * Activity and Fragment. Every public getter casts its receiver to AndroidExtensionsBase and
 * forwards to a private inline getter of the same name. That getter passes the receiver, an R.id
 * constant and the expected view class to findViewByIdCached. The getters differ only in id and
 * type, so adding a view means adding three matching properties.
 */
package kotlinx.android.synthetic.main.ydlive_fragment_course_break

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.view.MyNestedScrollView

/**
 * The receiver must also implement AndroidExtensionsBase. An Activity that does not makes the cast
 * throw ClassCastException on first access.
 */
public val Activity.app_bar: AppBarLayout
  get() = (this as AndroidExtensionsBase).app_bar

/**
 * This is the Fragment twin of the Activity getter. Both resolve to the same private getter, so
 * the id and class are written only once.
 */
public val Fragment.app_bar: AppBarLayout
  get() = (this as AndroidExtensionsBase).app_bar

/**
 * The getter is private and inline, so its body is copied into both public getters and nothing
 * outside this file can call it.
 */
private inline val AndroidExtensionsBase.app_bar: AppBarLayout
  get() {
    // The class argument sets the type the result is returned as, so it must match the declared
    // property type, here AppBarLayout for R.id.app_bar.
    return findViewByIdCached(this, R.id.app_bar, AppBarLayout::class.java)
  }

public val Activity.collapsing_tool_bar: CollapsingToolbarLayout
  get() = (this as AndroidExtensionsBase).collapsing_tool_bar

public val Fragment.collapsing_tool_bar: CollapsingToolbarLayout
  get() = (this as AndroidExtensionsBase).collapsing_tool_bar

private inline val AndroidExtensionsBase.collapsing_tool_bar: CollapsingToolbarLayout
  get() {
    return findViewByIdCached(this, R.id.collapsing_tool_bar, CollapsingToolbarLayout::class.java)
  }

public val Activity.rl_expand_container: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_expand_container

public val Fragment.rl_expand_container: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_expand_container

private inline val AndroidExtensionsBase.rl_expand_container: RelativeLayout
  get() {
    return findViewByIdCached(this, R.id.rl_expand_container, RelativeLayout::class.java)
  }

public val Activity.iv_head: ImageView
  get() = (this as AndroidExtensionsBase).iv_head

public val Fragment.iv_head: ImageView
  get() = (this as AndroidExtensionsBase).iv_head

private inline val AndroidExtensionsBase.iv_head: ImageView
  get() {
    return findViewByIdCached(this, R.id.iv_head, ImageView::class.java)
  }

public val Activity.tv_pull_hint: TextView
  get() = (this as AndroidExtensionsBase).tv_pull_hint

public val Fragment.tv_pull_hint: TextView
  get() = (this as AndroidExtensionsBase).tv_pull_hint

private inline val AndroidExtensionsBase.tv_pull_hint: TextView
  get() {
    return findViewByIdCached(this, R.id.tv_pull_hint, TextView::class.java)
  }

public val Activity.myNestedScrollView: MyNestedScrollView
  get() = (this as AndroidExtensionsBase).myNestedScrollView

public val Fragment.myNestedScrollView: MyNestedScrollView
  get() = (this as AndroidExtensionsBase).myNestedScrollView

private inline val AndroidExtensionsBase.myNestedScrollView: MyNestedScrollView
  get() {
    return findViewByIdCached(this, R.id.myNestedScrollView, MyNestedScrollView::class.java)
  }

public val Activity.pull_j: LottieAnimationView
  get() = (this as AndroidExtensionsBase).pull_j

public val Fragment.pull_j: LottieAnimationView
  get() = (this as AndroidExtensionsBase).pull_j

/**
 * pull_j and pull_hand share the LottieAnimationView type but have separate ids, so each needs its
 * own getter.
 */
private inline val AndroidExtensionsBase.pull_j: LottieAnimationView
  get() {
    return findViewByIdCached(this, R.id.pull_j, LottieAnimationView::class.java)
  }

public val Activity.pull_hand: LottieAnimationView
  get() = (this as AndroidExtensionsBase).pull_hand

public val Fragment.pull_hand: LottieAnimationView
  get() = (this as AndroidExtensionsBase).pull_hand

private inline val AndroidExtensionsBase.pull_hand: LottieAnimationView
  get() {
    return findViewByIdCached(this, R.id.pull_hand, LottieAnimationView::class.java)
  }

public val Activity.iv_close: ImageView
  get() = (this as AndroidExtensionsBase).iv_close

public val Fragment.iv_close: ImageView
  get() = (this as AndroidExtensionsBase).iv_close

private inline val AndroidExtensionsBase.iv_close: ImageView
  get() {
    // This is the last of nine views. The same nine names are declared for View receivers in the
    // view subpackage.
    return findViewByIdCached(this, R.id.iv_close, ImageView::class.java)
  }
