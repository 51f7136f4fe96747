/*
 * Exposes eight views of the portrait ratio-selection layout as typed properties on Activity and
 * Fragment: one ImageView, three TextViews, two RelativeLayouts and two RecyclerViews. Every
 * public getter casts its receiver to AndroidExtensionsBase and asks that base for the view
 * through findViewByIdCached, passing the base as owner along with an id and a widget class. The
 * ids come from com.youdao.ydliveplayer.R, not from the chat-room R class the rank accessors use,
 * so two properties with the same name in different packages can point to different resources.
 * Private twins on AndroidExtensionsBase make the same call without the cast.
 */
package kotlinx.android.synthetic.main.fragment_ratio_selection_portrait

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

/**
 * The receiver already has the base type, so it calls findViewByIdCached directly and passes
 * itself as the owner argument.
 */
private val AndroidExtensionsBase.iv_back: ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_back, ImageView::class.java)
    }

public val Activity.iv_back: ImageView
    get() {
        // The cast succeeds only if this Activity implements AndroidExtensionsBase; otherwise
        // reading iv_back throws ClassCastException, because the non-null return type leaves no
        // null path.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_back, ImageView::class.java)
    }

public val Fragment.iv_back: ImageView
    get() {
        // The Fragment is cast on its own, so the lookup runs against the fragment's base object
        // and not its host Activity's.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_back, ImageView::class.java)
    }

private val AndroidExtensionsBase.tv_switch_lines_portrait: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_switch_lines_portrait, TextView::class.java)
    }

public val Activity.tv_switch_lines_portrait: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_switch_lines_portrait, TextView::class.java)
    }

public val Fragment.tv_switch_lines_portrait: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_switch_lines_portrait, TextView::class.java)
    }

/**
 * The class argument fixes the static type as RelativeLayout, and line_group below works the same
 * way, so callers get layout-typed groups without casting.
 */
private val AndroidExtensionsBase.ratio_group: RelativeLayout
    get() {
        return findViewByIdCached(this, R.id.ratio_group, RelativeLayout::class.java)
    }

public val Activity.ratio_group: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ratio_group, RelativeLayout::class.java)
    }

public val Fragment.ratio_group: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ratio_group, RelativeLayout::class.java)
    }

private val AndroidExtensionsBase.tv_switch_ratio_landscape: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_switch_ratio_landscape, TextView::class.java)
    }

public val Activity.tv_switch_ratio_landscape: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_switch_ratio_landscape, TextView::class.java)
    }

public val Fragment.tv_switch_ratio_landscape: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_switch_ratio_landscape, TextView::class.java)
    }

/**
 * The getter only returns the RecyclerView; any adapter or layout manager must be set by the
 * caller, and the same applies to rv_lines.
 */
private val AndroidExtensionsBase.rv_ratio: RecyclerView
    get() {
        return findViewByIdCached(this, R.id.rv_ratio, RecyclerView::class.java)
    }

public val Activity.rv_ratio: RecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rv_ratio, RecyclerView::class.java)
    }

public val Fragment.rv_ratio: RecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rv_ratio, RecyclerView::class.java)
    }

/**
 * Each group property is looked up by its own id, so reading ratio_group never touches line_group
 * and the two can be read in any order.
 */
private val AndroidExtensionsBase.line_group: RelativeLayout
    get() {
        return findViewByIdCached(this, R.id.line_group, RelativeLayout::class.java)
    }

public val Activity.line_group: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.line_group, RelativeLayout::class.java)
    }

public val Fragment.line_group: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.line_group, RelativeLayout::class.java)
    }

private val AndroidExtensionsBase.tv_switch_lines_landscape: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_switch_lines_landscape, TextView::class.java)
    }

public val Activity.tv_switch_lines_landscape: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_switch_lines_landscape, TextView::class.java)
    }

public val Fragment.tv_switch_lines_landscape: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_switch_lines_landscape, TextView::class.java)
    }

/**
 * This is the last base-typed twin in the file, and it follows the same pattern as the others: the
 * base is both receiver and owner argument in a single findViewByIdCached call.
 */
private val AndroidExtensionsBase.rv_lines: RecyclerView
    get() {
        return findViewByIdCached(this, R.id.rv_lines, RecyclerView::class.java)
    }

public val Activity.rv_lines: RecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rv_lines, RecyclerView::class.java)
    }

/**
 * As with every Fragment getter here, each read repeats the cast and the findViewByIdCached call;
 * nothing is kept in this file between reads.
 */
public val Fragment.rv_lines: RecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rv_lines, RecyclerView::class.java)
    }
