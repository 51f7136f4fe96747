/*
 * Exposes the answer card layout's six views to Activity and Fragment through the same
 * cast-and-delegate pattern used for the flow window. Each private inline getter passes its
 * receiver, an id from the chat room module's R and the expected class to findViewByIdCached. The
 * public Activity and Fragment getters only cast to AndroidExtensionsBase and forward to that
 * getter. Any Activity or Fragment that reads these properties must therefore implement
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.fragment_answer_card

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R

/**
 * The id comes from the chat room module's R, not the live player module's R used by the flow
 * window files, so these ids refer to that module's layout resources.
 */
private inline val AndroidExtensionsBase.ll_fragment_answer_card: LinearLayout
    get() = this.findViewByIdCached(this, R.id.ll_fragment_answer_card, LinearLayout::class.java)

/**
 * Throws ClassCastException if this Activity does not implement AndroidExtensionsBase, and the
 * lookup itself happens in the private getter above.
 */
public val Activity.ll_fragment_answer_card: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_fragment_answer_card

/**
 * The Fragment getter uses the same cast, so a Fragment must implement AndroidExtensionsBase to
 * read this property.
 */
public val Fragment.ll_fragment_answer_card: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_fragment_answer_card

private inline val AndroidExtensionsBase.tv_answer_card_title: TextView
    get() = this.findViewByIdCached(this, R.id.tv_answer_card_title, TextView::class.java)

public val Activity.tv_answer_card_title: TextView
    get() = (this as AndroidExtensionsBase).tv_answer_card_title

public val Fragment.tv_answer_card_title: TextView
    get() = (this as AndroidExtensionsBase).tv_answer_card_title

private inline val AndroidExtensionsBase.tv_answer_card_wrong_answer: TextView
    get() = this.findViewByIdCached(this, R.id.tv_answer_card_wrong_answer, TextView::class.java)

public val Activity.tv_answer_card_wrong_answer: TextView
    get() = (this as AndroidExtensionsBase).tv_answer_card_wrong_answer

public val Fragment.tv_answer_card_wrong_answer: TextView
    get() = (this as AndroidExtensionsBase).tv_answer_card_wrong_answer

private inline val AndroidExtensionsBase.iv_answer_card_close: ImageView
    get() = this.findViewByIdCached(this, R.id.iv_answer_card_close, ImageView::class.java)

public val Activity.iv_answer_card_close: ImageView
    get() = (this as AndroidExtensionsBase).iv_answer_card_close

public val Fragment.iv_answer_card_close: ImageView
    get() = (this as AndroidExtensionsBase).iv_answer_card_close

private inline val AndroidExtensionsBase.iv_answer_tip: ImageView
    get() = this.findViewByIdCached(this, R.id.iv_answer_tip, ImageView::class.java)

public val Activity.iv_answer_tip: ImageView
    get() = (this as AndroidExtensionsBase).iv_answer_tip

public val Fragment.iv_answer_tip: ImageView
    get() = (this as AndroidExtensionsBase).iv_answer_tip

/**
 * Returns the RecyclerView itself, and neither this getter nor the others here set an adapter or
 * layout manager on it.
 */
private inline val AndroidExtensionsBase.rv_answer: RecyclerView
    get() = this.findViewByIdCached(this, R.id.rv_answer, RecyclerView::class.java)

public val Activity.rv_answer: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_answer

public val Fragment.rv_answer: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_answer
