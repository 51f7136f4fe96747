/*
 * Shows a dialog offering one or two class reward prizes taken from a parcelable UserPrizeInfo.
 * The companion show() drops null or empty prizes, puts the prize in the arguments, keeps the
 * dismiss callback in a field and shows the dialog. readIntent reads the prize back, initBinding
 * fills the first prize slot and the second only when one exists, and the confirm button posts an
 * EventBus string, toasts and dismisses. onDismiss runs the stored callback before the superclass
 * handling.
 */
package com.youdao.square.business.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.business.R
import com.youdao.square.business.databinding.DialogReceiveClassRewardBinding
import com.youdao.square.business.model.UserPrizeInfo
import com.youdao.square.ui.Toaster
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 领取班级奖励弹窗
class ReceiveClassRewardDialog : BaseDialogFragment<DialogReceiveClassRewardBinding>() {
    /**
     * Set only by readIntent; if it stays null, initBinding dismisses the dialog at once.
     */
    private var mUserPrize: UserPrizeInfo? = null
    /**
     * Assigned directly by show() rather than carried in the arguments, and invoked from
     * onDismiss, including the early dismiss taken when no prize was read.
     */
    private var mListener: (() -> Unit)? = null

    override fun getDialogHeight(): Int = 718.pt()

    override fun readIntent() {
        arguments?.also {
            it.getParcelable<UserPrizeInfo>(USER_PRIZE_INFO_KEY)?.also { info ->
                mUserPrize = info
            }
        }
    }

    override fun DialogReceiveClassRewardBinding.initBinding(savedInstanceState: Bundle?) {
        if (mUserPrize == null) {
            dismissAllowingStateLoss()
            return
        }
        // Registration comes after the null check, so a dialog dismissed for missing data never
        // registers.
        EventBus.getDefault().registerOnCreate(this@ReceiveClassRewardDialog)
        // Index 0 exists when the dialog comes from show(), which returns early on an empty list.
        mUserPrize!!.prizeList[0].also {
            tvFirstGoodsName.text = it.prizeTitle
            ivFirstGoods.loadImage(it.prizeUrl)
            tvFirstGoodsDesc.text = it.timeLeft
        }
        // With two prizes the second layer shows and the highlight hides; with one prize the
        // highlight shows instead.
        secondGoodsLayer.isVisible = mUserPrize!!.prizeList.size > 1
        ivGoodsHighlight.isVisible = !secondGoodsLayer.isVisible
        if (mUserPrize!!.prizeList.size > 1) {
            mUserPrize!!.prizeList[1].also {
                tvSecondGoodsName.text = it.prizeTitle
                ivSecondGoods.loadImage(it.prizeUrl)
                tvSecondGoodsDesc.text = it.timeLeft
            }
        }
    }

    override fun DialogReceiveClassRewardBinding.setListeners() {
        btnRight.setOnValidClickListener {
            EventBus.getDefault().post("user_avatar_frame_change")
            Toaster.show("已收下")
            dismissAllowingStateLoss()
        }
    }

    // EventBus requires at least one subscriber method on a registered object
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(result: String) {

    }

    override fun onDismiss(dialog: DialogInterface) {
        mListener?.invoke()
        super.onDismiss(dialog)
    }

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    companion object {
        private const val USER_PRIZE_INFO_KEY = "user_prize_info_key"
        fun show(prize: UserPrizeInfo?, fragmentManager: FragmentManager?, onDismissListener: () -> Unit) {
            // Null or empty prizes show nothing, and onDismissListener is then never called.
            if (prize == null) {
                return
            }
            if (prize.prizeList.isEmpty()) {
                return
            }
            val detailDialog = ReceiveClassRewardDialog()
            detailDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.SquareDialogTheme)
            val args = Bundle()
            args.putParcelable(USER_PRIZE_INFO_KEY, prize)
            detailDialog.arguments = args
            detailDialog.mListener = onDismissListener
            detailDialog.showAllowingStateLoss(fragmentManager, "班级奖励弹窗")
        }
    }
}
