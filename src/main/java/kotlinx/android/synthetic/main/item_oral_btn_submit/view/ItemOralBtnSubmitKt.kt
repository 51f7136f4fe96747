package kotlinx.android.synthetic.main.item_oral_btn_submit.view

import android.view.View
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils

/**
 * View-scoped form: the search starts at the receiver, the submit row of the oral practice list.
 */
public val View.submit_enabled: TextView
        get() = KaceViewUtils.findViewById<android.widget.TextView>(this, com.youdao.ydtiku.R.id.submit_enabled)

public val View.submit_disabled: TextView
        get() = KaceViewUtils.findViewById<android.widget.TextView>(this, com.youdao.ydtiku.R.id.submit_disabled)
