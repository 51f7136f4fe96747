/*
 * Shows a fixed-size, non-cancelable dialog that describes a class reward: show() checks the prize
 * config, stores it in the fragment arguments and displays the dialog. readIntent() copies the
 * config back into mConfigInfo, which initBinding then reads to fill a list of description rows
 * and one or two prize cards. If no config is available at binding time, the dialog dismisses
 * itself instead of rendering.
 */
package com.youdao.square.business.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.databinding.AdapterRewardDescItemBinding
import com.youdao.square.business.databinding.DialogClassRewardDescBinding
import com.youdao.square.business.model.PrizeConfigInfo
import com.youdao.square.business.model.PrizeDesc

class ClassRewardDescDialog : BaseDialogFragment<DialogClassRewardDescBinding>() {

    companion object {
        private const val PRIZE_CONFIG_KEY = "prize_config_key"
        fun show(prizeConfigInfo: PrizeConfigInfo?, fragmentManager: FragmentManager?) {
            if (prizeConfigInfo == null) {
                return
            }
            // An empty list is rejected here because initBinding reads prizeList[0] without
            // checking its size.
            if (prizeConfigInfo.prizeList.isEmpty()) {
                return
            }
            ClassRewardDescDialog().run {
                setStyle(STYLE_NORMAL, R.style.SquareDialogTheme)
                // Back presses and outside taps do not dismiss the dialog, so the close button is
                // the way out.
                setCancelable(false)
                val bundle = Bundle()
                bundle.putParcelable(PRIZE_CONFIG_KEY, prizeConfigInfo)
                arguments = bundle
                showAllowingStateLoss(fragmentManager, "奖品说明")
            }
        }
    }

    /**
     * Set only in readIntent from the arguments; it stays null if the parcel is missing.
     */
    private var mConfigInfo: PrizeConfigInfo? = null

    override fun getDialogHeight(): Int {
        return 572.pt()
    }

    override fun getDialogWidth(): Int {
        return 1048.pt()
    }

    override fun readIntent() {
        arguments?.run {
            getParcelable<PrizeConfigInfo>(PRIZE_CONFIG_KEY)?.let {
                mConfigInfo = it
            }
        }
    }

    override fun DialogClassRewardDescBinding.initBinding(savedInstanceState: Bundle?) {
        // Without a config there is nothing to show, so the dialog closes before any view is
        // filled.
        if (mConfigInfo == null) {
            dismissAllowingStateLoss()
            return
        }

        mConfigInfo?.run {
            rvDesc.adapter = DescItemAdapter().apply {
                setData(desc)
            }
            ivReward.loadImage(prizeList[0].prizeUrl)
            tvRewardName.text = prizeList[0].prizeTitle

            // The second card appears only when there are two or more prizes. With three prizes,
            // the cards show indices 0 and 1 and the third is not displayed.
            if (prizeList.size > 1) {
                flSecondGoods.visibility = View.VISIBLE
                prizeList[1].let {
                    ivSecondReward.loadImage(it.prizeUrl)
                    tvSecondRewardName.text = it.prizeTitle
                }
            } else {
                flSecondGoods.visibility = View.GONE
            }
        }
    }

    override fun DialogClassRewardDescBinding.setListeners() {
        ivClose.setOnValidClickListener {
            dismissAllowingStateLoss()
        }
    }


    /**
     * Adapter for rvDesc that binds one text row for each PrizeDesc in the desc list.
     */
    inner class DescItemAdapter : BaseAdapter<PrizeDesc, AdapterRewardDescItemBinding>() {
        override fun AdapterRewardDescItemBinding.onBindingViewHolder(
            bean: PrizeDesc,
            position: Int
        ) {
            tvDescItem.text = bean.spanDesc
        }
    }
}
