/*
 * Screen where the user sends feedback. submit trims both fields and refuses empty content with a
 * toast, then POSTs content and contact as parameters through the http builder. The target is
 * chosen on each submit from a stored preference, so flipping the switch takes effect without
 * reopening the screen. Success toasts and closes the screen; failure toasts the message and
 * leaves the text for another try.
 */
package com.youdao.square.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.youdao.square.R
import com.youdao.square.base.activity.BaseBindingActivity
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.http
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.common.constant.HttpConsts
import com.youdao.square.databinding.ActivityFeedbackBinding
import com.youdao.square.ui.Toaster
import com.youdao.tools.PreferenceUtil

/**
 * 意见反馈: sends the user's text (and an optional contact) to the feedback form service; the
 * developer-mode switch "意见反馈测试服" sends it to the test form instead.
 */
@Route(path = "/square/activity/FeedbackActivity")
class FeedbackActivity : BaseBindingActivity() {

    private var mBinding: ActivityFeedbackBinding? = null

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun readIntent() {
    }

    override fun initControls(savedInstanceState: Bundle?) {
        mBinding = binding as ActivityFeedbackBinding
    }

    override fun setListeners() {
        mBinding?.run {
            ivBack.setOnValidClickListener { finish() }
            tvFeedbackSubmit.setOnValidClickListener {
                // Contact is not checked; an empty one is still put in the params.
                submit(etFeedbackContent.text.toString().trim(), etFeedbackContact.text.toString().trim())
            }
        }
    }

    private fun submit(content: String, contact: String) {
        if (content.isEmpty()) {
            Toaster.show("请输入反馈内容")
            return
        }
        http<String> {
            // The preference defaults to false, so without the developer switch feedback goes to
            // FORM_ONLINE.
            url = if (PreferenceUtil.getBoolean("dev_mode_use_form_test", false)) HttpConsts.FORM_TEST else HttpConsts.FORM_ONLINE
            method = NetworkRequest.Method.POST
            params {
                "content" to content
                "contact" to contact
            }
            onSuccess {
                Toaster.show("提交成功，感谢您的反馈")
                finish()
            }
            onFailure { _, msg ->
                Toaster.show("提交失败：$msg")
            }
        }
    }
}
