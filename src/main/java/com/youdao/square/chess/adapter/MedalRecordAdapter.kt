/*
 * Shows a medal list held in mData, which setData replaces as a whole before a full refresh. Each
 * row highlights the medal whose id equals mCurrentMedalId. It shows either the progress
 * requirement or the date earned, plus the title and image with fallbacks. A star image appears
 * only for levels 1 to 4. Tapping a row opens NewMedalDialog on mActivity, but only for medals
 * whose isActive is true.
 */
package com.youdao.square.chess.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.chess.R
import com.youdao.square.chess.databinding.AdapterMedalRecordItemBinding
import com.youdao.square.chess.dialog.NewMedalDialog
import com.youdao.square.chess.model.MedalItemModel
import com.youdao.tools.DateUtils

class MedalRecordAdapter(private val mActivity: Activity, private val mCurrentMedalId: Long) :
    RecyclerView.Adapter<MedalRecordAdapter.ViewHolder>() {
    private val mData = ArrayList<MedalItemModel>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mActivity)
                .inflate(R.layout.adapter_medal_record_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions past mData are skipped, so such a row keeps whatever the recycled view last
        // showed.
        if (mData.size > position) {
            val item = mData[position]
            val binding = holder.binding

            // A null id never highlights. Both branches set the background and the shadow, so a
            // recycled row cannot keep the other row's state.
            if (item.id != null && item.id == mCurrentMedalId) {
                binding.clContainer.setBackgroundResource(R.drawable.bg_medal_record_item_select)
                binding.scContainer.setContainerShadowColor(-18320)
            } else {
                binding.clContainer.setBackgroundResource(R.drawable.bg_medal_record_item)
                binding.scContainer.setContainerShadowColor(1004117344)
            }
            // 获取奖章的时间
            if (item.isActive == false) {
                // Reached only when isActive is exactly false; true and null both take the date
                // branch. permitLose true shows total games played. Otherwise the text shows the
                // wins needed per star.
                binding.tvTime.text = if (item.permitLose == true)
                    "累计下棋${item.promotionTotal}局"
                else
                    "累计胜${item.promotionTotal}局升一星"
            } else {
                binding.tvTime.text =
                    "${
                        DateUtils.getSimpleDate(
                            item.timestamp ?: System.currentTimeMillis(),
                            "yyyy.MM.dd"
                        )
                    }获得"
            }
            //奖章名称
            binding.tvTitle.text = item.title ?: "萌新小兵"
            // 加载奖章图像
            binding.ivMedal.loadImage(
                item.img
                    ?: "https://ydschool-video.nosdn.127.net/1639727549172%E8%90%8C%E6%96%B0%E5%B0%8F%E5%85%B5.png"
            )
            // Visibility is set from star > 0 first, then corrected below. For example, star 5 is
            // made visible here and then hidden again because it is outside 1..4.
            binding.ivStar.visibility = if ((item.star ?: 0) > 0) View.VISIBLE else View.GONE
            //加载奖章上的星星
            val star = item.star
            if (star != null && star in 1..4) {
                binding.ivStar.loadImage(resId = getStarRes(star))
            } else {
                binding.ivStar.visibility = View.GONE
            }
            // A new listener is set on every bind and captures this row's item. Taps do nothing
            // unless isActive is true.
            binding.root.setOnClickListener {
                if (item.isActive == true) {
                    NewMedalDialog(item).show(mActivity)
                }
            }
        }
    }

    /**
     * Resolves the drawable ic_star_N by name, for example 3 → ic_star_3. The -1 fallback is used
     * only when resources is null; getIdentifier itself returns 0 for a name it cannot find.
     */
    private fun getStarRes(imgIndex: Int): Int {
        return mActivity.resources?.getIdentifier(
            "ic_star_$imgIndex",
            "drawable",
            mActivity.packageName
        ) ?: -1
    }

    /**
     * The items are copied into mData, so later adds or removals in the caller's list are not
     * seen. notifyDataSetChanged then rebinds every row.
     */
    fun setData(data: List<MedalItemModel>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mData.size


    class ViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Bound once per holder. The non-null assertion requires the inflated item layout to be a
         * data-binding layout.
         */
        val binding = DataBindingUtil.bind<AdapterMedalRecordItemBinding>(view)!!
    }


}
