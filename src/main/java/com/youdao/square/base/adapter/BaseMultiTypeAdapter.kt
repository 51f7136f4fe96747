/*
 * Provides a generic RecyclerView adapter whose items come from an immutable list held in mData
 * and whose rows are backed by data-binding objects. Every mutation (add, remove, replace) builds
 * a new list and goes through setData, which diffs it against the current list with DiffUtil and
 * dispatches only the resulting change notifications. Subclasses supply the binding per view type
 * and fill it per item, and may override the two equality hooks that steer the diff.
 */
package com.youdao.square.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BaseMultiTypeAdapter<T> : RecyclerView.Adapter<BaseMultiTypeAdapter.MultiTypeViewHolder>() {
    /**
     * Current list shown by the adapter; it is replaced as a whole and never mutated in place, so
     * the diff in setData always has an untouched old list to compare against.
     */
    private var mData: List<T> = mutableListOf()

    /**
     * Holds only the binding; the row view is the binding's root, and binding work happens through
     * this reference in onBindViewHolder.
     */
    class MultiTypeViewHolder(var binding: ViewDataBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    fun setData(list: List<T>?) {
        if (list != null) {
            // The diff runs while mData still holds the old list, so the callbacks compare old
            // positions against the new list; assigning mData first would make the diff compare
            // the new list with itself.
            val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return mData.size
                }

                override fun getNewListSize(): Int {
                    return list.size
                }

                override fun areItemsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    val oldData = mData[oldItemPosition]
                    val newData = list[newItemPosition]
                    return areItemsTheSame(oldData, newData)
                }

                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    val oldData = mData[oldItemPosition]
                    val newData = list[newItemPosition]
                    return areItemContentsTheSame(
                        oldData,
                        newData,
                        oldItemPosition,
                        newItemPosition
                    )

                }

            })
            // The list is stored as given, not copied, and it is assigned before dispatching, so
            // rebinds triggered by the dispatched updates read the new items.
            mData = list
            result.dispatchUpdatesTo(this)
        } else {
            // A null list clears everything: with 4 old items this notifies a removal of positions
            // 0 to 3.
            val oldSize = mData.size
            mData = ArrayList()
            notifyItemRangeRemoved(0, oldSize)
        }
    }


    /**
     * 添加数据,可以指定位置
     * @param data
     * @param position
     */
    fun addData(data: List<T>?, position: Int? = null) {
        data?.run {
            if (isNotEmpty()) {
                mData.toMutableList().run {
                    if (position != null) {
                        // Out-of-range positions are clamped rather than rejected: with 3 items,
                        // position 7 becomes 3 (append) and position -2 becomes 0.
                        val itemIndex = when {
                            position < 0 -> 0
                            position >= size -> size
                            else -> position
                        }
                        addAll(itemIndex, data)
                    } else {
                        addAll(data)
                    }
                    setData(this)
                }
            }
        }
    }

    /**
     * 删除指定数据
     * @param position
     */
    fun removeData(position: Int) {
        // Invalid positions are ignored without any notification.
        if (position < 0 || position >= mData.size || mData.size == 0) return
        mData.toMutableList().run {
            removeAt(position)
            setData(this)
        }
    }

    /**
     * 删除指定数据
     * @param item
     */
    fun removeData(item: T) {
        mData.toMutableList().run {
            // Only the first equal element is removed; if nothing matches, setData gets an equal
            // copy and the diff yields no changes.
            remove(item)
            setData(this)
        }
    }

    /**
     * 【重要】定义两个item是否是相同的数据，一般来说不用管
     * @param oldItem 原始数据
     * @param newItem 新的数据
     */
    protected open fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    /**
     * 当上面的函数返回true的时候，才会执行当前的函数
     * @param oldItem 原始数据
     * @param newItem 新的数据
     * @param oldItemPosition 老的数据的索引
     * @param newItemPosition 新的数据的索引
     */
    protected open fun areItemContentsTheSame(
        oldItem: T,
        newItem: T,
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean = oldItem == newItem


    fun getData(): List<T> = mData

    /**
     * 获取指定位置的数据
     * @param position
     * @return 超出范围时为null
     */
    fun getItem(position: Int): T? {
        // Positions at or past the end give null, which makes onBindViewHolder skip binding for
        // that row.
        if (position >= mData.size) return null
        return mData[position]
    }

    /**
     * 获取数据所在的位置
     * @param data
     */
    fun getActualPosition(data: T): Int = mData.indexOf(data)

    override fun getItemCount(): Int = mData.size


    abstract fun onCreateMultiTypeViewHolder(parent: ViewGroup, viewType: Int): ViewDataBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiTypeViewHolder =
        MultiTypeViewHolder(
            onCreateMultiTypeViewHolder(parent, viewType)
        )

    /**
     * 绑定数据
     * @param bean 数据
     * @param position 位置
     */
    abstract fun ViewDataBinding.onBindingViewHolder(
        bean: T,
        position: Int
    )


    /**
     * Uses reflection to call the binding class's static inflate(LayoutInflater, ViewGroup,
     * boolean), hence the null receiver; false keeps the view unattached because RecyclerView
     * attaches rows itself.
     */
    protected fun <VB : ViewDataBinding> loadLayout(vbClss: Class<VB>, parent: ViewGroup): VB {
        val method = vbClss.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        val layoutInflater = LayoutInflater.from(parent.context)
        return method.invoke(null, layoutInflater, parent, false) as VB
    }


    override fun onBindViewHolder(holder: MultiTypeViewHolder, position: Int) {
        holder.binding.apply {
            getItem(position)?.run {
                this@apply.onBindingViewHolder(this, position)
                // Forces pending binding expressions to run now, so the row shows the new item
                // before it is measured instead of on a later frame.
                executePendingBindings()
            }
        }
    }

}
