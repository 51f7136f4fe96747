/*
 * Binds goods rows for a list that shows either shop items or bag items and keeps track of one
 * selected row. onBindingViewHolder fills the shared name and image views, then picks bindShopData
 * or bindBagData by model subtype; both read mSelectedPosition to decide how selection is drawn. A
 * click updates the two position fields, rebinds the old and new rows, and passes the item to the
 * callback only when the selection moved. setData sets the selection from an optional item's id
 * before handing the list to the base adapter.
 */
package com.youdao.square.mall.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.mall.R
import com.youdao.square.mall.databinding.AdapterMyShopGoodsItemBinding
import com.youdao.square.mall.model.BagGoodsModel
import com.youdao.square.mall.model.BaseGoodsModel
import com.youdao.square.mall.model.ShopGoodsModel

class GoodsAdapter(private val context: Context, private val onItemClickListener: (BaseGoodsModel) -> Unit) :
    BaseAdapter<BaseGoodsModel, AdapterMyShopGoodsItemBinding>() {

    /**
     * Adapter position of the selected row; bind methods compare each row's position against it.
     */
    private var mSelectedPosition = 0

    /**
     * Previously selected position, kept so its row can be redrawn without selection visuals.
     */
    private var mLastSelectedPosition = 0

    override fun AdapterMyShopGoodsItemBinding.onBindingViewHolder(
        bean: BaseGoodsModel,
        position: Int
    ) {
        tvGoodsName.text = bean.name
        with(ivGoodsShelves) {
            loadImage(bean.detail.shelvesUrl)
        }
        // Effect goods show the effect frame instead of the shelves image; both views load the
        // same shelves URL.
        with(flEffectGoods) {
            visibility = if (bean.isEffectGoods) View.VISIBLE else View.GONE
        }
        with(ivGoodsShelves) {
            visibility = if (bean.isEffectGoods) View.GONE else View.VISIBLE
        }
        ivEffectGoods.loadImage(bean.detail.shelvesUrl)

        // A model that is neither subtype gets only the shared fields bound above.
        if (bean is ShopGoodsModel) {
            bindShopData(bean, position)
        } else if (bean is BagGoodsModel) {
            bindBagData(bean, position)
        }
        root.setOnValidClickListener {

            // Both rows are rebound before the equality check, so clicking the already selected
            // row still redraws it but does not call the callback.
            mLastSelectedPosition = mSelectedPosition
            mSelectedPosition = position

            notifyItemChanged(mLastSelectedPosition)
            notifyItemChanged(mSelectedPosition)

            if (mSelectedPosition == mLastSelectedPosition) {
                return@setOnValidClickListener
            }

            onItemClickListener.invoke(bean)
        }
    }

    private fun AdapterMyShopGoodsItemBinding.bindBagData(
        data: BagGoodsModel,
        position: Int
    ) {
        //详情: 飘带
        with(llVipGoods) {
            visibility = View.GONE
        }
        //属性
        ivGoldCoin.visibility = View.GONE
        tvRankAward.visibility = View.GONE
        //详情
        tvTimeLimitedReward.visibility = View.GONE
        // 价格栏显示有效期：默认、会员、排行奖励和普通物品各用不同文案

        tvGoodsPrice.text = when {
            // Branch order matters: an item flagged both default and member shows the default
            // text.
            data.isDefault -> {
                context.getString(R.string.default_goods_expiration_time)
            }
            data.isMemberGoods -> {
                context.getString(R.string.vip_goods_expiration_time)
            }
            data.isRankAwardGoods -> {
                context.getString(R.string.rank_award_goods_expiration_time)
            }
            else -> {
                context.getString(R.string.normal_goods_expiration_time, data.userValidDate)
            }
        }

        // Bag rows use 28pt price text, shop rows 32pt, so a recycled view always gets its size
        // set again.
        tvGoodsPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28.pt().toFloat())
        tvGoodsPrice.setTextColor(
            if (data.isMemberGoods) Color.parseColor("#E9484B") else ContextCompat.getColor(
                context,
                com.youdao.square.ui.R.color.common_btn_text_color
            )
        )

        //动画效果
        lavSelectAnimation.visibility = View.GONE
        lavUserHave.visibility = View.GONE

        //前勾
        ivOwner.visibility = View.GONE

        //边框
        viewBorder.visibility = if (mSelectedPosition == position) View.VISIBLE else View.GONE

        //使用中
        ivInUse.visibility = if (data.isUsed) View.VISIBLE else View.GONE
    }

    private fun AdapterMyShopGoodsItemBinding.bindShopData(
        bean: ShopGoodsModel,
        position: Int
    ) {
        //属性
        with(llPrice) {
            visibility = if (bean.isSaleGoods) View.VISIBLE else View.GONE
        }
        with(llVipGoods) {
            visibility = if (bean.isMemberGoods) View.VISIBLE else View.GONE
        }
        with(tvRankAward) {
            visibility = if (bean.isRankAwardGoods) View.VISIBLE else View.GONE
        }
        //详情
        with(tvTimeLimitedReward) {
            visibility = if (bean.isTimeLimitedGoods) View.VISIBLE else View.GONE
        }

        // Reads the visibility set just above, so only sale goods fill the price; for example a
        // coinPrice of 300 shows "300" beside the coin icon.
        if (llPrice.visibility == View.VISIBLE) {
            ivGoldCoin.visibility = View.VISIBLE
            tvGoodsPrice.text = bean.coinPrice.toString()
            tvGoodsPrice.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                32.pt().toFloat()
            )
        }

        // An owned item plays the owned animation while selected and shows the static owner mark
        // otherwise, so exactly one of the two is visible.
        if (bean.owned && mSelectedPosition == position) {
            lavUserHave.playAnimation()
            lavUserHave.visibility = View.VISIBLE
        } else {
            lavUserHave.cancelAnimation()
            lavUserHave.visibility = View.GONE
        }

        ivOwner.visibility =
            if (bean.owned && mSelectedPosition != position) View.VISIBLE else View.GONE

        //使用中
        ivInUse.visibility = View.GONE
        //边框
        viewBorder.visibility = View.GONE

        // Shop rows mark selection with this animation, while bag rows use viewBorder instead.
        if (mSelectedPosition == position) {
            lavSelectAnimation.playAnimation()
            lavSelectAnimation.visibility = View.VISIBLE
        } else {
            lavSelectAnimation.cancelAnimation()
            lavSelectAnimation.visibility = View.GONE
        }
    }

    fun setData(data: List<BaseGoodsModel>?, selectedGoods: BaseGoodsModel?= null) {
        if (selectedGoods != null) {
            mLastSelectedPosition = mSelectedPosition
            // With a null list the index stays 0; if no id matches, indexOfFirst gives -1 and no
            // row is drawn as selected.
            var curSelectedIndex = 0
            data?.let {
                curSelectedIndex =
                    it.indexOfFirst { innerIt -> innerIt.id == selectedGoods.id }
            }
            mSelectedPosition = curSelectedIndex
        } else {
            // Without a selected item, the first row becomes selected.
            mLastSelectedPosition = 0
            mSelectedPosition = 0
        }

        setData(data)
    }
}
