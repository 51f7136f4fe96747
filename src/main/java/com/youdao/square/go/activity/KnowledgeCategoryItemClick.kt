/*
 * Clicking an item stores its id in the activity's selected category, then redraws both the new
 * and the previous row.
 */
package com.youdao.square.go.activity

import android.view.View
import com.youdao.square.go.model.KnowledgeCategoryItemModel

/**
 * Click listener for an item of the knowledge category list in [SpecialPracticeActivity].
 */
class KnowledgeCategoryItemClick(
	private val activity: SpecialPracticeActivity,
	private val bean: KnowledgeCategoryItemModel,
	private val adapter: SpecialPracticeActivity.KnowledgeCategoryAdapter,
	private val position: Int
) : (View) -> Unit {

	override fun invoke(p1: View) {
		activity.mSelectedCategoryId.value = bean.id
		adapter.notifyItemChanged(position)
		// The old row must be redrawn before lastClickPosition is overwritten; on a repeat click
		// both notifications hit the same row.
		adapter.notifyItemChanged(adapter.lastClickPosition)
		adapter.lastClickPosition = position
	}
}
