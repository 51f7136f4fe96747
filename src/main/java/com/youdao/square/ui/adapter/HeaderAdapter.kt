/*
 * Reuses FooterAdapter's layout, binding and retry wiring as a leading row with its own view type,
 * kept separate from the footer's.
 */
package com.youdao.square.ui.adapter

import android.app.Activity
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView

class HeaderAdapter(
    recyclerView: RecyclerView,
    retry: () -> Unit
) : FooterAdapter(recyclerView = recyclerView, retry = retry) {

    constructor(
        activity: Activity,
        recyclerView: RecyclerView,
        retry: () -> Unit
    ) : this(recyclerView, retry)

    /**
     * Replaces the parent rule, so end-of-pagination NotLoading never shows this row.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return loadState is LoadState.Loading || loadState is LoadState.Error
    }

    override fun getStateViewType(loadState: LoadState): Int {
        return ADAPTER_HEADER_TYPE
    }
    companion object {
        const val ADAPTER_HEADER_TYPE = 0b0000_0000_0000_0000_0010_0000_0000_0000
    }
}
