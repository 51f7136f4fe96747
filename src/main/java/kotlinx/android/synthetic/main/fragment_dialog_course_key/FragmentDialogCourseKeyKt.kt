/*
 * Exposes the course key dialog's title, close button and list as extension properties on Activity
 * and Fragment, with ids taken from the ydliveplayer R class. Each public getter casts its
 * receiver to AndroidExtensionsBase and calls findViewByIdCached on that object, passing the same
 * object again as the first argument. Only activities and fragments that implement that interface
 * can use these getters. Any other receiver fails the cast with a ClassCastException before any
 * lookup happens.
 */
package kotlinx.android.synthetic.main.fragment_dialog_course_key

import com.youdao.ydliveplayer.R

public val android.app.Activity.tv_key_dialog_title: android.widget.TextView get() {
val _element = this as com.kanyun.kace.AndroidExtensionsBase
return _element.findViewByIdCached(_element, R.id.tv_key_dialog_title, android.widget.TextView::class.java)
}

/**
 * Private twin of the public getters: its receiver is already an AndroidExtensionsBase, so it
 * makes the same lookup without a cast.
 */
private val com.kanyun.kace.AndroidExtensionsBase.tv_key_dialog_title: android.widget.TextView get() {
return findViewByIdCached(this, R.id.tv_key_dialog_title, android.widget.TextView::class.java)
}

/**
 * The cast is applied to the fragment itself, not to its root view, so the fragment class has to
 * implement AndroidExtensionsBase.
 */
public val androidx.fragment.app.Fragment.tv_key_dialog_title: android.widget.TextView get() {
val _element = this as com.kanyun.kace.AndroidExtensionsBase
return _element.findViewByIdCached(_element, R.id.tv_key_dialog_title, android.widget.TextView::class.java)
}

public val android.app.Activity.iv_course_key_close: android.widget.ImageView get() {
val _element = this as com.kanyun.kace.AndroidExtensionsBase
return _element.findViewByIdCached(_element, R.id.iv_course_key_close, android.widget.ImageView::class.java)
}

private val com.kanyun.kace.AndroidExtensionsBase.iv_course_key_close: android.widget.ImageView get() {
return findViewByIdCached(this, R.id.iv_course_key_close, android.widget.ImageView::class.java)
}

public val androidx.fragment.app.Fragment.iv_course_key_close: android.widget.ImageView get() {
val _element = this as com.kanyun.kace.AndroidExtensionsBase
return _element.findViewByIdCached(_element, R.id.iv_course_key_close, android.widget.ImageView::class.java)
}

public val android.app.Activity.rv_course_key: androidx.recyclerview.widget.RecyclerView get() {
val _element = this as com.kanyun.kace.AndroidExtensionsBase
return _element.findViewByIdCached(_element, R.id.rv_course_key, androidx.recyclerview.widget.RecyclerView::class.java)
}

private val com.kanyun.kace.AndroidExtensionsBase.rv_course_key: androidx.recyclerview.widget.RecyclerView get() {
return findViewByIdCached(this, R.id.rv_course_key, androidx.recyclerview.widget.RecyclerView::class.java)
}

public val androidx.fragment.app.Fragment.rv_course_key: androidx.recyclerview.widget.RecyclerView get() {
val _element = this as com.kanyun.kace.AndroidExtensionsBase
return _element.findViewByIdCached(_element, R.id.rv_course_key, androidx.recyclerview.widget.RecyclerView::class.java)
}
