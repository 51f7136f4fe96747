/*
 * Gives any View the same five widget properties as the Activity and Fragment forms. Each getter
 * searches from the receiver view through KaceViewUtils.findViewById on every read, with no
 * backing field to keep the result.
 */
package kotlinx.android.synthetic.main.view_vertical_live_ban_chat.view

import android.view.View
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

public val android.view.View.tv_ban_user_name: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_ban_user_name, TextView::class.java)

public val android.view.View.tv_ban_tip: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_ban_tip, TextView::class.java)

public val android.view.View.horizontal_divider: android.view.View
    get() = KaceViewUtils.findViewById(this, R.id.horizontal_divider, View::class.java)

public val android.view.View.btn_positive: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, R.id.btn_positive, TextView::class.java)

public val android.view.View.btn_negative: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, R.id.btn_negative, TextView::class.java)
