/*
 * Lays items out in a grid where every view type listed in oneRowTypes fills a whole row, while
 * all other items take one span each; the type is read from the ConcatAdapter at the global
 * position.
 */
package com.youdao.square.base.adapter.paging

import android.content.Context
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PagingGridLayoutManager(
    context: Context,
    private val mAdapter: ConcatAdapter,
    private val oneRowTypes: Array<Int>,
    spanCount: Int,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    init {
        // 属于oneRowTypes的类型独占一整行
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With spanCount 3, a listed type returns 3 and has its own row; other items
                // return 1, so three share a row.
                return if (oneRowTypes.contains(mAdapter.getItemViewType(position))) spanCount else 1
            }
        }
    }
}
