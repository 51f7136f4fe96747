/*
 * Maps the fl_back, et_input and tv_send ids to typed Activity and Fragment properties. Each
 * getter casts its receiver to AndroidExtensionsBase, failing with ClassCastException otherwise,
 * and reads a private inline property that passes the id and class token to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.fragment_input_chat

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R

private inline val AndroidExtensionsBase.fl_back: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_back, FrameLayout::class.java)

public val Activity.fl_back: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_back

public val Fragment.fl_back: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_back

private inline val AndroidExtensionsBase.et_input: EditText
    get() = findViewByIdCached(this, R.id.et_input, EditText::class.java)

public val Activity.et_input: EditText
    get() = (this as AndroidExtensionsBase).et_input

public val Fragment.et_input: EditText
    get() = (this as AndroidExtensionsBase).et_input

/**
 * This id is read as a Button; if the widget type changes, keep the class token and the property
 * type in step.
 */
private inline val AndroidExtensionsBase.tv_send: Button
    get() = findViewByIdCached(this, R.id.tv_send, Button::class.java)

public val Activity.tv_send: Button
    get() = (this as AndroidExtensionsBase).tv_send

public val Fragment.tv_send: Button
    get() = (this as AndroidExtensionsBase).tv_send
