/*
 * Extension properties on any View that fetch the appraisal dialog's children by id. Each getter
 * passes the receiver view, an R.id constant and the expected widget class to
 * KaceViewUtils.findViewById on every access. Nothing is stored here, so the receiver must be a
 * view whose hierarchy holds these ids, such as the inflated dialog root.
 */
package kotlinx.android.synthetic.main.fragment_dialog_appraise.view

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

public val android.view.View.rl_root: android.widget.RelativeLayout get() {
val _element = this
return KaceViewUtils.findViewById(_element, R.id.rl_root, android.widget.RelativeLayout::class.java)
}

public val android.view.View.rl_title: android.widget.RelativeLayout get() {
val _element = this
return KaceViewUtils.findViewById(_element, R.id.rl_title, android.widget.RelativeLayout::class.java)
}

public val android.view.View.iv_close: android.widget.ImageView get() {
val _element = this
return KaceViewUtils.findViewById(_element, R.id.iv_close, android.widget.ImageView::class.java)
}

public val android.view.View.v_divider: android.view.View get() {
val _element = this
return KaceViewUtils.findViewById(_element, R.id.v_divider, android.view.View::class.java)
}

/**
 * The class argument here is the custom KEStarRatingBarView rather than a platform widget, so the
 * view inflated under ke_star_bar has to be of that type.
 */
public val android.view.View.ke_star_bar: com.youdao.keuirepos.progress.KEStarRatingBarView get() {
val _element = this
return KaceViewUtils.findViewById(_element, R.id.ke_star_bar, com.youdao.keuirepos.progress.KEStarRatingBarView::class.java)
}

public val android.view.View.et_input_msg_appraise: android.widget.EditText get() {
val _element = this
return KaceViewUtils.findViewById(_element, R.id.et_input_msg_appraise, android.widget.EditText::class.java)
}

public val android.view.View.tv_text_num: android.widget.TextView get() {
val _element = this
return KaceViewUtils.findViewById(_element, R.id.tv_text_num, android.widget.TextView::class.java)
}

/**
 * tv_text_num2 is a separate id from tv_text_num, and each one is looked up on its own through the
 * same call.
 */
public val android.view.View.tv_text_num2: android.widget.TextView get() {
val _element = this
return KaceViewUtils.findViewById(_element, R.id.tv_text_num2, android.widget.TextView::class.java)
}

public val android.view.View.tv_submit_appraise: android.widget.TextView get() {
val _element = this
return KaceViewUtils.findViewById(_element, R.id.tv_submit_appraise, android.widget.TextView::class.java)
}
