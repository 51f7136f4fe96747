/*
 * Shows a full-width reward overlay that cannot be cancelled, for a check-in award or a ranking
 * award, built from a CheckInItemModel passed in the fragment arguments. newInstance packs the
 * model, the rank flag and the cycle serial into a Bundle. readIntent copies them into fields, and
 * initBinding reads those fields to draw the image, name, description and title and to wire the
 * buttons. Every button logs through clickLog and then dismisses, and onDismiss then runs the
 * callback given to newInstance. The dialog registers on EventBus in initBinding and unregisters
 * in onDestroy.
 */
package com.youdao.square.business.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.github.florent37.viewanimator.ViewAnimator
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.databinding.DialogCheckInSuccessBinding
import com.youdao.square.business.model.task.CheckInItemModel
import com.youdao.square.business.model.task.RankAward
import com.youdao.square.ui.Toaster
import com.youdao.tools.AdaptScreenUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 任务（签到、上榜）
 * 奖励蒙层 CheckInSuccessDialog
 */
class CheckInSuccessDialog :
    BaseDialogFragment<DialogCheckInSuccessBinding>() {

    private var mCheckInModel: CheckInItemModel? = null
    /**
     * Set only by newInstance and kept out of the arguments Bundle, so it stays null unless the
     * dialog was built there.
     */
    private var mDismissListener: (() -> Unit)? = null
    private var mIsRankRewardDialog = false
    /**
     * Starts at 1, the same as the fallback in readIntent, and is sent as cycle_serial only in
     * check-in click logs.
     */
    private var mCycleSerial = 1
    /**
     * initBinding overwrites this from mIsRankRewardDialog before any log call reads it.
     */
    private var mDialogName = "奖励蒙层"

    companion object {
        private const val CHECK_IN_MODEL = "check_in_model"
        private const val CHECK_IN_CYCLE_SERIAL = "check_in_cycle_serial"
        private const val IS_RANK_REWARD_DIALOG = "is_rank_reward_dialog"

        @JvmStatic
        fun newInstance(
            model: CheckInItemModel,
            isRankRewardDialog: Boolean = false,
            cycleSerial: Int,
            onDismissListener: () -> Unit = {}
        ): CheckInSuccessDialog {
            val checkInItemDialog = CheckInSuccessDialog()
            val bundle = Bundle()
            bundle.putSerializable(CHECK_IN_MODEL, model)
            bundle.putBoolean(IS_RANK_REWARD_DIALOG, isRankRewardDialog)
            bundle.putInt(CHECK_IN_CYCLE_SERIAL, cycleSerial)
            checkInItemDialog.arguments = bundle
            checkInItemDialog.mDismissListener = onDismissListener
            // Back presses and outside taps do not close the dialog, so only the dismiss calls in
            // the button handlers close it.
            checkInItemDialog.isCancelable = false
            checkInItemDialog.setStyle(STYLE_NORMAL, R.style.SquareDialogTheme)
            return checkInItemDialog
        }
    }

    override fun getDialogHeight() = AdaptScreenUtils.pt2Px(718f)

    /**
     * -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
     */
    override fun getDialogWidth() = -1

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs before the base class handles the dismiss.
        mDismissListener?.invoke()
        super.onDismiss(dialog)
    }

    override fun readIntent() {
        mCheckInModel = arguments?.getSerializable(CHECK_IN_MODEL) as? CheckInItemModel
        // The elvis fallback covers a null arguments Bundle as well as a missing key.
        mCycleSerial = arguments?.getInt(CHECK_IN_CYCLE_SERIAL, 1) ?: 1
        mIsRankRewardDialog = arguments?.getBoolean(IS_RANK_REWARD_DIALOG, false) ?: false
    }

    override fun DialogCheckInSuccessBinding.initBinding(
        savedInstanceState: Bundle?
    ) {
        // With no model the method returns before EventBus registration, so nothing is drawn or
        // logged.
        val item = mCheckInModel ?: return
        initEventBus()

        //设置弹窗名
        mDialogName = if (mIsRankRewardDialog) "上榜奖励蒙层" else "奖励蒙层"

        //背景 - 固定的本地资源
        ivBg.loadImage(resId = R.drawable.bg_check_in_success)

        //弹窗展示埋点
        if (mIsRankRewardDialog) {
            // Only rank dialogs attach the reward content to the show log.
            LogUtils.dialog(mDialogName, "reward_content" to item.goodsName.orEmpty())
        } else LogUtils.dialog(mDialogName)

        //动画播放
        ViewAnimator.animate(flGoods)
            .scale(1.7f, 1.0f)
            .duration(1000)
            .startDelay(100)
            .start()
            .attachLifecycle(this@CheckInSuccessDialog)

        //商品图
        Glide.with(mContext).load(item.shelvesUrl).into(ivGoods)
        //商品名
        tvGoodsName.text = item.goodsName

        // Chooses the buttons. awardType 1 shows one button. Any other type with categoryId 4 also
        // shows one button. Anything else shows two buttons. For example, awardType 2 with
        // categoryId 1 gets both buttons.
        if (item.awardType == 1) { //只显示"收下"按钮
            btnLeft.visibility = View.GONE
            btnRight.text = "收下"
            btnRight.setOnValidClickListener {
                clickLog("收下", item.goodsName.orEmpty())
                dismiss()
            }
        } else {
            btnLeft.text = "收入背包"
            btnRight.text = "装备使用"
            if (item.categoryId == 4L) { //此分类只显示"收下"按钮
                btnLeft.visibility = View.GONE
                btnRight.text = "收下"
                btnRight.setOnValidClickListener {
                    clickLog("收下", item.goodsName.orEmpty())
                    dismiss()
                }
            } else {
                btnLeft.setOnValidClickListener {
                    clickLog(btnLeft.text.toString(), item.goodsName.orEmpty())
                    dismiss()
                }
                btnRight.setOnValidClickListener {
                    clickLog("装备使用", item.goodsName.orEmpty())
                    // Both callbacks dismiss, so the dialog closes whether equipping succeeds or
                    // fails. Only a category 1 success posts the avatar-frame event.
                    FunctionManager.getInstance().applyGoods(
                        item.goodsId,
                        {
                            if (item.categoryId == 1L) {
                                //刷新自己的头像
                                EventBus.getDefault().post("user_avatar_frame_change")
                            }
                            Toaster.show("使用成功")
                            dismiss()
                        },
                        {
                            Toaster.show("使用失败，请在背包中重试")
                            dismiss()
                        }
                    )
                }
            }
        }

        //商品描述
        tvGoodsDesc.text = item.reminder.orEmpty()

        // The title and rank number follow the model's runtime type, not the isRankRewardDialog
        // flag that drives logging.
        if (item is RankAward) {
            //上榜奖励,标题为上榜奖励,展示名次
            Glide.with(mContext).load(R.drawable.tv_rank_award_title).into(ivDialogTitle)
            tvRankNum.visibility = View.VISIBLE
            tvRankNum.text = item.rank.toString()
        } else {
            //签到奖励
            Glide.with(mContext).load(R.drawable.tv_check_in_success).into(ivDialogTitle)
            tvRankNum.visibility = View.GONE
        }
    }

    private fun initEventBus() {
        // Keeps EventBus from registering twice if initBinding runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun DialogCheckInSuccessBinding.setListeners() {

    }

    private fun clickLog(clickLocation: String, rewardContent: String) {
        // Rank clicks log only the dialog name; rewardContent and the cycle serial go only into
        // check-in click logs.
        if (mIsRankRewardDialog) {
            LogUtils.click(
                clickLocation,
                mutableMapOf("dialog_name" to mDialogName)
            )
        } else {
            LogUtils.click(
                clickLocation, mutableMapOf(
                    "dialog_name" to mDialogName,
                    "reward_content" to rewardContent,
                    "cycle_serial" to mCycleSerial.toString()
                )
            )

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(result: String) {


    }

    override fun onDestroy() {
        // Pairs with the register call in initBinding.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
