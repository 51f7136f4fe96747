/*
 * Shows a list of T items in a RecyclerView, binding each row through the data-binding class VB,
 * with at most one header row, one footer row and one empty row. The header and footer rows are
 * LinearLayout containers that can hold any number of views, and the empty row is a FrameLayout
 * holding one view; each container fills one adapter position. In normal mode the header sits at
 * position 0 when it has children, data rows follow, shifted by headerLayoutCount, and the footer
 * comes after the last data row. When the list is empty and an empty view is set, a compact layout
 * is used instead: the empty row, plus the header and footer rows if their WithEmpty flags are on.
 * getItemCount, getItemViewType, the span lookup and the notify calls in every mutator share this
 * position arithmetic, so changing one of them means changing them all.
 */
package com.youdao.square.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.youdao.square.base.utils.getViewBinding

/**
 * recycleview 基础适配器。头部、底部使用LinearLayout
 */
abstract class HeaderFooterBaseAdapter<T, VB : ViewDataBinding>(
    data: MutableList<T>? = null
) : RecyclerView.Adapter<HeaderFooterBaseAdapter.BindViewHolder>() {

    /**
     * View
     * Header 始终为RecyclerView的头部
     * Footer 始终为RecyclerView的底部
     */

    /**
     * header 在网格列表中是否按流式排列（只占一格）
     */
    var headerViewAsFlow: Boolean = false


    /**
     * footer 在网格列表中是否按流式排列（只占一格）
     */
    var footerViewAsFlow: Boolean = false

    /**
     * These are created lazily by the first addHeaderView, addFooterView or setEmptyView call.
     * Readers check isInitialized first, except onCreateViewHolder, which is only asked for a
     * special row once getItemViewType has reported it.
     */
    private lateinit var mHeaderLayout: LinearLayout
    private lateinit var mFooterLayout: LinearLayout
    private lateinit var mEmptyLayout: FrameLayout

    /**
     * Set in onAttachedToRecyclerView and cleared on detach; setEmptyView(layoutResId) does
     * nothing while this is null.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * isUseEmpty turns the empty mode off without removing the view, and setEmptyView sets it back
     * to true. The two WithEmpty flags keep the header and footer rows visible in empty mode.
     */
    var isUseEmpty = true
    var headerWithEmptyEnable = false
    var footerWithEmptyEnable = false

    /**
     * 获取所依附的 RecyclerView
     */
    val recyclerViewOrNull: RecyclerView?
        get() = recyclerView

    /**
     * This is the adapter's live list. Every mutator changes it in place, and the notify calls
     * assume no one else changes it behind the adapter's back.
     */
    var mData: MutableList<T>
        internal set

    /**
     * 设置新数据
     */
    fun setData(data: List<T>?) {
        // When a different list is passed, clearing and copying is enough. When mData itself is
        // passed, clearing first would also empty the source, so it is copied into a new ArrayList
        // before the clear.
        if (data !== mData) {
            mData.clear()
            if (data?.isNotEmpty() == true) {
                mData.addAll(data)
            }
        } else {
            if (data?.isNotEmpty() == true) {
                val newList: MutableList<T> = ArrayList(data)
                mData.clear()
                mData.addAll(newList)
            } else {
                mData.clear()
            }
        }
        // A full refresh is used because the row count may change freely and the adapter may
        // switch between normal and empty mode.
        notifyDataSetChanged()
    }

    /**
     * 添加数据
     */
    open fun addData(position: Int, data: T) {
        mData.add(position, data)
        // Data indices are shifted by the header offset; for example, with a header, inserting at
        // data index 2 notifies adapter position 3.
        notifyItemInserted(position + headerLayoutCount)
    }

    /**
     * @see addData
     */
    open fun addData(data: T) {
        mData.add(data)
        // After the add, size - 1 is the new item's index; for example, with a header, a list that
        // grows to 5 notifies position 5.
        notifyItemInserted(mData.size - 1 + headerLayoutCount)
    }

    /**
     * @see addData
     */
    open fun addData(position: Int, newData: Collection<T>) {
        mData.addAll(position, newData)
        // The notified range starts at the insertion index plus the header offset and covers
        // newData.size rows.
        notifyItemRangeInserted(position + headerLayoutCount, newData.size)
    }

    /**
     * @see addData
     */
    open fun addData(newData: Collection<T>) {
        mData.addAll(newData)
        // The start is computed after addAll: 3 items plus 2 new gives size 5, start 5 - 2 = 3,
        // then + 1 for a header = 4, with a count of 2.
        notifyItemRangeInserted(mData.size - newData.size + headerLayoutCount, newData.size)
    }

    /**
     * 删除数据
     */
    open fun removeData(position: Int) {
        // Indices at or past the end return silently without notifying.
        if (position >= mData.size) {
            return
        }
        mData.removeAt(position)
        // Removing the last item can switch to empty mode, which rebuilds every position (header +
        // data + footer becomes the empty layout), so a targeted removal could not describe the
        // change.
        if (mData.isEmpty()) {
            // 强制刷新 ，使 EmptyView 提示可见
            notifyDataSetChanged()
        } else {
            // Later rows shift by one, so positions from the removed row on are rebound; the item
            // count passed is mData.size - position.
            val internalPosition = position + headerLayoutCount
            notifyItemRemoved(internalPosition)
            // Example: with a header and 5 items, removing index 1 leaves 4 items; position 2 is
            // removed and 3 rows from position 2 are rebound.
            notifyItemRangeChanged(internalPosition, mData.size - position)
        }
    }

    /**
     * @see removeData
     */
    open fun removeData(data: T) {
        // indexOf uses equals, so only the first equal item is removed.
        val index = mData.indexOf(data)
        if (index == -1) {
            return
        }
        removeData(index)
    }

    /**
     * All four conditions must hold: the container exists, it has a child, isUseEmpty is on and
     * the data is empty. This result chooses between the two position layouts everywhere.
     */
    fun hasEmptyView(): Boolean {
        if (!this::mEmptyLayout.isInitialized) {
            return false
        }
        if (mEmptyLayout.childCount == 0) {
            return false
        }
        return if (!isUseEmpty) {
            false
        } else mData.isEmpty()
    }

    /**
     * The header, footer and empty rows each reuse one container view for the adapter's whole
     * life. A View can have only one parent, so it is detached from wherever an earlier holder
     * left it before being wrapped in a new holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindViewHolder {
        return when (viewType) {
            // 先从原父布局中移除 FooterLayout、headerLayout、emptyLayout
            HEADER_VIEW -> {
                val headerParent = mHeaderLayout.parent
                if (headerParent is ViewGroup) {
                    headerParent.removeView(mHeaderLayout)
                }
                HeaderBindViewHolder(mHeaderLayout)
            }
            EMPTY_VIEW -> {
                val emptyParent = mEmptyLayout.parent
                if (emptyParent is ViewGroup) {
                    emptyParent.removeView(mEmptyLayout)
                }
                EmptyBindViewHolder(mEmptyLayout)
            }
            FOOTER_VIEW -> {
                val footParent = mFooterLayout.parent
                if (footParent is ViewGroup) {
                    footParent.removeView(mFooterLayout)
                }
                HeaderBindViewHolder(mFooterLayout)
            }
            else -> {
                // Every type that is not a special one inflates the same VB, so the types from
                // getDefaultItemViewType do not change the layout created here.
                val layoutInflater = LayoutInflater.from(parent.context)
                // 1：VB 在类泛型参数中的下标
                val binding = getViewBinding<VB>(layoutInflater, parent, 1)
                ItemViewHolder(binding)
            }
        }
    }

    /**
     * Special rows need no binding because their children are managed directly through the add and
     * remove methods. For items, the adapter position minus the header offset gives the data
     * index; getItem returns null past the end, so nothing is bound then. executePendingBindings
     * applies the binding changes right away rather than on the next frame.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BindViewHolder, position: Int) {
        when (holder) {
            is HeaderBindViewHolder, is EmptyBindViewHolder, is FooterBindViewHolder -> {
                // Do Nothing
            }
            is ItemViewHolder<*> -> {
                val item = getItem(position - headerLayoutCount)
                item?.run {
                    val viewHolder = holder.binding as VB  //强制转换类型为 VB
                    viewHolder.onBindingViewHolder(this, position - headerLayoutCount)
                    viewHolder.executePendingBindings()
                }
            }
        }
    }

    /**
     * 设置绑定视图，接收者为该条目的 binding
     *
     * @param bean 当前位置的 T 类型数据
     * @param position 数据在列表中的位置
     */
    abstract fun VB.onBindingViewHolder(bean: T, position: Int)

    /**
     * Examples: in empty mode with an enabled header that has children and an enabled footer
     * without children, the count is 2. In normal mode, a header, 10 items and a footer give 12.
     */
    override fun getItemCount(): Int {
        var count: Int = if (hasEmptyView()) {
            var emptyCount = 1
            if (headerWithEmptyEnable && hasHeaderLayout()) {
                emptyCount++
            }
            if (footerWithEmptyEnable && hasFooterLayout()) {
                emptyCount++
            }
            emptyCount
        } else {
            headerLayoutCount + defaultItemCount + footerLayoutCount
        }
        return count
    }

    /*区分数据是 list<t> 还是 SparseArray<Object>，
    如果使用 SparseArray<Object> 来保存数据时，
    子类需要重写此方法，获取 itemCount，
    不需要 size() ，默认是 list<t>*/
    protected open val defaultItemCount: Int
        get() = mData.size

    /**
     * Empty mode with a header gives 0 = header, 1 = empty, 2 = footer; without a header it gives
     * 0 = empty, 1 = footer. The count decides which of these are actually shown.
     */
    override fun getItemViewType(position: Int): Int {
        if (hasEmptyView()) {
            val hasHeader = headerWithEmptyEnable && hasHeaderLayout()
            when (position) {
                0 -> {
                    return if (hasHeader) {
                        HEADER_VIEW
                    } else {
                        EMPTY_VIEW
                    }
                }
                1 -> {
                    return if (hasHeader) {
                        EMPTY_VIEW
                    } else {
                        FOOTER_VIEW
                    }
                }
                2 -> return FOOTER_VIEW
                else -> return EMPTY_VIEW
            }
        }
        // Normal mode, for example with a header and 3 items: 0 is the header, 1 to 3 take their
        // types from data indices 0 to 2, and 4 is the footer.
        val hasHeaderLayout = hasHeaderLayout()
        var headerPosition = position
        if (hasHeaderLayout) {
            if (position == 0) {
                return HEADER_VIEW
            }
            headerPosition = position - 1
        }
        val adapterCount = mData.size
        return if (headerPosition < adapterCount) getDefaultItemViewType(headerPosition) else FOOTER_VIEW
    }

    /**
     * This receives the data index, not the adapter position. Overrides must not return the three
     * special constants, because those values are matched first in onCreateViewHolder and in the
     * span lookup.
     */
    protected open fun getDefaultItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * Returns null for indices at or past the end, which onBindViewHolder relies on to skip
     * binding.
     */
    fun getItem(position: Int): T? {
        return if (position >= mData.size) {
            null
        } else mData[position]
    }

    /**
     * The wrapper is only installed if a GridLayoutManager is already set when the adapter
     * attaches; a layout manager set later keeps its own lookup.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            val defSpanSizeLookup = layoutManager.spanSizeLookup
            // 头部、底部、空视图默认占满整行
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val type = getItemViewType(position)
                    if (type == HEADER_VIEW) {
                        return if (headerViewAsFlow) 1 else layoutManager.spanCount
                    }
                    if (type == FOOTER_VIEW) {
                        return if (footerViewAsFlow) 1 else layoutManager.spanCount
                    }
                    if (type == EMPTY_VIEW) {
                        return layoutManager.spanCount
                    }
                    return defSpanSizeLookup.getSpanSize(position)
                }
            }
        }
    }

    /**
     * Dropping the reference makes setEmptyView(layoutResId) a no-op until the next attach.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * 添加 header view
     *
     * @param index  由前往后依次为 0，1，2 ....
     * @param orientation 由上往下为 [LinearLayout.VERTICAL]，由左往右为 [LinearLayout.HORIZONTAL]
     */
    @JvmOverloads
    fun addHeaderView(view: View, index: Int = -1, orientation: Int = LinearLayout.VERTICAL): Int {
        // The first call creates the container and fixes its orientation and size: a vertical one
        // is full width with wrap height, a horizontal one is wrap width with full height. Later
        // calls ignore the orientation argument.
        var index = index
        if (!this::mHeaderLayout.isInitialized) {
            mHeaderLayout = LinearLayout(view.context)
            mHeaderLayout.orientation = orientation
            mHeaderLayout.layoutParams = if (orientation == LinearLayout.VERTICAL) {
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            } else {
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        val childCount = mHeaderLayout.childCount
        // A negative index (the default -1) or one past the end appends the view; the index
        // actually used is returned.
        if (index < 0 || index > childCount) {
            index = childCount
        }
        mHeaderLayout.addView(view, index)
        // An insertion is notified only when the container goes from 0 to 1 child, because only
        // then does the header row appear. Later views just grow the existing row. Position -1
        // means the header is hidden in empty mode, so nothing is notified.
        if (mHeaderLayout.childCount == 1) {
            val position = headerViewPosition
            if (position != -1) {
                notifyItemInserted(position)
            }
        }
        return index
    }

    /**
     * 设置头部视图
     *
     * @param index  由前往后依次为 0，1，2 ....
     * @param orientation 由上往下为 [LinearLayout.VERTICAL]，由左往右为 [LinearLayout.HORIZONTAL]
     */
    @JvmOverloads
    fun setHeaderView(view: View, index: Int = 0, orientation: Int = LinearLayout.VERTICAL): Int {
        var index = index
        // If a child exists at the index, it is replaced in place without any notification.
        // Otherwise the call falls through to addHeaderView; for example, setHeaderView(v, 3) with
        // 1 child appends at 1 and returns 1.
        if (this::mHeaderLayout.isInitialized) {
            if (mHeaderLayout.childCount > index) {
                mHeaderLayout.removeViewAt(index)
                mHeaderLayout.addView(view, index)
                return index
            }
        }
        index = addHeaderView(view, index, orientation)
        return index
    }

    fun hasHeaderLayout(): Boolean {
        return if (!this::mHeaderLayout.isInitialized) {
            false
        } else mHeaderLayout.childCount > 0
    }

    /**
     * 并非删除全部，只删除所提供的 view
     */
    fun removeHeaderView(header: View) {
        // Only the given view is removed. The row disappears, and is notified, only when the last
        // child goes.
        if (hasHeaderLayout()) {
            mHeaderLayout.removeView(header)
            if (mHeaderLayout.childCount == 0) {
                val position = headerViewPosition
                if (position != -1) {
                    notifyItemRemoved(position)
                }
            }
        }
    }

    /**
     * 删除全部头部
     */
    fun removeAllHeaderView() {
        if (!hasHeaderLayout()) {
            return
        }
        // The row is notified as removed once all the children are cleared.
        mHeaderLayout.removeAllViews()
        val position = headerViewPosition
        if (position != -1) {
            notifyItemRemoved(position)
        }
    }

    /**
     * 头部布局所在的位置，不显示时为 -1
     */
    val headerViewPosition: Int
        get() {
            // Returns 0 in normal mode, and in empty mode only when headerWithEmptyEnable is on;
            // otherwise -1, so callers skip the notification.
            if (hasEmptyView()) {
                return if (headerWithEmptyEnable) {
                    0
                } else -1
            }
            return 0
        }

    /**
     * This 0 or 1 offset converts between data indices and adapter positions throughout.
     */
    val headerLayoutCount: Int
        get() = if (hasHeaderLayout()) 1 else 0

    fun getHeaderLayout(): LinearLayout? {
        return if (this::mHeaderLayout.isInitialized) {
            mHeaderLayout
        } else null
    }

    /**
     * 添加 emptyView 布局
     */
    fun setEmptyView(emptyView: View) {
        // The count is recorded before any change so the insert can be told apart from a reshaping
        // below.
        val oldItemCount = itemCount
        var insert = false  //标记切入空视图
        val lp: ViewGroup.LayoutParams?
        if (!this::mEmptyLayout.isInitialized) {
            mEmptyLayout = FrameLayout(emptyView.context)
            insert = true
            lp = emptyView.layoutParams
            mEmptyLayout.layoutParams = if (lp != null) {
                ViewGroup.LayoutParams(lp.width, lp.height)
            } else {
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        } else {
            lp = emptyView.layoutParams
            if (lp != null) {
                val lp1 = mEmptyLayout.layoutParams
                lp1.width = lp.width
                lp1.height = lp.height
                mEmptyLayout.layoutParams = lp1
            }
        }
        // The container always holds just the newest empty view.
        mEmptyLayout.removeAllViews()
        mEmptyLayout.addView(emptyView)
        isUseEmpty = true //用于默认情况下空布局显示
        // Only the first call notifies; later calls swap the child inside a container that is
        // already on screen.
        if (insert) {
            if (hasEmptyView()) {
                val position = if (headerWithEmptyEnable && hasHeaderLayout()) {  // header 和 empty 共存
                    1
                } else {
                    0
                }
                // Example: with no header, footer or data, the count goes from 0 to 1, so position
                // 0 is inserted. With a header in normal mode and headerWithEmptyEnable off, the
                // count stays at 1 while the header row becomes the empty row, so a full refresh
                // is used.
                if (itemCount > oldItemCount) {
                    notifyItemInserted(position)
                } else {
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 添加 emptyView 布局
     */
    fun setEmptyView(layoutResId: Int) {
        // Inflating against the attached RecyclerView without attaching gives the view layout
        // params meant for that parent, which the call above then copies onto the container.
        recyclerView?.let {
            val view = LayoutInflater
                .from(it.getContext())
                .inflate(layoutResId, it, false)
            setEmptyView(view)
        }
    }

    /**
     * This empties the container, so hasEmptyView turns false, but no notification is sent; the
     * caller has to refresh the adapter.
     */
    fun removeEmptyView() {
        if (this::mEmptyLayout.isInitialized) {
            mEmptyLayout.removeAllViews()
        }
    }

    fun getEmptyLayout(): FrameLayout? {
        return if (this::mEmptyLayout.isInitialized) {
            mEmptyLayout
        } else null
    }

    /**
     * 添加 footer view
     *
     * @param index  由前往后依次为 0，1，2 ....
     * @param orientation 由上往下为 [LinearLayout.VERTICAL]，由左往右为 [LinearLayout.HORIZONTAL]
     */
    @JvmOverloads
    fun addFooterView(view: View, index: Int = -1, orientation: Int = LinearLayout.VERTICAL): Int {
        // This mirrors addHeaderView: the first call fixes the orientation and size, and an
        // out-of-range index appends.
        var index = index
        if (!this::mFooterLayout.isInitialized) {
            mFooterLayout = LinearLayout(view.context)
            mFooterLayout.orientation = orientation
            mFooterLayout.layoutParams = if (orientation == LinearLayout.VERTICAL) {
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            } else {
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        val childCount = mFooterLayout.childCount
        if (index < 0 || index > childCount) {
            index = childCount
        }
        mFooterLayout.addView(view, index)
        // An insertion is notified only when the footer row first appears, at footerViewPosition;
        // -1 means it is hidden in empty mode.
        if (mFooterLayout.childCount == 1) {
            val position = footerViewPosition
            if (position != -1) {
                notifyItemInserted(position)
            }
        }
        return index
    }

    /**
     * 设置底部视图
     *
     * @param index  由前往后依次为 0，1，2 ....
     * @param orientation 由上往下为 [LinearLayout.VERTICAL]，由左往右为 [LinearLayout.HORIZONTAL]
     */
    @JvmOverloads
    fun setFooterView(view: View, index: Int = 0, orientation: Int = LinearLayout.VERTICAL): Int {
        // Replaces the child at the index when one exists; otherwise the view is added through
        // addFooterView.
        var index = index
        if (this::mFooterLayout.isInitialized) {
            if (mFooterLayout.childCount > index) {
                mFooterLayout.removeViewAt(index)
                mFooterLayout.addView(view, index)
                return index
            }
        }
        index = addFooterView(view, index, orientation)
        return index
    }

    /**
     * Only the given view is removed; the row is notified as removed once the container is left
     * empty.
     */
    fun removeFooterView(footer: View) {
        if (!hasFooterLayout()) {
            return
        }
        mFooterLayout.removeView(footer)
        if (mFooterLayout.childCount == 0) {
            val position = footerViewPosition
            if (position != -1) {
                notifyItemRemoved(position)
            }
        }
    }

    fun removeAllFooterView() {
        if (!hasFooterLayout()) {
            return
        }
        // The row is notified as removed once all the children are cleared.
        mFooterLayout.removeAllViews()
        val position = footerViewPosition
        if (position != -1) {
            notifyItemRemoved(position)
        }
    }

    fun hasFooterLayout(): Boolean {
        return if (!this::mFooterLayout.isInitialized) {
            false
        } else mFooterLayout.childCount > 0
    }

    /**
     * Empty mode: 1, or 2 when the header row is shown, but -1 unless footerWithEmptyEnable is on.
     * Normal mode: the header offset plus the item count, so a header and 4 items give 5.
     */
    val footerViewPosition: Int
        get() {
            if (hasEmptyView()) {
                var position = 1
                if (headerWithEmptyEnable && hasHeaderLayout()) {
                    position++
                }
                if (footerWithEmptyEnable) {
                    return position
                }
                return -1
            }
            return headerLayoutCount + mData.size
        }

    val footerLayoutCount: Int
        get() = if (hasFooterLayout()) 1 else 0

    fun getFooterLayout(): LinearLayout? {
        return if (this::mFooterLayout.isInitialized) {
            mFooterLayout
        } else null
    }

    /**
     * Ids follow positions, so a row's id changes when rows are inserted or removed above it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * onBindViewHolder chooses its work by holder class. ItemViewHolder keeps the binding, which
     * is cast back to VB there.
     */
    abstract class BindViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class EmptyBindViewHolder(view: View) : BindViewHolder(view)
    class HeaderBindViewHolder(view: View) : BindViewHolder(view)
    class FooterBindViewHolder(view: View) : BindViewHolder(view)
    class ItemViewHolder<M : ViewDataBinding>
        (var binding: M) : BindViewHolder(binding.root)

    /**
     * These values are matched in onCreateViewHolder, getItemViewType and the span lookup, so data
     * view types must never equal them.
     */
    companion object {
        const val HEADER_VIEW = 0x10000111 //头视图
        const val EMPTY_VIEW = 0x10000222 //空视图
        const val FOOTER_VIEW = 0x10000444 //脚视图
    }

    init {
        // When a list is passed in, the adapter keeps that list itself, so every later add, remove
        // or setData also changes the caller's list.
        mData = data ?: arrayListOf()
    }
}
