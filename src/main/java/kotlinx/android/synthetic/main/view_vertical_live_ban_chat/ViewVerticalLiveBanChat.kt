/*
 * Exposes five widgets of one layout as extension properties on Activity and Fragment, and
 * declares private variants on AndroidExtensionsBase. Each public getter casts its receiver to
 * AndroidExtensionsBase, then calls findViewByIdCached with that base, the R.id constant and the
 * expected class. An Activity or Fragment that reads these properties must therefore implement
 * AndroidExtensionsBase. A getter has no backing field, so each read goes back through
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.view_vertical_live_ban_chat

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

private val AndroidExtensionsBase.tv_ban_user_name: TextView
    get() = findViewByIdCached(this, R.id.tv_ban_user_name, TextView::class.java)

public val android.app.Activity.tv_ban_user_name: android.widget.TextView
    get() {
        // The cast is a precondition: an Activity that does not implement AndroidExtensionsBase
        // makes this read throw ClassCastException.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_ban_user_name, TextView::class.java)
    }

public val Fragment.tv_ban_user_name: android.widget.TextView
    get() {
        // This is the same cast as the Activity form, and the Fragment itself, not its root view,
        // is the base handed to the lookup.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_ban_user_name, TextView::class.java)
    }

private val AndroidExtensionsBase.tv_ban_tip: TextView
    get() = findViewByIdCached(this, R.id.tv_ban_tip, TextView::class.java)

public val android.app.Activity.tv_ban_tip: android.widget.TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_ban_tip, TextView::class.java)
    }

public val Fragment.tv_ban_tip: android.widget.TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_ban_tip, TextView::class.java)
    }

/**
 * Typed as plain View, so any widget class inflated under this id fits, but callers get only View
 * methods from it.
 */
private val AndroidExtensionsBase.horizontal_divider: View
    get() = findViewByIdCached(this, R.id.horizontal_divider, View::class.java)

public val android.app.Activity.horizontal_divider: android.view.View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.horizontal_divider, View::class.java)
    }

public val Fragment.horizontal_divider: android.view.View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.horizontal_divider, View::class.java)
    }

/**
 * Both btn_positive and btn_negative are typed as TextView, so the lookup yields TextView members
 * rather than a Button type.
 */
private val AndroidExtensionsBase.btn_positive: TextView
    get() = findViewByIdCached(this, R.id.btn_positive, TextView::class.java)

public val android.app.Activity.btn_positive: android.widget.TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.btn_positive, TextView::class.java)
    }

public val Fragment.btn_positive: android.widget.TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.btn_positive, TextView::class.java)
    }

private val AndroidExtensionsBase.btn_negative: TextView
    get() = findViewByIdCached(this, R.id.btn_negative, TextView::class.java)

public val android.app.Activity.btn_negative: android.widget.TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.btn_negative, TextView::class.java)
    }

public val Fragment.btn_negative: android.widget.TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.btn_negative, TextView::class.java)
    }
