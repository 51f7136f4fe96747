/*
 * Offers fl_back, et_input and tv_send on any View. With no backing field, every read calls
 * KaceViewUtils.findViewById with that view, the id and the class token.
 */
package kotlinx.android.synthetic.main.fragment_input_chat.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R

public val View.fl_back: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_back, FrameLayout::class.java)

public val View.et_input: EditText
    get() = KaceViewUtils.findViewById(this, R.id.et_input, EditText::class.java)

public val View.tv_send: Button
    get() = KaceViewUtils.findViewById(this, R.id.tv_send, Button::class.java)
