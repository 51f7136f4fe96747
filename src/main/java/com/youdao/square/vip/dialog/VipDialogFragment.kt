/*
 * Shows a VIP upsell dialog that the back key and outside taps cannot close. Its title, subtitle,
 * page name and two flags travel in the arguments Bundle, while the click callbacks are set
 * directly on fields. The companion factories build that Bundle, and readIntent copies it into
 * fields. Next, initView adjusts the title, logs the impression and fills the views. Finally,
 * setListeners wires the exit, join and close buttons, each of which dismisses the dialog after
 * running its callback.
 */
package com.youdao.square.vip.dialog

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.userinfo.userInfo
import com.youdao.square.vip.R
import com.youdao.square.vip.databinding.DialogVipBinding

class VipDialogFragment : BaseDialogFragment<DialogVipBinding>() {

    /**
     * Run by both the exit and close buttons before dismissal; null means no callback.
     */
    private var mDialogCancelListener: (() -> Unit)? = null
    private var mIsShowExitBtn = false
    private var mIsAnimateCourse = false
    /**
     * Defaults to opening the VIP page; the factories replace it with the caller's lambda.
     */
    private var mBtnClickListener: () -> Unit = { JumpRouterManager.getInstance().startVipPage() }
    /**
     * Stays DEFAULT_TITLE only when the arguments carry no title; initView may replace it for
     * lapsed members.
     */
    private var mTitle: String = DEFAULT_TITLE
    private var mSubTitle: String = DEFAULT_SUB_TITLE
    /**
     * Empty means initView logs without a page name.
     */
    private var mPageName: String = ""

    companion object {
        const val TITLE_KEY = "title"
        const val SUB_TITLE_KEY = "sub_title"
        const val PAGE_NAME = "page_name"
        const val DEFAULT_TITLE = "成为SVIP"
        const val DEFAULT_SUB_TITLE = "成为会员可使用以下权益"
        const val IS_SHOW_EXIT_BTN = "is_show_exit_btn"
        const val IS_ANIMATE_COURSE = "is_animate_course"

        /**
         * @param title 标题
         * @param subTitle 副标题
         * @param pageName 页面名称, 用于打点
         */
        @JvmStatic
        fun newInstance(
            title: String,
            subTitle: String,
            pageName: String,
            btnOnClickListener: () -> Unit = { JumpRouterManager.getInstance().startVipPage() },
            dialogCancelListener: (() -> Unit)? = null
        ): VipDialogFragment {
            // Unlike show, this leaves the exit button and animation course flags out of the
            // Bundle, so readIntent sees false for both; the caller must show the returned dialog
            // itself.
            val dialog = VipDialogFragment()
            val args = Bundle()
            args.putString(TITLE_KEY, title)
            args.putString(SUB_TITLE_KEY, subTitle)
            args.putString(PAGE_NAME, pageName)
            dialog.arguments = args
            dialog.mDialogCancelListener = dialogCancelListener
            dialog.mBtnClickListener = btnOnClickListener
            // Turns off back-press and outside-touch dismissal, so only the buttons close the
            // dialog.
            dialog.isCancelable = false
            dialog.setStyle(STYLE_NORMAL, com.youdao.square.ui.R.style.SquareDialogTheme)
            return dialog
        }

        /**
         * @param title 标题
         * @param subTitle 副标题
         */
        @JvmStatic
        fun newInstance(
            title: String,
            subTitle: String,
            btnOnClickListener: () -> Unit = { JumpRouterManager.getInstance().startVipPage() },
            dialogCancelListener: (() -> Unit)? = null
        ): VipDialogFragment {
            // Passes an empty page name, which sends initView down the logging branch without it.
            return newInstance(title, subTitle, "", btnOnClickListener, dialogCancelListener)
        }


        /**
         * @param fragmentManager 不传递会直接 return
         * @param title 标题
         * @param subTitle 副标题
         * @param isShowExitBtn 如果展示，那么就会覆盖掉关闭按钮，使用新的页面退出按钮
         * @param dialogCancelListener 关闭弹窗时的回调
         */
        fun show(
            fragmentManager: FragmentManager?,
            title: String,
            subTitle: String,
            pageName: String,
            isShowExitBtn: Boolean = false,
            isAnimateCourse: Boolean = false,
            dialogCancelListener: (() -> Unit)? = null,
            btnOnClickListener: () -> Unit = { JumpRouterManager.getInstance().startVipPage() },
        ) {
            // With no manager, nothing is built or shown and no callback runs.
            if (fragmentManager == null) {
                return
            }
            val dialog = VipDialogFragment()
            val args = Bundle()
            args.putString(TITLE_KEY, title)
            args.putString(SUB_TITLE_KEY, subTitle)
            args.putString(PAGE_NAME, pageName)
            args.putBoolean(IS_SHOW_EXIT_BTN, isShowExitBtn)
            args.putBoolean(IS_ANIMATE_COURSE, isAnimateCourse)
            dialog.arguments = args
            dialog.mDialogCancelListener = dialogCancelListener
            dialog.mBtnClickListener = btnOnClickListener
            dialog.isCancelable = false
            dialog.setStyle(STYLE_NORMAL, com.youdao.square.ui.R.style.SquareDialogTheme)
            // Allowing state loss lets the dialog be committed even after the host has saved its
            // state.
            dialog.showAllowingStateLoss(fragmentManager, "会员弹窗")
        }
    }

    override fun readIntent() {
        // Each value falls back to its default when arguments are null or lack the key.
        mTitle = arguments?.getString(TITLE_KEY) ?: DEFAULT_TITLE
        mSubTitle = arguments?.getString(SUB_TITLE_KEY) ?: DEFAULT_SUB_TITLE
        mPageName = arguments?.getString(PAGE_NAME) ?: ""
        mIsShowExitBtn = arguments?.getBoolean(IS_SHOW_EXIT_BTN, false) ?: false
        mIsAnimateCourse = arguments?.getBoolean(IS_ANIMATE_COURSE, false) ?: false
    }

    override fun DialogVipBinding.initBinding(savedInstanceState: Bundle?) {
        initView(this)
    }

    override fun DialogVipBinding.setListeners() {
        btnExit.setOnValidClickListener {
            // The cancel callback runs before the host activity is finished.
            mDialogCancelListener?.invoke() ?: Unit
            // -1 equals Activity.RESULT_OK, so whoever started the host activity receives a
            // success result even though the user exited.
            activity?.setResult(-1)
            activity?.finish()
            dismissAllowingStateLoss()
        }

        btnForMembership.setOnValidClickListener {
            // The callback runs first, and dismissal follows whatever it does, including starting
            // another screen.
            mBtnClickListener()
            dismissAllowingStateLoss()
        }

        ivClose.setOnValidClickListener {
            mDialogCancelListener?.invoke() ?: Unit
            dismissAllowingStateLoss()
        }
    }

    private fun initView(binding: DialogVipBinding) {
        // Lapsed SVIP users get a fixed expired title unless this is the animation course case;
        // the change happens before logging, so the logged title is the replaced one.
        if (userInfo.wasSvip && !mIsAnimateCourse) {
            mTitle = "SVIP已过期"
        }

        // For example, an animation course dialog whose subtitle equals the SVIP text gives svip,
        // any other subtitle gives vip, and a non-course dialog gives null, which is logged as an
        // empty string.
        val type = when {
            !mIsAnimateCourse -> null
            mSubTitle == "成为SVIP，可免费观看全部动画课" -> "svip"
            else -> "vip"
        }

        if (mPageName.isNotEmpty()) {
            LogUtils.dialog(mPageName, mTitle, "vip_type" to (type ?: ""))
        } else {
            LogUtils.dialog(mTitle, "vip_type" to (type ?: ""))
        }

        // Posting defers the span until tvTitle has been measured, because the gradient height
        // comes from measuredHeight, which is 0 before layout.
        binding.tvTitle.post {
            val titleSpan = object : CharacterStyle() {
                override fun updateDrawState(tp: TextPaint) {
                    // Full alpha keeps the shader colors opaque regardless of the text color's
                    // alpha.
                    tp.alpha = 255
                    // Runs vertically from the top to the bottom of the view; CLAMP repeats the
                    // edge colors outside that range.
                    tp.shader = LinearGradient(
                        0f, 0f, 0f, binding.tvTitle.measuredHeight.toFloat(),
                        Color.parseColor("#F09879"), Color.parseColor("#912E22"),
                        Shader.TileMode.CLAMP
                    )
                }
            }

            binding.tvTitle.text = SpannableString(mTitle).also {
                // The span covers the whole title.
                it.setSpan(titleSpan, 0, mTitle.length, 0)
            }
        }

        binding.tvSubTitle.text = mSubTitle
        // The exit and close buttons never show together: exit appears only when the flag is set,
        // and close appears otherwise.
        binding.btnExit.isVisible = mIsShowExitBtn
        binding.ivClose.isVisible = !mIsShowExitBtn
        // Each benefit panel follows its own SquareUtils flag independently.
        binding.goVipBenefits.goVipBenefits.isVisible = SquareUtils.isGo
        binding.chessVipBenefits.chessVipBenefits.isVisible = SquareUtils.isChess
        binding.xiangqiVipBenefits.xiangqiVipBenefits.isVisible = SquareUtils.isXiangqi

        // Only for this exact subtitle does the go benefits panel swap its special practice image
        // to ic_ending_game.
        if (mSubTitle == "成为会员，免费学习全部珍珑棋局内容") {
            binding.goVipBenefits.ivSpecialPractice.loadImage(
                placeholder = R.drawable.ic_ending_game
            )
        }
    }

    /**
     * Both dimensions report WRAP_CONTENT instead of a fixed size.
     */
    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

}
