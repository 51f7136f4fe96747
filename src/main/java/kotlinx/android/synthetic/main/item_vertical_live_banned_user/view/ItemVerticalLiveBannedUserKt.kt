/*
 * Resolves the same four banned-user row views from a View receiver, such as a list holder's
 * itemView, by calling KaceViewUtils.findViewById with each id and class. Nothing is stored, so
 * every read calls it again.
 */
package kotlinx.android.synthetic.main.item_vertical_live_banned_user.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.keuirepos.image.KECornersImageView
import com.youdao.ydliveplayer.R

public val View.ll_banned_user: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_banned_user, RelativeLayout::class.java)

public val View.iv_user_header: KECornersImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_user_header,
        KECornersImageView::class.java)

public val View.tv_userId: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_userId, TextView::class.java)

public val View.btn_cancel_banned: TextView
    get() = KaceViewUtils.findViewById(this, R.id.btn_cancel_banned, TextView::class.java)
