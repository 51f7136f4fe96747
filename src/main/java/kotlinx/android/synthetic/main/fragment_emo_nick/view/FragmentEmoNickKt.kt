/*
 * Gives any View typed v_anim and v_nick_list properties, resolved through
 * KaceViewUtils.findViewById on that view. Unlike the Activity and Fragment form, no
 * AndroidExtensionsBase cast is needed.
 */
package kotlinx.android.synthetic.main.fragment_emo_nick.view

import android.view.View
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.view.EmoNickAnimView
import com.youdao.ydliveaddtion.view.FadingRecyclerView

public val View.v_anim: EmoNickAnimView
    get() = KaceViewUtils.findViewById(this, R.id.v_anim, EmoNickAnimView::class.java)

public val View.v_nick_list: FadingRecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.v_nick_list, FadingRecyclerView::class.java)
