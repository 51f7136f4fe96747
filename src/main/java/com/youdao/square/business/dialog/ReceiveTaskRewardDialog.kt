/*
 * Shows a dialog for claiming a task reward, described by a TimeLimitedRewardItemModel. show()
 * stores the model in the arguments Bundle and shows the dialog, and readIntent reads it back into
 * mReward. initBinding then picks the image, name, count and button texts from the reward type,
 * and setListeners wires up the buttons. Goods rewards (type 2) get an extra button that equips
 * the item through FunctionManager.applyGoods and closes the dialog when that succeeds. Whatever
 * the caller passes as onDismissListener runs from onDismiss.
 */
package com.youdao.square.business.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.github.florent37.viewanimator.ViewAnimator
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.databinding.DialogReceiveTaskRewardBinding
import com.youdao.square.business.model.task.TimeLimitedRewardItemModel
import com.youdao.square.ui.Toaster
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description： 领取任务奖励弹窗
 */
class ReceiveTaskRewardDialog : BaseDialogFragment<DialogReceiveTaskRewardBinding>() {

    companion object {

        private const val REWARD_MODEL_KEY = "reward_model_key"

        /**
         * @param fragmentManager dialog展示的fragment管理器
         * @param reward 奖励模型
         * @param onDismissListener dialog关闭回调
         */
        fun show(
            fragmentManager: FragmentManager,
            reward: TimeLimitedRewardItemModel,
            onDismissListener: () -> Unit = {},
        ) {
            val dialog = ReceiveTaskRewardDialog()
            dialog.setStyle(STYLE_NORMAL, R.style.SquareDialogTheme)
            // The callback is kept only in this instance's field, while the reward travels through
            // the arguments Bundle.
            dialog.mOnDismissListener = onDismissListener
            val bundle = Bundle()
            // Stored as a Parcelable under REWARD_MODEL_KEY so that readIntent can read it back
            // from arguments.
            bundle.putParcelable(REWARD_MODEL_KEY, reward)
            dialog.arguments = bundle
            dialog.showAllowingStateLoss(fragmentManager, "领取奖励弹窗")
        }

        /**
         * @param fragmentManager dialog展示的fragment管理器
         * @param goods 商品数据字符串
         * @param onDismissListener dialog关闭回调
         */
        fun show(
            fragmentManager: FragmentManager,
            goods: String,
            onDismissListener: () -> Unit = {},
        ) {
            // Wraps the goods string into a model with goodsReward and hands it to the model-based
            // overload.
            show(fragmentManager, TimeLimitedRewardItemModel.goodsReward(goods), onDismissListener)
        }
    }

    /**
     * Stays null unless it is set through show; it is called from onDismiss.
     */
    private var mOnDismissListener: (() -> Unit)? = null

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        // The height is a fixed pt-scaled value, while the width from getDialogWidth fills the
        // parent.
        return pt(718)
    }

    override fun readIntent() {
        arguments?.apply {
            // If the key is missing or holds null, mReward stays uninitialized, and the guard in
            // initBinding handles that case.
            getParcelable<TimeLimitedRewardItemModel>(REWARD_MODEL_KEY)?.let {
                mReward = it
            }
        }
    }

    lateinit var mReward: TimeLimitedRewardItemModel

    override fun DialogReceiveTaskRewardBinding.initBinding(savedInstanceState: Bundle?) {
        EventBus.getDefault().registerOnCreate(this@ReceiveTaskRewardDialog)
        ivBg.loadImage(resId = R.drawable.bg_check_in_success)
        // Shrinks the goods container from 1.7x to normal size over 1000 ms, with the animation
        // tied to this dialog's lifecycle.
        ViewAnimator.animate(flGoods)
            .scale(1.7f, 1.0f)
            .duration(1000)
            .start()
            .attachLifecycle(this@ReceiveTaskRewardDialog)

        // Without a reward model the dialog closes at once, because every line below reads
        // mReward.
        if (!this@ReceiveTaskRewardDialog::mReward.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        // Judging by the drawables, type 0 is active points, 1 is coins, 2 is goods and 3 is SVIP;
        // any other type loads no image.
        when (mReward.type) {
            0 -> ivGoods.loadImage(resId = R.drawable.ic_reward_active)
            1 -> ivGoods.loadImage(resId = R.drawable.ic_reward_coin)
            2 -> {
                btnRight.text = "装备使用"
                if (mReward.goods == null) {
                    ivGoods.loadImage(resId = R.drawable.ic_reward_goods)
                } else {
                    // For goods with categoryId 5 the shelvesUrl image is shown, and for any other
                    // category the resultUrl image.
                    val goods = mReward.goods ?: return
                    ivGoods.loadImage(
                        thumbnail = if (goods.categoryId == 5L) goods.detail.shelvesUrl else goods.detail.resultUrl
                    )
                }
            }
            3 -> ivGoods.loadImage(resId = R.drawable.ic_reward_svip)
        }

        tvGoodsName.text = mReward.rewardName
        // For example, type 0 with rewardCount 3 shows only the left button and "x3", while type 2
        // shows both buttons and hides the count.
        btnRight.isVisible = mReward.type == 2
        btnLeft.text = if (mReward.type == 2) "收入背包" else "收下"
        tvGoodsCount.isVisible = mReward.type == 0
        tvGoodsCount.text = String.format("x%d", mReward.rewardCount)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(result: String) {

    }

    override fun DialogReceiveTaskRewardBinding.setListeners() {
        btnLeft.setOnValidClickListener { dismissAllowingStateLoss() }
        btnRight.setOnValidClickListener {
            // Equipping needs a goods id, so if goods is null the click does nothing.
            val goodsId = mReward.goods?.id ?: return@setOnValidClickListener
            FunctionManager.getInstance().applyGoods(
                goodsId = goodsId,
                onSuccess = {
                    if (mReward.goods?.categoryId == 1L) {
                        // When the equipped goods has categoryId 1, this event is posted so that
                        // EventBus subscribers learn of the change.
                        EventBus.getDefault().post("user_avatar_frame_change")
                    }
                    Toaster.show("装备成功")
                    dismissAllowingStateLoss()
                },
                onFailure = {
                    Toaster.show("装备失败")
                }
            )
        }
    }

    override fun onDismiss(
        dialog: DialogInterface,
    ) {
        // The caller's callback runs before the superclass's own dismiss handling.
        mOnDismissListener?.invoke()
        super.onDismiss(dialog)
    }

}
