/*
 * Exposes the view_tv_item children tv_name, tv_connection_status, item_progress_circle and
 * v_divider on Activity and Fragment receivers. Each id has one private inline getter on
 * AndroidExtensionsBase that calls findViewByIdCached with the id and the expected class. It also
 * has two public wrappers that cast their receiver to AndroidExtensionsBase and delegate to that
 * getter.
 */
package kotlinx.android.synthetic.main.view_tv_item

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.course.cast.R

private inline val AndroidExtensionsBase.tv_name: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_name, TextView::class.java)
    }

/**
 * An Activity that does not implement AndroidExtensionsBase compiles but fails with
 * ClassCastException on the first read.
 */
public val Activity.tv_name: TextView
    get() = (this as AndroidExtensionsBase).tv_name

/**
 * The same cast rule applies here: the Fragment must implement AndroidExtensionsBase.
 */
public val Fragment.tv_name: TextView
    get() = (this as AndroidExtensionsBase).tv_name

private inline val AndroidExtensionsBase.tv_connection_status: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_connection_status, TextView::class.java)
    }

public val Activity.tv_connection_status: TextView
    get() = (this as AndroidExtensionsBase).tv_connection_status

public val Fragment.tv_connection_status: TextView
    get() = (this as AndroidExtensionsBase).tv_connection_status

private inline val AndroidExtensionsBase.item_progress_circle: ProgressBar
    get() {
        return findViewByIdCached(this, R.id.item_progress_circle, ProgressBar::class.java)
    }

public val Activity.item_progress_circle: ProgressBar
    get() = (this as AndroidExtensionsBase).item_progress_circle

public val Fragment.item_progress_circle: ProgressBar
    get() = (this as AndroidExtensionsBase).item_progress_circle

/**
 * The class argument is plain View, so v_divider is returned with no more specific type.
 */
private inline val AndroidExtensionsBase.v_divider: View
    get() {
        return findViewByIdCached(this, R.id.v_divider, View::class.java)
    }

public val Activity.v_divider: View
    get() = (this as AndroidExtensionsBase).v_divider

public val Fragment.v_divider: View
    get() = (this as AndroidExtensionsBase).v_divider
