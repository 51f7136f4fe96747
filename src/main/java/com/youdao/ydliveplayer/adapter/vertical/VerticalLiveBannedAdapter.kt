/*
 * Shows a list of banned chat users, one BannedChatUserView per row. setData copies the given
 * entries into the adapter's own list but does not notify, so the caller must refresh the adapter
 * afterwards. Each bound view gets a callback that removes that row's entry and redraws the whole
 * list.
 */
package com.youdao.ydliveplayer.adapter.vertical

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.ydliveplayer.model.vertical.BannedChatModel
import com.youdao.ydliveplayer.view.vertical.BannedChatUserView

class VerticalLiveBannedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mDataList: MutableList<BannedChatModel> = mutableListOf()

    /**
     * Copies the entries rather than keeping the caller's list; no change notice is sent.
     */
    fun setData(dataList: List<BannedChatModel>) {
        mDataList.clear()
        mDataList.addAll(dataList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = BannedChatUserView(parent.context)
        return BannedChatUserHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannedChatUserHolder) {
            if (!EmptyUtils.isEmpty(mDataList)) {
                val chatUserView = holder.view
                chatUserView.setData(mDataList[position],
                        object : BannedChatUserView.OnBannedChatListChange {
                            override fun refreshData() {
                                // The position is captured when the row is bound. The full
                                // notifyDataSetChanged rebinds every row, so each row's callback
                                // gets its new position.
                                mDataList.removeAt(position)
                                notifyDataSetChanged()
                            }

                        })
            }
        }
    }

    override fun getItemCount(): Int {
        return if (!EmptyUtils.isEmpty(mDataList)) mDataList.size else 0
    }

    class BannedChatUserHolder(val view: BannedChatUserView) : RecyclerView.ViewHolder(view)
}
