/*
 * View-receiver versions of the same cancel, send and input ids from the ydchatroom R class. Each
 * access passes the receiver to KaceViewUtils.findViewById, so call these on the inflated dialog
 * view rather than on an activity.
 */
package kotlinx.android.synthetic.main.fragment_dialog_et.view

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R

public val android.view.View.tv_cancel: android.widget.TextView get() {
val _element = this
return KaceViewUtils.findViewById(_element, R.id.tv_cancel, android.widget.TextView::class.java)
}

public val android.view.View.tv_send: android.widget.TextView get() {
val _element = this
return KaceViewUtils.findViewById(_element, R.id.tv_send, android.widget.TextView::class.java)
}

public val android.view.View.et_input_msg: android.widget.EditText get() {
val _element = this
return KaceViewUtils.findViewById(_element, R.id.et_input_msg, android.widget.EditText::class.java)
}
