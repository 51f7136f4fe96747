/*
 * Gives Activity and Fragment receivers typed access to the chat input field and the send button.
 * Each public getter casts its receiver to AndroidExtensionsBase and calls findViewByIdCached with
 * the id and the view class.
 */
package kotlinx.android.synthetic.main.fragment_vertical_input_chat

import android.app.Activity
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R

private inline val AndroidExtensionsBase.et_input: EditText
    get() = findViewByIdCached(this, R.id.et_input, EditText::class.java)
/**
 * The receiver must implement AndroidExtensionsBase. If it does not, the cast throws
 * ClassCastException the first time this property is read.
 */
public inline val Activity.et_input: EditText
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.et_input, EditText::class.java) }
public inline val Fragment.et_input: EditText
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.et_input, EditText::class.java) }
private inline val AndroidExtensionsBase.tv_send: TextView
    get() = findViewByIdCached(this, R.id.tv_send, TextView::class.java)
public inline val Activity.tv_send: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_send, TextView::class.java) }
public inline val Fragment.tv_send: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_send, TextView::class.java) }
