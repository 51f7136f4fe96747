/*
 * Shows filter options as tappable buttons where a tap makes one option the only chosen one.
 * setData hands over the options; onBindViewHolder styles each row from its isChosen flag and
 * copies that flag into mSelectedPositions. The click handler reads mSelectedPositions to tell a
 * new pick from a repeat tap, clears every flag and rebinds all rows. The listener hears about
 * every tap.
 */
package com.youdao.keuirepos.filter

import android.content.Context
import android.util.SparseBooleanArray
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.youdao.keuirepos.util.EmptyUtils

class FilterSingleSelectAdapter(
    var mContext: Context?,
    private val scrollIfOverflow: Boolean = false
) : RecyclerView.Adapter<FilterSingleSelectAdapter.FilterSingleSelectHolder>() {

    private var tagList: List<FiltersBean.OptionBean>? = null

    /**
     * Options picked by taps; clearAllSelect empties it before each pick, so after a tap it holds
     * one entry.
     */
    var chooseTagList: MutableList<FiltersBean.OptionBean>? = null // 选中的

    private var listener: OnRecyclerItemClickListener? = null
    private var mSelectedPositions: SparseBooleanArray? = null

    /**
     * Resets the tap records but does not notify, so the caller must refresh; isChosen flags
     * already set on the new options still style their rows.
     */
    fun setData(list: List<FiltersBean.OptionBean>?) {
        mSelectedPositions = SparseBooleanArray()
        tagList = list
        chooseTagList = ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterSingleSelectHolder {
        val filterSingleSelectBtnView = FilterSingleSelectBtnView(mContext!!)
        return FilterSingleSelectHolder(filterSingleSelectBtnView)
    }

    override fun onBindViewHolder(holder: FilterSingleSelectHolder, position: Int) {
        // Set before setText, which reads it to choose between scrolling and ellipsizing.
        holder.item_view.scrollIfOverflow = scrollIfOverflow
        val tagList = tagList
        if (tagList == null || EmptyUtils.isEmpty(tagList) ||
            tagList!!.size < position
        ) {
            return
        }

        val text = tagList!![position].name
        // A blank name shows an empty, unselected row that ignores taps.
        if (EmptyUtils.isEmpty(text)) {
            holder.item_view.setText(" ")
            holder.item_view.setStype(false)
            holder.item_view.setOnClickListener { }
            return
        }
        holder.item_view.setText(text)

        if (tagList!![position].isChosen) {
            holder.item_view.setStype(true)
            holder.setItemChecked(position, true)
        } else {
            holder.item_view.setStype(false)
            holder.setItemChecked(position, false)
        }

        // Example: with A, B, C and B chosen, tapping C clears B, marks C, leaves chooseTagList as
        // [C] and rebinds so B repaints unselected; tapping C again changes nothing but still
        // reports position 2.
        holder.item_view.setOnClickListener {
            if (!holder.isItemChecked(position)) {
                //设置为单选有用
                clearAllSelect()
                tagList!![position].isChosen = true
                chooseTagList?.add(tagList!![position])
                holder.setItemChecked(position, true)
                notifyDataSetChanged()
            }
            if (listener != null) {
                listener!!.onItemClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return if (tagList == null) 0 else tagList!!.size
    }

    //单选 先清空所有的
    fun clearAllSelect() {
        if (mSelectedPositions != null) {
            mSelectedPositions!!.clear()
        }
        if (chooseTagList != null) {
            chooseTagList!!.clear()
        }
        if (tagList != null) {
            for (i in tagList!!.indices) {
                tagList!![i].isChosen = false
            }
        }
    }

    /**
     * Leaves mSelectedPositions alone but refreshes, and rebinding rewrites entries of bound rows
     * from the cleared flags.
     */
    fun cancelAllChosen() {
        chooseTagList?.clear()
        tagList?.forEachIndexed { i, optionBean -> tagList!![i].isChosen =
            false
        }
        notifyDataSetChanged()
    }

    inner class FilterSingleSelectHolder(var item_view: FilterSingleSelectBtnView) : RecyclerView.ViewHolder(
        item_view
    ) {
        fun setItemChecked(position: Int, isChecked: Boolean) {
            if (mSelectedPositions != null) {
                mSelectedPositions!!.put(position, isChecked)
            }
        }

        /**
         * SparseBooleanArray gives false for a position never stored.
         */
        fun isItemChecked(position: Int): Boolean {
            return if (mSelectedPositions == null) {
                false
            } else mSelectedPositions!![position]
        }

    }

    fun setOnItemClickListener(clickListener: OnRecyclerItemClickListener?) {
        listener = clickListener
    }

    interface OnRecyclerItemClickListener {
        fun onItemClick(position: Int)
    }
}
