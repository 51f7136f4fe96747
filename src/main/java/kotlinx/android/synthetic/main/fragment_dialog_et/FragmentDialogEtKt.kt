/*
 * Gives activities and fragments typed access to the text-entry dialog's cancel button, send
 * button and message input, with ids from the ydchatroom R class rather than the live player's.
 * Every public getter casts its receiver to AndroidExtensionsBase, which throws a
 * ClassCastException if the activity or fragment does not implement it. It then asks that object
 * for the view through findViewByIdCached, passing the object itself as the owner argument.
 */
package kotlinx.android.synthetic.main.fragment_dialog_et

import com.youdao.ydchatroom.R

public val android.app.Activity.tv_cancel: android.widget.TextView get() {
val _element = this as com.kanyun.kace.AndroidExtensionsBase
return _element.findViewByIdCached(_element, R.id.tv_cancel, android.widget.TextView::class.java)
}

private val com.kanyun.kace.AndroidExtensionsBase.tv_cancel: android.widget.TextView get() {
return findViewByIdCached(this, R.id.tv_cancel, android.widget.TextView::class.java)
}

public val androidx.fragment.app.Fragment.tv_cancel: android.widget.TextView get() {
val _element = this as com.kanyun.kace.AndroidExtensionsBase
return _element.findViewByIdCached(_element, R.id.tv_cancel, android.widget.TextView::class.java)
}

public val android.app.Activity.tv_send: android.widget.TextView get() {
val _element = this as com.kanyun.kace.AndroidExtensionsBase
return _element.findViewByIdCached(_element, R.id.tv_send, android.widget.TextView::class.java)
}

private val com.kanyun.kace.AndroidExtensionsBase.tv_send: android.widget.TextView get() {
return findViewByIdCached(this, R.id.tv_send, android.widget.TextView::class.java)
}

public val androidx.fragment.app.Fragment.tv_send: android.widget.TextView get() {
val _element = this as com.kanyun.kace.AndroidExtensionsBase
return _element.findViewByIdCached(_element, R.id.tv_send, android.widget.TextView::class.java)
}

/**
 * et_input_msg is typed as EditText, unlike the two TextView getters above, so callers get the
 * editable field directly without a cast of their own.
 */
public val android.app.Activity.et_input_msg: android.widget.EditText get() {
val _element = this as com.kanyun.kace.AndroidExtensionsBase
return _element.findViewByIdCached(_element, R.id.et_input_msg, android.widget.EditText::class.java)
}

private val com.kanyun.kace.AndroidExtensionsBase.et_input_msg: android.widget.EditText get() {
return findViewByIdCached(this, R.id.et_input_msg, android.widget.EditText::class.java)
}

/**
 * In the Fragment form, the cast applies to the fragment object, and the lookup otherwise matches
 * the Activity getter.
 */
public val androidx.fragment.app.Fragment.et_input_msg: android.widget.EditText get() {
val _element = this as com.kanyun.kace.AndroidExtensionsBase
return _element.findViewByIdCached(_element, R.id.et_input_msg, android.widget.EditText::class.java)
}
