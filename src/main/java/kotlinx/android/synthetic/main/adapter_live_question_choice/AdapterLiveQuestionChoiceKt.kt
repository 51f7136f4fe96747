/*
 * Exposes the two views of a question-choice item to an Activity or Fragment host. Each view has a
 * private inline getter that calls findViewByIdCached and public getters that cast the host to
 * AndroidExtensionsBase before using it.
 */
package kotlinx.android.synthetic.main.adapter_live_question_choice

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.view.LaTeXtView

/**
 * Resolved as an ImageView, so callers get image methods only and no text methods.
 */
private inline val AndroidExtensionsBase.tv_hintanswer: ImageView
  get() = findViewByIdCached(this, R.id.tv_hintanswer, ImageView::class.java)

public val Activity.tv_hintanswer: ImageView
  get() = (this as AndroidExtensionsBase).tv_hintanswer

public val Fragment.tv_hintanswer: ImageView
  get() = (this as AndroidExtensionsBase).tv_hintanswer

private inline val AndroidExtensionsBase.tv_content: LaTeXtView
  get() = findViewByIdCached(this, R.id.tv_content, LaTeXtView::class.java)

public val Activity.tv_content: LaTeXtView
  get() = (this as AndroidExtensionsBase).tv_content

public val Fragment.tv_content: LaTeXtView
  get() = (this as AndroidExtensionsBase).tv_content
