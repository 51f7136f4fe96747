/*
 * Activity and Fragment receivers get typed access to six views by id. Each public getter casts
 * its receiver to AndroidExtensionsBase. It then calls findViewByIdCached on that base, passing
 * the base again as the owner along with the R.id constant and the expected class. The private
 * AndroidExtensionsBase properties express the same lookup directly on the base type, and the
 * public getters repeat that call rather than read them. With no backing fields, every read goes
 * through the getter again.
 */
package kotlinx.android.synthetic.main.view_vertical_live_card_popup

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

private val AndroidExtensionsBase.tv_title_left: TextView
    get() = findViewByIdCached(this, R.id.tv_title_left, TextView::class.java)

/**
 * The as-cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, so this works only on activities that do.
 */
public val Activity.tv_title_left: TextView
    get() {
        val _base = this as AndroidExtensionsBase
        return _base.findViewByIdCached(_base, R.id.tv_title_left, TextView::class.java)
    }

/**
 * The same cast rule applies to fragments: a Fragment that is not an AndroidExtensionsBase throws
 * on access.
 */
public val Fragment.tv_title_left: TextView
    get() {
        val _base = this as AndroidExtensionsBase
        return _base.findViewByIdCached(_base, R.id.tv_title_left, TextView::class.java)
    }

private val AndroidExtensionsBase.vertical_divider: View
    get() = findViewByIdCached(this, R.id.vertical_divider, View::class.java)

public val Activity.vertical_divider: View
    get() {
        val _base = this as AndroidExtensionsBase
        return _base.findViewByIdCached(_base, R.id.vertical_divider, View::class.java)
    }

public val Fragment.vertical_divider: View
    get() {
        val _base = this as AndroidExtensionsBase
        return _base.findViewByIdCached(_base, R.id.vertical_divider, View::class.java)
    }

private val AndroidExtensionsBase.tv_title_right: TextView
    get() = findViewByIdCached(this, R.id.tv_title_right, TextView::class.java)

public val Activity.tv_title_right: TextView
    get() {
        val _base = this as AndroidExtensionsBase
        return _base.findViewByIdCached(_base, R.id.tv_title_right, TextView::class.java)
    }

public val Fragment.tv_title_right: TextView
    get() {
        val _base = this as AndroidExtensionsBase
        return _base.findViewByIdCached(_base, R.id.tv_title_right, TextView::class.java)
    }

private val AndroidExtensionsBase.fl_empty: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_empty, FrameLayout::class.java)

public val Activity.fl_empty: FrameLayout
    get() {
        val _base = this as AndroidExtensionsBase
        return _base.findViewByIdCached(_base, R.id.fl_empty, FrameLayout::class.java)
    }

public val Fragment.fl_empty: FrameLayout
    get() {
        val _base = this as AndroidExtensionsBase
        return _base.findViewByIdCached(_base, R.id.fl_empty, FrameLayout::class.java)
    }

/**
 * The declared type RecyclerView lets callers set adapters and layout managers on the result
 * without casting.
 */
private val AndroidExtensionsBase.rv_data_list: RecyclerView
    get() = findViewByIdCached(this, R.id.rv_data_list, RecyclerView::class.java)

public val Activity.rv_data_list: RecyclerView
    get() {
        val _base = this as AndroidExtensionsBase
        return _base.findViewByIdCached(_base, R.id.rv_data_list, RecyclerView::class.java)
    }

public val Fragment.rv_data_list: RecyclerView
    get() {
        val _base = this as AndroidExtensionsBase
        return _base.findViewByIdCached(_base, R.id.rv_data_list, RecyclerView::class.java)
    }

/**
 * fl_empty and ll_empty are separate ids. Changing either one's view type means updating the
 * declared types and class literals in all three of its properties.
 */
private val AndroidExtensionsBase.ll_empty: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_empty, LinearLayout::class.java)

public val Activity.ll_empty: LinearLayout
    get() {
        val _base = this as AndroidExtensionsBase
        return _base.findViewByIdCached(_base, R.id.ll_empty, LinearLayout::class.java)
    }

/**
 * This is the last of eighteen properties: each of the six ids is exposed privately on
 * AndroidExtensionsBase and publicly on Activity and Fragment.
 */
public val Fragment.ll_empty: LinearLayout
    get() {
        val _base = this as AndroidExtensionsBase
        return _base.findViewByIdCached(_base, R.id.ll_empty, LinearLayout::class.java)
    }
