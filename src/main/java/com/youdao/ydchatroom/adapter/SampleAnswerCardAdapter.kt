/*
 * Shows a list of choices as equal-width cells in a RecyclerView, tracks which positions the user
 * has picked, and reports whether anything is picked. The constructor copies the given data. Each
 * click goes through dealClick, which updates both the choice's isSelected flag and the position
 * list, then redraws every row and tells the listener. update swaps in new data and clears the
 * picks, and getSelectIndex turns the picked positions into a bracketed string.
 */
package com.youdao.ydchatroom.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.databinding.ViewItemSampleAnswerCardBinding
import com.youdao.ydchatroom.model.answercard.SampleChoice

/**
 * 答题卡
 */
class SampleAnswerCardAdapter(val context: Context, answerType: Int, data: ArrayList<SampleChoice>, private val parentWidth: Int) : RecyclerView.Adapter<SampleAnswerCardAdapter.SampleAnswerItemHolder>(){

    /**
     * A value of 0 means single choice, where dealClick drops earlier picks; any other value
     * allows several picks.
     */
    private var type = -1

    private var mAnswerList: ArrayList<SampleChoice> = ArrayList()
    /**
     * Holds positions in click order, unsorted; onBindViewHolder checks this list, not isSelected,
     * to decide the highlight.
     */
    private var mSelectIndex: ArrayList<Int> = ArrayList()

    var selectListener: OnSelectListChangeListener? = null

    init {
        this.type = answerType
        mAnswerList.addAll(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SampleAnswerItemHolder {
        val binding = ViewItemSampleAnswerCardBinding.inflate(LayoutInflater.from(context), parent, false)

        val holder = SampleAnswerItemHolder(binding)
        // At most four cells share the width: parentWidth 1000 with 6 items gives 250 each, and
        // with 2 items gives 500 each.
        val itemWidth = parentWidth / if (mAnswerList.size > 4) 4f else mAnswerList.size.toFloat()
        holder.itemView.layoutParams.width = itemWidth.toInt()
        return holder
    }

    override fun onBindViewHolder(holder: SampleAnswerItemHolder, position: Int) {
        try {
            val choice = mAnswerList[position]
            holder.binding?.tvContent?.text = choice.content
            if (mSelectIndex.contains(position)) {
                holder.binding?.layBack?.setBackgroundResource(R.drawable.sample_answer_card_select_bg)
                holder.binding?.tvContent?.setTextColor(Color.parseColor("#ff2ea0ff"))
            } else {
                holder.binding?.layBack?.setBackgroundResource(R.drawable.answer_card_bg)
                holder.binding?.tvContent?.setTextColor(Color.parseColor("#ff4d535c"))
            }
            // The click handler captures the bound position; notifyDataSetChanged after each click
            // or update rebinds every row, so the captured position is refreshed.
            holder.binding?.layBack?.setOnClickListener { dealClick(position) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dealClick(pos: Int) {
        val choice = mAnswerList[pos]
        val select = !choice.isSelected
        //单选时清空
        if (type == 0) {
            mSelectIndex.clear()
            for (temp in mAnswerList) {
                temp.isSelected = false
            }
        }
        choice.isSelected = select
        if (select) {
            mSelectIndex.add(pos)
        } else {
            // Integer.valueOf makes remove delete the element equal to pos rather than the element
            // at index pos; for picks [3,0], removing 0 leaves [3].
            mSelectIndex.remove(Integer.valueOf(pos))
        }
        notifyDataSetChanged()
        selectListener?.onChanged(mSelectIndex.isNotEmpty())
    }

    override fun getItemCount(): Int {
        return mAnswerList.size
    }

    class SampleAnswerItemHolder(val binding: ViewItemSampleAnswerCardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * After clicks on 2 then 0 in multi mode this gives "[2,0]"; with nothing picked it gives
     * "[]".
     */
    fun getSelectIndex() : String {
        val result = StringBuilder("[")
        if (mSelectIndex.isNotEmpty()) {
            result.append(mSelectIndex[0])
            for (i in 1 until mSelectIndex.size) {
                result.append("," + mSelectIndex[i])
            }
        }
        result.append("]")
        return result.toString()
    }

    /**
     * Picks are reset and the listener gets false; isSelected flags in the new data are kept as
     * passed, but the highlight only follows mSelectIndex.
     */
    fun update(answerType: Int, data: ArrayList<SampleChoice>) {
        this.type = answerType
        mAnswerList.clear()
        mAnswerList.addAll(data)
        mSelectIndex.clear()
        notifyDataSetChanged()
        selectListener?.onChanged(mSelectIndex.isNotEmpty())
    }

    interface OnSelectListChangeListener {
        fun onChanged(hasSelect: Boolean)
    }

}
