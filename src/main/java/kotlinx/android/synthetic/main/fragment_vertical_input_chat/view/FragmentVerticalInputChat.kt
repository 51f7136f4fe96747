/*
 * Reads the same two chat views from any View receiver through KaceViewUtils.findViewById. No
 * cached variant is called here, so the lookup repeats on each access.
 */
package kotlinx.android.synthetic.main.fragment_vertical_input_chat.view

import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R

val View.et_input: EditText
        get() = KaceViewUtils.findViewById(this, R.id.et_input, EditText::class.java)
val View.tv_send: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_send, TextView::class.java)
