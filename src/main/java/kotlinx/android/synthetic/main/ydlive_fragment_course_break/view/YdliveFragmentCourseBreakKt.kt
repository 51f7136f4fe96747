/*
 * Gives any View the same nine properties, each resolving a view by R.id through
 * KaceViewUtils.findViewById with the expected class. No cast or AndroidExtensionsBase is
 * involved, so these work on an inflated root or any view containing the ids. Whether a caller
 * gets this set or the Activity and Fragment set depends on which package it imports.
 */
package kotlinx.android.synthetic.main.ydlive_fragment_course_break.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.view.MyNestedScrollView

/**
 * The search starts from this view, so calling it on a view outside the layout's hierarchy cannot
 * reach the app bar.
 */
public val View.app_bar: AppBarLayout
  get() = KaceViewUtils.findViewById(this, R.id.app_bar, AppBarLayout::class.java)

public val View.collapsing_tool_bar: CollapsingToolbarLayout
  get() = KaceViewUtils.findViewById(this, R.id.collapsing_tool_bar, CollapsingToolbarLayout::class.java)

public val View.rl_expand_container: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.rl_expand_container, RelativeLayout::class.java)

public val View.iv_head: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_head, ImageView::class.java)

public val View.tv_pull_hint: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_pull_hint, TextView::class.java)

public val View.myNestedScrollView: MyNestedScrollView
  get() = KaceViewUtils.findViewById(this, R.id.myNestedScrollView, MyNestedScrollView::class.java)

public val View.pull_j: LottieAnimationView
  get() = KaceViewUtils.findViewById(this, R.id.pull_j, LottieAnimationView::class.java)

public val View.pull_hand: LottieAnimationView
  get() = KaceViewUtils.findViewById(this, R.id.pull_hand, LottieAnimationView::class.java)

public val View.iv_close: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_close, ImageView::class.java)
