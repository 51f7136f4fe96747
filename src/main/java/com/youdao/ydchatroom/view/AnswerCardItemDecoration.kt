/*
 * Adds a fixed bottom gap to every row except the last, so the list ends flush with no trailing
 * space.
 */
package com.youdao.ydchatroom.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space below every answer row but the last.
 */
class AnswerCardItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With 3 items, rows 0 and 1 get the space and row 2 gets 0. With a null adapter, count is
        // 0, so no row gets it. A view with no position (-1) is below count - 1 and gets the
        // space.
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.bottom = if (position < count - 1) space else 0
    }
}
