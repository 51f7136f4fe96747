/*
 * Offers the same seven PK review views as extensions on View, for code that holds the inflated
 * layout rather than an Activity or Fragment. Each getter calls KaceViewUtils.findViewById with
 * the receiver, id and class on every access and casts the result. The cast fails if the view is
 * missing or has another type.
 */
package kotlinx.android.synthetic.main.fragment_pk_review.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.kanyun.kace.KaceViewUtils
import com.youdao.keuirepos.indicator.CirclePageIndicator
import com.youdao.ydliveaddtion.R

/**
 * The suppression silences the warning that inlining without lambda parameters gains nothing.
 */
@Suppress("NOTHING_TO_INLINE")
inline val View.iv_title: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_title, ImageView::class.java) as ImageView

@Suppress("NOTHING_TO_INLINE")
inline val View.tv_result: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_result, TextView::class.java) as TextView

@Suppress("NOTHING_TO_INLINE")
inline val View.viewpager: ViewPager get() = KaceViewUtils.findViewById(this, R.id.viewpager, ViewPager::class.java) as ViewPager

@Suppress("NOTHING_TO_INLINE")
inline val View.iv_jiayou: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_jiayou, ImageView::class.java) as ImageView

@Suppress("NOTHING_TO_INLINE")
inline val View.tv_result2: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_result2, TextView::class.java) as TextView

@Suppress("NOTHING_TO_INLINE")
inline val View.iv_close: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_close, ImageView::class.java) as ImageView

/**
 * The indicator is resolved independently of the viewpager, so binding them is left to the caller.
 */
@Suppress("NOTHING_TO_INLINE")
inline val View.indicator: CirclePageIndicator get() = KaceViewUtils.findViewById(this, R.id.indicator, CirclePageIndicator::class.java) as CirclePageIndicator
