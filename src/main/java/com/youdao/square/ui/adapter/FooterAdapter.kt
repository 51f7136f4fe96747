/*
 * Shows one footer row under a paged list that follows the load state: a loading label while
 * loading, a retry button on error, and an end label once paging reports no more data. Paging asks
 * displayLoadStateAsItem whether the row exists, onCreateViewHolder wires retry once per holder,
 * and onBindViewHolder switches the views on each state change.
 */
package com.youdao.square.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.ui.R
import com.youdao.square.ui.databinding.AdapterFooterBinding

open class FooterAdapter(
    private val recyclerView: RecyclerView,
    private val desc: String = "已经到底啦~",
    val loadingEndText:(TextView)-> Unit={},
    val retry:() -> Unit,
) :
    LoadStateAdapter<FooterAdapter.ViewHolder>() {

    constructor(
        activity: Activity,
        recyclerView: RecyclerView,
        desc: String = "已经到底啦~",
        retry: () -> Unit
    ) : this(recyclerView, desc, retry = retry)

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        holder.binding.tvLoading.isVisible = loadState is LoadState.Loading
        holder.binding.btnRetry.isVisible = loadState is LoadState.Error
        holder.binding.tvLoadingEnd.text = desc
        // Runs after desc is set, so the callback can override the text or its style.
        loadingEndText(holder.binding.tvLoadingEnd)

        // Hide the end text while the list is empty
        if (recyclerView.adapter?.itemCount == itemCount)
            // The host adapter's count equals this footer's own count (0 or 1) only when no data
            // rows exist, e.g. host 1, footer 1 gives hidden.
            holder.binding.tvLoadingEnd.visibility = View.GONE
        else
            holder.binding.tvLoadingEnd.isVisible = loadState is LoadState.NotLoading
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        val holder = ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_footer, parent, false)
        )
        // Set once per holder here, so rebinding never stacks listeners.
        holder.binding.btnRetry.setOnClickListener {
            retry()
        }
        return holder
    }

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        // Beyond the default Loading and Error, the row also stays for NotLoading with
        // endOfPaginationReached true, so the end label can show.
        return super.displayLoadStateAsItem(loadState) || loadState is LoadState.NotLoading && loadState.endOfPaginationReached
    }

    override fun getStateViewType(loadState: LoadState): Int {
        return ADAPTER_FOOTER_TYPE
    }

    companion object {
        const val ADAPTER_FOOTER_TYPE = 4096
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)!! as AdapterFooterBinding
    }
}
