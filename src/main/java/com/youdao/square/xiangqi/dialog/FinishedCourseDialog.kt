/*
 * Shows a course-completion certificate with the user's nickname and a finish date. The companion
 * show() puts a timestamp into the arguments, readIntent copies it into mTimestamp, and
 * initBinding splits its formatted form into year, month and day fields. A zero timestamp closes
 * the dialog before anything is drawn or saved. The share button turns the certificate frame into
 * a bitmap for the share dialog, while confirm and close only dismiss.
 */
package com.youdao.square.xiangqi.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.dialog.ShareViewDialog
import com.youdao.square.business.tools.ImgUtils
import com.youdao.square.userinfo.UserInfo
import com.youdao.square.xiangqi.R
import com.youdao.square.xiangqi.activity.XiangQiCourseActivity
import com.youdao.square.xiangqi.databinding.DialogFinishedCourseBinding
import com.youdao.tools.DateUtils
import com.youdao.tools.PreferenceUtil

/**
 * 中象结课证书
 */
class FinishedCourseDialog : BaseDialogFragment<DialogFinishedCourseBinding>() {

    /**
     * Completion timestamp read from the arguments; 0 means none was supplied, and initBinding
     * then dismisses straight away.
     */
    private var mTimestamp: Long = 0

    override fun getDialogHeight() = pt(686)

    override fun getDialogWidth() = -1

    override fun readIntent() {
        arguments?.apply {
            // Keeps the current value, 0, when the key is missing.
            mTimestamp = getLong(FINISHED_COURSE_TIME_KEY, mTimestamp)
        }
    }

    override fun DialogFinishedCourseBinding.initBinding(savedInstanceState: Bundle?) { val binding = this
        if (mTimestamp == 0L) {
            dismissAllowingStateLoss()
            return
        }
        // Saved only after the zero check, so a dialog closed for lack of a timestamp is not
        // recorded as shown.
        PreferenceUtil.putBoolean(XiangQiCourseActivity.HAVE_SHOWED_CERTIFICATE, true)

        LogUtils.dialog("中象结课证书")
        binding.tvUserNickname.text = UserInfo.getInstance().userNickname

        val simpleDate = DateUtils.getSimpleDate(mTimestamp, "yyyyMMdd")

        // The yyyyMMdd string is split at fixed offsets: characters 0–3 are the year, 4–5 the
        // month and 6–7 the day.
        binding.tvFinishedYear.text = simpleDate.subSequence(0, 4)
        binding.tvFinishedMonth.text = simpleDate.subSequence(4, 6)
        binding.tvFinishedDay.text = simpleDate.subSequence(6, 8)
    }

    override fun DialogFinishedCourseBinding.setListeners() { val binding = this
        binding.btnConfirm.setOnValidClickListener {
            dismissAllowingStateLoss()
        }
        binding.btnShare.setOnValidClickListener {
            LogUtils.click("中象结课证书分享")
            // Captures flCertificate as it is currently laid out, so the shared image matches what
            // is on screen.
            ShareViewDialog.show(ImgUtils.viewToBitmap(mBinding.flCertificate), activity)
        }
        binding.ivClose.setOnValidClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {

        private const val FINISHED_COURSE_TIME_KEY = "finished_course_time_key"

        fun show(timestamp: Long?, fragmentManager: FragmentManager) {
            // A null timestamp returns early, so the caller gets no dialog at all rather than an
            // empty certificate.
            timestamp ?: run {
                return
            }
            val finishedCourseDialog = FinishedCourseDialog()
            val bundle = Bundle()
            bundle.putLong(FINISHED_COURSE_TIME_KEY, timestamp!!)
            finishedCourseDialog.arguments = bundle

            finishedCourseDialog.setStyle(STYLE_NORMAL, R.style.SquareDialogTheme)

            finishedCourseDialog.showAllowingStateLoss(fragmentManager, "结课证书弹窗")
        }
    }
}
