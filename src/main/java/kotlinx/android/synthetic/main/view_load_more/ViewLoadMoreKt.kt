/*
 * Exposes the progressbar_load and tv_load_hint views of an Activity or Fragment as typed
 * properties. Every getter casts its receiver to AndroidExtensionsBase and asks findViewByIdCached
 * for the id from the ydchatroom R class. No field is stored here, so each read repeats the call.
 */
package kotlinx.android.synthetic.main.view_load_more

import android.app.Activity
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * and the Fragment getters below behave the same way.
 */
public val Activity.progressbar_load: ProgressBar
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.progressbar_load, ProgressBar::class.java)

public val Activity.tv_load_hint: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_load_hint, TextView::class.java)

public val Fragment.progressbar_load: ProgressBar
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.progressbar_load, ProgressBar::class.java)

public val Fragment.tv_load_hint: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_load_hint, TextView::class.java)

private val AndroidExtensionsBase.progressbar_load: ProgressBar
    get() = findViewByIdCached(this, R.id.progressbar_load, ProgressBar::class.java)

private val AndroidExtensionsBase.tv_load_hint: TextView
    get() = findViewByIdCached(this, R.id.tv_load_hint, TextView::class.java)
