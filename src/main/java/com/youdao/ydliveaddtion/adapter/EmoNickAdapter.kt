/*
 * RecyclerView adapter that lists nickname reactions for the one reaction type passed in at
 * construction. getItemViewType chooses a normal or placeholder layout for each position, and
 * onBindViewHolder fills only normal rows. A normal row gets a background chosen by isSelf, an
 * icon chosen by type, and a shortened nickname with a suffix. The add and insert methods change
 * mList and then send the matching RecyclerView change notification.
 */
package com.youdao.ydliveaddtion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.databinding.EmoNickFakeItemBinding
import com.youdao.ydliveaddtion.databinding.EmoNickItemBinding
import com.youdao.ydliveaddtion.model.EmoNickModel

class EmoNickAdapter(val context: Context, val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mInflater: LayoutInflater
    /**
     * Entries may be null; null entries and entries flagged isFake use the placeholder layout and
     * are never bound.
     */
    private var mList: ArrayList<EmoNickModel?>? = ArrayList()

    init {
        mInflater = LayoutInflater.from(context)
    }

    companion object {
        const val TYPE_HAND = 1
        const val TYPE_AN_FU = 2
        const val TYPE_NICE_STUDENT = 3
        const val TYPE_LOOKAT_BLACKBOARD = 4

        const val ITEM_FAKE = 100
        const val ITEM_NORMAL = 99
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_FAKE) {
            return EmoNickFakeHolder(EmoNickFakeItemBinding.inflate(mInflater, parent, false))
        }
        return EmoNickHolder(EmoNickItemBinding.inflate(mInflater, parent, false))
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = mList?.get(position)
        if (model != null && holder is EmoNickHolder) {
            val bgId = if (model.isSelf) R.drawable.emo_nick_item_self_bg else R.drawable.emo_nick_item_bg
            holder.binding.layBg.setBackgroundResource(bgId)
            // TYPE_LOOKAT_BLACKBOARD has no branch, so no icon is loaded for that type.
            when (type) {
                TYPE_HAND -> {
                    Glide.with(context).load(R.drawable.ic_emo_hand).into(holder.binding.ivIcon);
                }
                TYPE_AN_FU -> {
                    Glide.with(context).load(R.drawable.ic_emo_heart).into(holder.binding.ivIcon);
                }
                TYPE_NICE_STUDENT -> {
                    if (model.isSelf)
                        Glide.with(context).load(R.drawable.ic_emo_nice_student).into(holder.binding.ivIcon);
                    else
                        Glide.with(context).load(R.drawable.ic_emo_nice_student_others).into(holder.binding.ivIcon);
                }
            }
            model.nickName?.let {
                var nickName = it
                // Example: "abcdefg" (7 chars) becomes "abcde..."; a name of 5 chars or fewer is
                // shown whole.
                if (it.length > 5) {
                    nickName = it.substring(0, 5) + "..."
                }
                // The suffix reads "was praised" for TYPE_NICE_STUDENT and "responded" for every
                // other type.
                if (type == TYPE_NICE_STUDENT)
                    holder.binding.tvNick.text = "$nickName 被表扬了"
                else
                    holder.binding.tvNick.text = "$nickName 回应了"
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions past the list fall back to the fake layout; a null model at a valid position
        // does too.
        var modelType = ITEM_FAKE
        if (mList != null && position < mList!!.size) {
            val model = mList!![position]
            if (model != null && !model.isFake) {
                modelType = ITEM_NORMAL
            }
        }
        return modelType
    }

    class EmoNickHolder(val binding: EmoNickItemBinding) : RecyclerView.ViewHolder(binding.root)

    class EmoNickFakeHolder(val binding: EmoNickFakeItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Also returns null when the entry stored at a valid pos is itself null.
     */
    fun getItem(pos: Int): EmoNickModel? {
        if (mList == null || mList!!.isEmpty() || pos < 0 || pos >= mList!!.size)
            return null
        return mList!![pos]
    }

    /**
     * 添加单个数据
     */
    fun addSingleData(emoModel: EmoNickModel?, lastVisPos: Int) {
        // The count is read before the add. Example: with itemCount 10 and lastVisPos 7, 10-1-7=2
        // ≤ 2, so the entry is appended at index 10. With lastVisPos 5, 4 > 2, so it goes in at
        // index 6 and the whole list is refreshed.
        if (itemCount - 1 - lastVisPos <= 2) {
            mList?.add(emoModel)
            notifyItemInserted(itemCount - 1)
        } else {
            // lastVisPos+1 must not exceed the list size, or ArrayList.add throws.
            mList?.add(lastVisPos + 1, emoModel)
            notifyDataSetChanged()
        }
    }

    /**
     * 从列表的尾部添加消息
     */
    fun addMessagesAtLast(list: List<EmoNickModel>) {
        // Read before addAll, so this value is the index of the first new item.
        val curItemCount = itemCount//添加前数组中的数据个数
        val addItemCount = list.size//需要添加的数据个数
        mList?.addAll(list)
        notifyItemRangeInserted(curItemCount, addItemCount)//通知adapter从curItemCount到addItemCount数据已经插入进去了
    }

    fun insertMessage(pos: Int, list: List<EmoNickModel>) {
        // Items go in after pos, so pos -1 inserts at the front; pos+1 greater than the list size
        // throws.
        mList?.addAll(pos + 1, list)
        notifyDataSetChanged()
    }
}
