/*
 * Gives any View typed extension properties that fetch child views of the live-question-result
 * layout by their ids from the ydliveplayer R class. Each getter passes its receiver, one id and
 * the expected class to KaceViewUtils.findViewById and returns that result. Nothing is stored in
 * this file, so every read repeats the call. The result depends on the receiver's hierarchy
 * holding that id.
 */
package kotlinx.android.synthetic.main.fragment_live_question_result.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R
import com.youdao.ydtoolbar.YDToolBar

public val View.container: LinearLayout
  public get() = KaceViewUtils.findViewById(this, R.id.container, LinearLayout::class.java)

/**
 * The view is requested as YDToolBar itself, so callers get the toolbar's own API without a cast.
 */
public val View.ydtoolbar: YDToolBar
  public get() = KaceViewUtils.findViewById(this, R.id.ydtoolbar, YDToolBar::class.java)

public val View.header_group: LinearLayout
  public get() = KaceViewUtils.findViewById(this, R.id.header_group, LinearLayout::class.java)

public val View.correct_ratio: TextView
  public get() = KaceViewUtils.findViewById(this, R.id.correct_ratio, TextView::class.java)

public val View.tv_undo: TextView
  public get() = KaceViewUtils.findViewById(this, R.id.tv_undo, TextView::class.java)

public val View.view_undo: ImageView
  public get() = KaceViewUtils.findViewById(this, R.id.view_undo, ImageView::class.java)

public val View.tv_wrong: TextView
  public get() = KaceViewUtils.findViewById(this, R.id.tv_wrong, TextView::class.java)

public val View.view_wrong: ImageView
  public get() = KaceViewUtils.findViewById(this, R.id.view_wrong, ImageView::class.java)

public val View.tv_correct: TextView
  public get() = KaceViewUtils.findViewById(this, R.id.tv_correct, TextView::class.java)

public val View.view_correct: ImageView
  public get() = KaceViewUtils.findViewById(this, R.id.view_correct, ImageView::class.java)

/**
 * rv_answer_res is typed as the androidx RecyclerView, so the layout's list under that id must be
 * that class.
 */
public val View.rv_answer_res: RecyclerView
  public get() = KaceViewUtils.findViewById(this, R.id.rv_answer_res, RecyclerView::class.java)
