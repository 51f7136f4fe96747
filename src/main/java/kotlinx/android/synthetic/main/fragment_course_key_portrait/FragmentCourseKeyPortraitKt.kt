/*
 * Exposes rv_course_key as a RecyclerView property on both Activity and Fragment. Both public
 * getters cast the receiver to AndroidExtensionsBase and share one private findViewByIdCached
 * lookup.
 */
package kotlinx.android.synthetic.main.fragment_course_key_portrait

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

private inline val AndroidExtensionsBase.rv_course_key: RecyclerView
    get() = findViewByIdCached(this, R.id.rv_course_key, RecyclerView::class.java)

/**
 * The as cast throws ClassCastException when this Activity is not an AndroidExtensionsBase.
 */
public val Activity.rv_course_key: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_course_key

public val Fragment.rv_course_key: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_course_key
