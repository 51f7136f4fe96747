/*
 * Keeps a list snapshot for a RecyclerView and never edits it in place. addData and both
 * removeData overloads copy the snapshot, change the copy and pass it to setData. setData diffs
 * the copy against the old snapshot and sends only the needed notifications. Subclasses set item
 * identity and content equality through the two overridable comparisons, and fill each row in
 * onBindingViewHolder. Each view holder wires its click and long-click once at creation and reads
 * the listener fields when the event fires, so listeners set later still work.
 */
package com.youdao.square.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.base.utils.getViewBinding
import com.youdao.square.base.utils.setOnValidClickListener
import java.util.LinkedList

abstract class BaseAdapter<T, VB : ViewDataBinding> : RecyclerView.Adapter<BaseAdapter<T, VB>.BindViewHolder<VB>>() {
    /**
     * Replaced as a whole, never edited in place, so the diff callback can still read the old
     * items.
     */
    private var mData: List<T> = mutableListOf()

    fun setData(data: List<T>?) {
        if (data != null) {
            // The diff runs on the calling thread while mData still holds the old list, and the
            // callback indexes into both lists.
            val result = DiffUtil.calculateDiff(object: DiffUtil.Callback() {
                override fun getOldListSize(): Int = mData.size

                override fun getNewListSize(): Int = data.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem = mData[oldItemPosition]
                    val newItem = data[newItemPosition]
                    return this@BaseAdapter.areItemsTheSame(oldItem, newItem)
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem = mData[oldItemPosition]
                    val newItem = data[newItemPosition]
                    return areItemContentsTheSame(oldItem, newItem, oldItemPosition, newItemPosition)
                }
            })
            // Assigned before dispatching so any rebind caused by the notifications reads the new
            // items.
            mData = data
            result.dispatchUpdatesTo(this)
        } else {
            // A null list clears everything; with 5 old items this calls notifyItemRangeRemoved(0,
            // 5).
            val oldSize = mData.size
            mData = mutableListOf()
            notifyItemRangeRemoved(0, oldSize)
        }
    }

    fun addData(data: List<T>?, position: Int? = null) {
        if (data.isNullOrEmpty()) return
        // Copies first because changing mData directly would leave the diff with no old list to
        // compare against.
        val list = LinkedList(mData)
        if (position != null) {
            // Out-of-range positions are clamped: with 3 items, position 7 inserts at 3 (append)
            // and -2 inserts at 0.
            val validPosition = if (position < 0) {
                0
            } else if (position >= list.size) {
                list.size
            } else {
                position
            }
            list.addAll(validPosition, data)
        } else {
            list.addAll(data)
        }
        setData(list)
    }

    fun removeData(t: T) {
        val list = LinkedList(mData)
        // Removes only the first equal item; if nothing matches, the diff reports no change.
        list.remove(t)
        setData(list)
    }

    fun removeData(position: Int) {
        if (position < 0 || position >= mData.size) return
        if (mData.isEmpty()) return
        val list = LinkedList(mData)
        list.removeAt(position)
        setData(list)
    }


    /**
     * The default uses equals, so an item whose fields change counts as removed and re-added
     * unless a subclass compares by a key.
     */
    protected open fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }

    protected open fun areItemContentsTheSame(oldItem: T, newItem: T, oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItem == newItem
    }

    fun getData(): List<T> {
        return mData
    }

    fun getItem(position: Int): T? {
        // Positions past the end return null, and onBindViewHolder skips those.
        if (position >= mData.size) return null
        return mData[position]
    }

    private var mOnItemClickListener: ((BaseAdapter<T, VB>, View, position: Int) -> Unit)? = null
    fun setOnItemClickListener(listener: (BaseAdapter<T, VB>, View, position: Int) -> Unit) {
        this.mOnItemClickListener = listener
    }

    private var mOnItemLongClickListener: ((BaseAdapter<T, VB>, View, position: Int) -> Unit)? = null
    fun setOnItemLongClickListener(listener: (BaseAdapter<T, VB>, View, position: Int) -> Unit) {
        mOnItemLongClickListener = listener
    }

    fun getActualPosition(data: T): Int {
        // Uses equals and returns -1 when the item is absent.
        return mData.indexOf(data)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindViewHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        val binding: VB = getViewBinding(inflater, parent, 1)
        return BindViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindViewHolder<VB>, position: Int) {
        val binding = holder.binding
        // Stored so clicks can fall back to it when the adapter position is unavailable.
        holder.bindPosition = position
        getItem(position)?.let {
            binding.onBindingViewHolder(it, position)
            // Applies the bindings at once, so the row shows this item before layout.
            binding.executePendingBindings()
        }
    }

    abstract fun VB.onBindingViewHolder(bean: T, position: Int)

    inner class BindViewHolder<M : ViewDataBinding>(var binding: M) : RecyclerView.ViewHolder(binding.root), View.OnLongClickListener{
        var bindPosition: Int = 0

        init {
            binding.root.setOnValidClickListener {
                it?.let { view -> mOnItemClickListener?.invoke(this@BaseAdapter, view, mPosition) }
            }

            binding.root.setOnLongClickListener(this)
        }

        // 未绑定到适配器时使用最后一次绑定的位置
        private val mPosition: Int
            get() = if (bindingAdapterPosition == RecyclerView.NO_POSITION) bindPosition else bindingAdapterPosition

        override fun onLongClick(v: View?): Boolean {
            // Consumes the long press only when a listener is set; otherwise it returns false so
            // the event continues.
            return if (v != null && mOnItemLongClickListener != null) {
                mOnItemLongClickListener?.invoke(this@BaseAdapter, v, mPosition)
                true
            } else {
                false
            }
        }
    }
}
