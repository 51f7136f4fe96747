/*
 * Adapter for RecyclerView built on Paging3's PagingDataAdapter. It inflates one view binding per
 * row, hands each loaded item to the subclass's bindData, and reports item clicks and long clicks
 * with the row's position. The last submitted PagingData and its coroutine scope are kept.
 * Appending, prepending, filtering, removing and updating each derive a new PagingData from the
 * kept one and resubmit it, so edits stack on earlier edits. setData, setList or setPager must run
 * before these edits. The refresh load state drives a StatusPager that shows loading, content,
 * empty or error, and it also drives optional listeners.
 */
package com.youdao.square.base.adapter.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.paging.filter
import androidx.paging.insertFooterItem
import androidx.paging.insertHeaderItem
import androidx.paging.map
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.base.R
import com.youdao.square.base.utils.getViewBinding
import com.youdao.square.base.utils.setOnValidClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Paging3 Adapter
 * 声明Paging3数据源，数据源必须实现[DifferData]接口
 */
abstract class PagingAdapter<T : DifferData, VB : ViewDataBinding>
    (var emptyDesc: String = "无数据")
    : PagingDataAdapter<T, RecyclerView.ViewHolder>(itemCallback()) {
    companion object {
        /**
         * Each DiffUtil check is delegated to the item's own DifferData methods, so identity,
         * content equality and payload rules are defined by the data type. It lives in the
         * companion because it is needed as a superclass constructor argument.
         */
        fun <T : DifferData> itemCallback(): DiffUtil.ItemCallback<T> {
            return object : DiffUtil.ItemCallback<T>() {
                override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
                    return oldItem.areItemsTheSame(newItem)
                }

                override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
                    return oldItem.areContentsTheSame(newItem)
                }

                override fun getChangePayload(oldItem: T, newItem: T): Any? {
                    return oldItem.getChangePayload(newItem)
                }
            }
        }
    }

    internal var mOnItemClickListener: ((PagingAdapter<T, VB>, View, Int) -> Unit)? = null
    private var mOnItemLongClickListener: ((PagingAdapter<T, VB>, View, Int) -> Unit)? = null


    /**
     * Holds the most recently submitted PagingData. Every edit builds on it, so a filter applied
     * after an append keeps the appended item.
     */
    protected lateinit var mPagingData: PagingData<T>
    protected lateinit var mScope: CoroutineScope

    /**
     * Set when the adapter is attached to a RecyclerView. Until then it is null, and the status
     * calls below do nothing.
     */
    protected var mStatusPager: StatusPager? = null
    protected var mOnLoadingListener: (() -> Unit)? = null
    protected var mOnLoadFinishedListener: (() -> Unit)? = null
    protected var mOnLoadErrorListener: (() -> Unit)? = null


    /**
     * 用于绑定数据操作
     * @receiver 绑定的ViewDataBinding
     * @param data T 绑定的数据
     * @param position Int 当前绑定的位置
     * @param payload 用于增量更新时生效，null的时候表示为全量更新
     */
    protected abstract fun VB.bindData(data: T, position: Int, payload: MutableList<Any>? = null)

    inner class BindindViewHolder(var binding: VB) : RecyclerView.ViewHolder(binding.root),
        View.OnLongClickListener {

        // Position from the last bind. It is used when bindingAdapterPosition is -1: if a holder
        // was bound at 5 and its adapter position is not currently known, mPosition returns 5.
        var bindPosition: Int = 0

        val mPosition: Int
            get() = if (bindingAdapterPosition == -1) bindPosition else bindingAdapterPosition


        // Listeners are installed once, when the holder is created, not on each bind. The position
        // is read only when the click happens.
        init {
            binding.root.setOnValidClickListener { view ->
                view?.run {
                    mOnItemClickListener?.invoke(
                        this@PagingAdapter,
                        view,
                        mPosition
                    )
                }
            }
            binding.root.setOnLongClickListener(this)
        }

        fun onBindViewHolder(position: Int, payloads: MutableList<Any>? = null) {
            bindPosition = position
            // getItem can return null, for example for a placeholder. In that case bindData is
            // skipped and the view keeps whatever it showed before.
            getItem(position)?.let { data ->
                this.binding.bindData(data, position, payloads)
            }
        }

        override fun onLongClick(v: View?): Boolean {
            // Returning false when no long-click listener is set leaves the event unconsumed.
            return if (v == null || mOnItemLongClickListener == null) {
                false
            } else {
                mOnItemLongClickListener?.invoke(
                    this@PagingAdapter,
                    v,
                    mPosition
                )
                true
            }
        }
    }

    /**
     * Only the refresh state is watched here. Prepend and append states reach header and footer
     * adapters only through the with* methods.
     */
    init {
        addLoadStateListener {
            when (it.refresh) {
                is LoadState.Loading -> {
                    loading()
                }
                is LoadState.NotLoading -> {
                    loadFinish()
                }
                is LoadState.Error -> {
                    loadError()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindindViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        return BindindViewHolder(getViewBinding(inflater, parent, 1))
    }

    /**
     * A holder that is not a BindindViewHolder is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? PagingAdapter<T, VB>.BindindViewHolder)?.onBindViewHolder(position)
    }

    /**
     * RecyclerView passes an empty list, not null, when there are no payloads. bindData therefore
     * receives an empty list in that case.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        (holder as? PagingAdapter<T, VB>.BindindViewHolder)?.onBindViewHolder(position, payloads)
    }

    /**
     * A StatusPager stored as a tag on the RecyclerView is reused when there is one. Otherwise a
     * new one is created whose retry action calls Paging's retry().
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mStatusPager = recyclerView.getTag(R.id.status_pager_id) as? StatusPager
        if (mStatusPager == null) {
            mStatusPager = StatusPager.customStatusPager(recyclerView) { _, _ ->
                retry()
            }
        }
    }


    /**
     * Each call registers another load state listener. With isolateViewTypes set to false, the
     * header's view types share one pool with this adapter's.
     */
    fun withHeader(header: LoadStateAdapter<*>): ConcatAdapter {
        addLoadStateListener { loadStates ->
            header.loadState = loadStates.prepend
        }
        return ConcatAdapter(ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(), header, this)
    }

    fun withFooter(footer: LoadStateAdapter<*>): ConcatAdapter {
        addLoadStateListener { loadStates ->
            footer.loadState = loadStates.append
        }
        return ConcatAdapter(ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(), this, footer)
    }

    fun withHeaderAndFooter(
        header: LoadStateAdapter<*>,
        footer: LoadStateAdapter<*>
    ): ConcatAdapter {
        addLoadStateListener { loadStates ->
            header.loadState = loadStates.prepend
            footer.loadState = loadStates.append
        }
        return ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            header, this, footer
        )
    }

    /**
     * itemCount covers only the items currently loaded. When it is zero, the empty view shows
     * emptyDesc.
     */
    fun showContentOrEmpty() {
        if (itemCount == 0) {
            mStatusPager?.showEmpty()?.setText(R.id.tv_empty, emptyDesc)
        } else {
            mStatusPager?.showContent()
        }
    }

    fun setOnItemClickListener(listener: (PagingAdapter<T, VB>, View, Int) -> Unit) {
        mOnItemClickListener = listener
    }

    /**
     * PagingData.from wraps the list as fixed, already-loaded data.
     */
    fun setList(scope: CoroutineScope, list: List<T>) {
        setData(scope, PagingData.from(list))
    }


    /**
     * The scope and data are kept so that later edits can reuse and resubmit them.
     */
    fun setData(scope: CoroutineScope, pagingData: PagingData<T>) {
        mScope = scope
        mPagingData = pagingData
        submitPagingData()
    }

    private fun submitPagingData() {
        // submitData suspends while this data is active, so it has to run in a coroutine.
        mScope.launch {
            submitData(mPagingData)
        }
    }


    fun setPager(pager: SimplePager<T>) {
        // Each new PagingData emitted by the pager goes through setData. Collection lasts as long
        // as pager.scope.
        pager.scope.launch {
            pager.data.collectLatest { pagingData ->
                setData(pager.scope, pagingData)
            }
        }
    }

    fun getData(position: Int): T? {
        // Out-of-range positions return null before getItem is called. Any exception from getItem
        // also yields null.
        return if (position in 0 until itemCount) {
            try {
                getItem(position)
            } catch (ex: Exception) {
                null
            }
        } else null
    }

    /**
     * 在集合尾部添加数据
     */
    fun appendItem(item: T) {
        // Both fields are assigned only by setData. Calling this earlier throws instead of
        // submitting.
        if (this::mPagingData.isInitialized && this::mScope.isInitialized) {
            mPagingData =
                mPagingData.insertFooterItem(item = item)
            submitPagingData()
        } else {
            throw IllegalArgumentException("如果要过滤数据，必须先调用setData或setPager方法")
        }
    }

    /**
     * 在集合头部添加数据
     */
    fun prependItem(item: T) {
        if (this::mPagingData.isInitialized && this::mScope.isInitialized) {
            mPagingData =
                mPagingData.insertHeaderItem(item = item)
            submitPagingData()
        } else {
            throw IllegalArgumentException("如果要过滤数据，必须先调用setData或setPager方法")
        }
    }

    fun filterItem(predicate: suspend (T) -> Boolean) {
        if (this::mPagingData.isInitialized && this::mScope.isInitialized) {
            // filter runs the suspend predicate on items as they pass through the PagingData, and
            // the predicate is kept in the chain for later edits.
            mPagingData = mPagingData.filter(predicate)

            submitPagingData()
            showContentOrEmpty()
        } else {
            throw IllegalArgumentException("如果要过滤数据，必须先调用setData或setPager方法")
        }
    }

    /**
     * 删除数据源
     */
    fun removeItem(item: T) {
        // Uses equals, so every item equal to the given one is removed, not just the first.
        filterItem { it != item }
    }

    fun removeItem(position: Int) {
        // The item at the position is looked up once, now, so each later run of the stacked
        // filter removes that same item; an out-of-range position yields null and removes nothing.
        val data = getData(position)
        filterItem { item: T -> item != data }
    }

    fun setOnLoadingListener(onLoadingListener: () -> Unit) {
        mOnLoadingListener = onLoadingListener
    }

    fun setOnLoadFinishedListener(onLoadFinishedListener: () -> Unit) {
        mOnLoadFinishedListener = onLoadFinishedListener
    }

    fun setOnLoadErrorListener(onLoadErrorListener: () -> Unit) {
        mOnLoadErrorListener = onLoadErrorListener
    }


    /**
     * Replaces every item whose areItemsTheSame matches with the given item. There is no
     * initialization check here, so setData must already have run.
     */
    fun updateItem(item: T) {
        mScope.launch {
            // 通过map方法更新数据，采取流的方式回调新数据，可以保证当前数据不受影响
            mPagingData =
                mPagingData.map { if (it.areItemsTheSame(item)) item else it }
            submitData(mPagingData)
        }
    }


    /**
     * The listener runs before the status pager changes. loadFinish and loadError follow the same
     * order.
     */
    protected open fun loading() {
        mOnLoadingListener?.run { this() }
        mStatusPager?.showLoading()
    }

    protected open fun loadFinish() {
        mOnLoadFinishedListener?.run { this() }
        showContentOrEmpty()
    }

    protected open fun loadError() {
        mOnLoadErrorListener?.run { this() }
        mStatusPager?.showError()
    }

}
