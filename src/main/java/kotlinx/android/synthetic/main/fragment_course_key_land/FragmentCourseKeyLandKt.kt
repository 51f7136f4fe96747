/*
 * Gives Activity and Fragment receivers two views by resource id. Each public property casts its
 * receiver to AndroidExtensionsBase and reads a private inline property that calls
 * findViewByIdCached. The receiver must implement AndroidExtensionsBase, or the cast throws
 * ClassCastException.
 */
package kotlinx.android.synthetic.main.fragment_course_key_land

import android.app.Activity
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private and inline, so each public getter expands this one lookup where it is called.
 */
private inline val AndroidExtensionsBase.white_space: View
    get() = findViewByIdCached(this, com.youdao.ydliveplayer.R.id.white_space, android.view.View::class.java)

public val Activity.white_space: View
    get() = (this as AndroidExtensionsBase).white_space

public val Fragment.white_space: View
    get() = (this as AndroidExtensionsBase).white_space

private inline val AndroidExtensionsBase.rv_course_key: RecyclerView
    get() = findViewByIdCached(this, com.youdao.ydliveplayer.R.id.rv_course_key, androidx.recyclerview.widget.RecyclerView::class.java)

public val Activity.rv_course_key: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_course_key

public val Fragment.rv_course_key: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_course_key
