/*
 * Exposes the v_anim and v_nick_list widgets of one layout as typed Activity and Fragment
 * properties. Each resolves through a private inline AndroidExtensionsBase property that calls
 * findViewByIdCached with the id and the expected class.
 */
package kotlinx.android.synthetic.main.fragment_emo_nick

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.view.EmoNickAnimView
import com.youdao.ydliveaddtion.view.FadingRecyclerView

private inline val AndroidExtensionsBase.v_anim: EmoNickAnimView
    get() = findViewByIdCached(this, R.id.v_anim, EmoNickAnimView::class.java)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * and the Fragment getter below has the same precondition.
 */
public val Activity.v_anim: EmoNickAnimView
    get() = (this as AndroidExtensionsBase).v_anim

public val Fragment.v_anim: EmoNickAnimView
    get() = (this as AndroidExtensionsBase).v_anim

private inline val AndroidExtensionsBase.v_nick_list: FadingRecyclerView
    get() = findViewByIdCached(this, R.id.v_nick_list, FadingRecyclerView::class.java)

public val Activity.v_nick_list: FadingRecyclerView
    get() = (this as AndroidExtensionsBase).v_nick_list

public val Fragment.v_nick_list: FadingRecyclerView
    get() = (this as AndroidExtensionsBase).v_nick_list
