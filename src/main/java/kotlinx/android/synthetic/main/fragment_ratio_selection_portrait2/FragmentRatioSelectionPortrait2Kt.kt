/*
 * Gives Activity and Fragment receivers typed access to four views of a second ratio-selection
 * layout: two landscape switch labels and two RecyclerView lists. Each public getter casts its
 * receiver to AndroidExtensionsBase and calls findViewByIdCached, passing the receiver as owner,
 * the R.id of the same name and the widget class. Any Activity or Fragment reading these must
 * therefore implement AndroidExtensionsBase, or the cast throws ClassCastException. The private
 * getters on AndroidExtensionsBase make the same call without a cast.
 */
package kotlinx.android.synthetic.main.fragment_ratio_selection_portrait2

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

private val AndroidExtensionsBase.tv_switch_lines_landscape: TextView
  get() = findViewByIdCached(this, R.id.tv_switch_lines_landscape, TextView::class.java)

/**
 * The unchecked cast runs on every read, before any lookup happens.
 */
public val Activity.tv_switch_lines_landscape: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_switch_lines_landscape, TextView::class.java)

/**
 * For a Fragment the fragment itself is the owner; findViewByIdCached decides which view tree is
 * searched.
 */
public val Fragment.tv_switch_lines_landscape: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_switch_lines_landscape, TextView::class.java)

private val AndroidExtensionsBase.rv_lines: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_lines, RecyclerView::class.java)

public val Activity.rv_lines: RecyclerView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rv_lines, RecyclerView::class.java)

public val Fragment.rv_lines: RecyclerView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rv_lines, RecyclerView::class.java)

private val AndroidExtensionsBase.tv_switch_ratio_landscape: TextView
  get() = findViewByIdCached(this, R.id.tv_switch_ratio_landscape, TextView::class.java)

public val Activity.tv_switch_ratio_landscape: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_switch_ratio_landscape, TextView::class.java)

public val Fragment.tv_switch_ratio_landscape: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_switch_ratio_landscape, TextView::class.java)

private val AndroidExtensionsBase.rv_ratio: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_ratio, RecyclerView::class.java)

public val Activity.rv_ratio: RecyclerView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rv_ratio, RecyclerView::class.java)

public val Fragment.rv_ratio: RecyclerView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rv_ratio, RecyclerView::class.java)
