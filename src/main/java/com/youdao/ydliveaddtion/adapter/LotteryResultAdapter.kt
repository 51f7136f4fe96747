/*
 * Shows student names from a lottery result as a list. setStudentList replaces the whole list and
 * refreshes all rows. Context comes from the first parent seen in onCreateViewHolder and is then
 * used in binding to size each name for tablet, landscape phone or portrait phone, so binding
 * depends on a holder having been created first.
 */
package com.youdao.ydliveaddtion.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youdao.keuirepos.util.DensityUtils
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.model.LotteryResultModel
import com.youdao.ydliveaddtion.utils.ScreenUtils

class LotteryResultAdapter : RecyclerView.Adapter<LotteryResultAdapter.LotteryResHolder>() {

    /**
     * Captured once and reused; rows in a different parent still use the first context.
     */
    private var mContext: Context? = null
    private var mStudentList: List<LotteryResultModel.Student>? = null

    fun setStudentList(list: List<LotteryResultModel.Student>?) {
        // A null list yields zero rows.
        this.mStudentList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LotteryResHolder {
        if (mContext == null) {
            mContext = parent.context
        }
        val inflater = LayoutInflater.from(mContext)
        val itemView = inflater.inflate(R.layout.adapter_lottery_result, parent, false)
        return LotteryResHolder(itemView)
    }

    override fun onBindViewHolder(holder: LotteryResHolder, position: Int) {
        mStudentList?.let {
            holder.itemView.findViewById<TextView>(R.id.tv_name).text = it[position].name
        }

        if (ScreenUtils.isPad(mContext!!)) {
            holder.itemView.findViewById<TextView>(R.id.tv_name)?.textSize = 16F
            // Tablet rows use 16sp text and a 38dp left margin converted to pixels; the cast
            // requires tv_name's parent to be a LinearLayout.
            var lp: LinearLayout.LayoutParams = holder.itemView.findViewById<TextView>(R.id.tv_name).layoutParams as LinearLayout.LayoutParams
            lp.leftMargin = DensityUtils.dpToPx(mContext, 38F)
            holder.itemView.findViewById<TextView>(R.id.tv_name).layoutParams = lp
        } else {
            // Phone rows use 12sp text in landscape and 9sp in portrait; the cast requires the
            // captured context to be an Activity.
            if (ScreenUtils.isScreenLandscape(mContext as Activity)) {
                holder.itemView.findViewById<TextView>(R.id.tv_name)?.textSize = 12F
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_name)?.textSize = 9F
            }
        }
    }

    override fun getItemCount(): Int {
        return mStudentList?.size ?: 0
    }

    /**
     * itemView must be non-null; the !! throws otherwise.
     */
    inner class LotteryResHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    companion object {
        private const val TAG = "LotteryResultAdapter"
    }
}
