/*
 * Shows a dialog announcing a newly earned achievement. On binding, it requests that achievement's
 * level detail for the given id and chess type, logs the event, and fills in the medal image,
 * title, level and description. The loaded model is kept in a field: the wear button sends its
 * level, and the show-off button shares it, so both depend on the request having succeeded. The
 * companion factories store the id and chess type in the arguments and attach a dismiss callback.
 * On dismiss, that callback runs and a home-status string event is posted.
 */
package com.youdao.square.business.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.fragment.app.DialogFragment
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.http
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.base.utils.setSpan
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.databinding.DialogGetAchievementBinding
import com.youdao.square.business.model.AchievementDetailLevelModel
import com.youdao.square.business.net.BusinessHttpManager
import com.youdao.square.ui.Toaster
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 获得成就弹窗
 */
class GetAchievementDialog() : BaseDialogFragment<DialogGetAchievementBinding>() {
    override fun getDialogWidth(): Int = pt(1334)
    override fun getDialogHeight(): Int = pt(700)

    override fun readIntent() {
        // A missing id becomes an empty string, which is still sent as the request parameter.
        mAchievementId = arguments?.getString(ACHIEVEMENT_ID_KEY) ?: ""
    }

    var mAchievementDetailLevelModel: AchievementDetailLevelModel? = null // 接口返回的成就详情
    /**
     * This is lazy, so the arguments are read on first use. A null chess stored by the factory
     * falls back to SquareUtils.getCurChess(), and the !! throws if that is null too.
     */
    private val curChess: String by lazy { (arguments?.getString(CUR_CHESS_KEY) ?: SquareUtils.getCurChess())!! }

    private var mAchievementId: String = ""
    override fun DialogGetAchievementBinding.initBinding(savedInstanceState: Bundle?) {
        EventBus.getDefault().registerOnCreate(this@GetAchievementDialog)

        http<AchievementDetailLevelModel> {
            url = BusinessHttpConsts.MAX_ACHIEVEMENT_DETAIL
            params {
                "achievementId" to mAchievementId
                "chessType" to curChess
            }
            onSuccess {
                LogUtils.action(
                    "get_achievement",
                    "achievement_name" to it.title,
                    "achievement_level" to "level${it.level}"
                )
                mAchievementDetailLevelModel = it
                ivAchievementMedal.loadImage(it.image)
                tvAchievementTitle.setText(it.title)
                // For example, level 3 is shown as "LV3".
                tvAchievementLevel.setText("LV%d".format(it.level))
                tvDesc.setText(SpannableStringBuilder(it.description).apply {
                    // This applies #FF2800 to it.condition within the description text.
                    setSpan(it.condition, Color.parseColor("#FF2800")) {}
                })
            }
            // The guard skips the toast and dismissal when the host activity is finishing or
            // destroyed, or the fragment is no longer added.
            onFailure { _, _ ->
                if (activity?.isFinishing != true && activity?.isDestroyed != true && isAdded) {
                    Toaster.show("请求失败")
                    // dismissAllowingStateLoss avoids the exception a plain dismiss throws once
                    // the host state has been saved.
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun DialogGetAchievementBinding.setListeners() {
        ivClose.setOnValidClickListener {
            dismissAllowingStateLoss()
        }
        btnApplyAchievement.setOnValidClickListener {
            // The level passed here is null until the detail request has succeeded.
            BusinessHttpManager.wearAchievement(
                curChess,
                mAchievementId,
                mAchievementDetailLevelModel?.level,
                btnApplyAchievement
            ) {
                // The button is disabled before dismissing, so a second tap during closing has no
                // effect.
                btnApplyAchievement.isEnabled = false
                this@GetAchievementDialog.dismissAllowingStateLoss()
            }
        }
        btnShowOff.setOnValidClickListener {
            // Before the detail loads, tapping this button does nothing.
            mAchievementDetailLevelModel?.let {
                LogUtils.click(
                    "成就炫耀一下",
                    mutableMapOf(
                        "achievement_name" to tvAchievementTitle.text.toString(),
                        "trigger_timming" to "获得成就弹窗"
                    )
                )
                ShareViewDialog.show(it, this@GetAchievementDialog.activity?.supportFragmentManager)
            }
        }
    }

    /**
     * This is set only by the factory, which defaults it to an empty lambda.
     */
    private var mOnDismissListener: (() -> Unit)? = null
    override fun onDismiss(dialog: DialogInterface) {
        mOnDismissListener?.invoke()
        // This is posted on every dismissal, including the one triggered by a failed request.
        EventBus.getDefault().post("event_update_home_msg_status")
        super.onDismiss(dialog)
    }

    // EventBus 注册时要求至少有一个订阅方法
    @Subscribe
    fun onEvent(event: String) {
    }

    companion object {
        private const val ACHIEVEMENT_ID_KEY = "achievement_id_key"
        private const val CUR_CHESS_KEY = "cur_chess_key"
        fun newInstance(
            achievementId: String,
            onDismissListener: (() -> Unit) = {},
        ): GetAchievementDialog {
            // This reads the current chess when the dialog is created, so later changes to that
            // setting don't affect this dialog.
            return newInstance(SquareUtils.getCurChess(), achievementId, onDismissListener)
        }

        fun newInstance(
            curChess: String?,
            achievementId: String,
            onDismissListener: (() -> Unit) = {},
        ): GetAchievementDialog {
            val fragment = GetAchievementDialog()
            val args = Bundle().apply {
                putString(ACHIEVEMENT_ID_KEY, achievementId)
                putString(CUR_CHESS_KEY, curChess)
            }
            fragment.arguments = args
            // The listener is a plain field, not part of the Bundle, so only this instance carries
            // it.
            fragment.mOnDismissListener = onDismissListener

            // The style must be set before the dialog is created, which is why it is applied here
            // in the factory.
            fragment.setStyle(DialogFragment.STYLE_NORMAL, com.youdao.square.ui.R.style.SquareDialogTheme)
            return fragment
        }
    }
}
