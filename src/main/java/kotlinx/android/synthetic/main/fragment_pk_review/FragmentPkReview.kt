/*
 * Gives Activities and Fragments direct access to the PK review layout's views by id. Each public
 * property casts its receiver to AndroidExtensionsBase and delegates to a private inline getter.
 * That getter calls findViewByIdCached with the base, the R.id constant and the expected class,
 * then casts the result. The same names also exist as View extensions in the sibling view package,
 * so the import decides which lookup runs.
 */
package kotlinx.android.synthetic.main.fragment_pk_review

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.keuirepos.indicator.CirclePageIndicator
import com.youdao.ydliveaddtion.R

/**
 * Because it is private and inline, this getter is expanded into both public wrappers below and
 * cannot be seen outside the file. Its cast throws if the lookup returns null or another type.
 */
private inline val AndroidExtensionsBase.iv_title: ImageView
    get() = findViewByIdCached(this, R.id.iv_title, ImageView::class.java) as ImageView

/**
 * Throws ClassCastException when the Activity does not implement AndroidExtensionsBase. The same
 * requirement holds for every Activity and Fragment property in this file.
 */
val Activity.iv_title: ImageView
    get() = (this as AndroidExtensionsBase).iv_title

val Fragment.iv_title: ImageView
    get() = (this as AndroidExtensionsBase).iv_title

private inline val AndroidExtensionsBase.tv_result: TextView
    get() = findViewByIdCached(this, R.id.tv_result, TextView::class.java) as TextView

val Activity.tv_result: TextView
    get() = (this as AndroidExtensionsBase).tv_result

val Fragment.tv_result: TextView
    get() = (this as AndroidExtensionsBase).tv_result

/**
 * The result is cast to the androidx ViewPager, so a layout that uses a different pager class
 * under this id fails here.
 */
private inline val AndroidExtensionsBase.viewpager: ViewPager
    get() = findViewByIdCached(this, R.id.viewpager, ViewPager::class.java) as ViewPager

val Activity.viewpager: ViewPager
    get() = (this as AndroidExtensionsBase).viewpager

val Fragment.viewpager: ViewPager
    get() = (this as AndroidExtensionsBase).viewpager

private inline val AndroidExtensionsBase.iv_jiayou: ImageView
    get() = findViewByIdCached(this, R.id.iv_jiayou, ImageView::class.java) as ImageView

val Activity.iv_jiayou: ImageView
    get() = (this as AndroidExtensionsBase).iv_jiayou

val Fragment.iv_jiayou: ImageView
    get() = (this as AndroidExtensionsBase).iv_jiayou

private inline val AndroidExtensionsBase.tv_result2: TextView
    get() = findViewByIdCached(this, R.id.tv_result2, TextView::class.java) as TextView

val Activity.tv_result2: TextView
    get() = (this as AndroidExtensionsBase).tv_result2

val Fragment.tv_result2: TextView
    get() = (this as AndroidExtensionsBase).tv_result2

private inline val AndroidExtensionsBase.iv_close: ImageView
    get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java) as ImageView

val Activity.iv_close: ImageView
    get() = (this as AndroidExtensionsBase).iv_close

val Fragment.iv_close: ImageView
    get() = (this as AndroidExtensionsBase).iv_close

/**
 * The indicator is looked up separately from the viewpager, and nothing in this file connects the
 * two.
 */
private inline val AndroidExtensionsBase.indicator: CirclePageIndicator
    get() = findViewByIdCached(this, R.id.indicator, CirclePageIndicator::class.java) as CirclePageIndicator

val Activity.indicator: CirclePageIndicator
    get() = (this as AndroidExtensionsBase).indicator

val Fragment.indicator: CirclePageIndicator
    get() = (this as AndroidExtensionsBase).indicator
