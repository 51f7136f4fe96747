/*
 * Shows the about-us settings screen: a version label plus rows that open web pages, the login
 * screen or the feedback activity when tapped. The binding is cast in initControls and kept in
 * mBinding, and setListeners wires nothing while mBinding is still null, so it relies on
 * initControls having run first. Tapping the version label eight times within fifteen seconds
 * opens a password dialog.
 */
package com.youdao.square.fragment.setting

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.square.R
import com.youdao.square.activity.FeedbackActivity
import com.youdao.square.activity.dev.InputPwdDialog
import com.youdao.square.base.fragment.BaseBindingFragment
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.common.router.JumpManager
import com.youdao.square.databinding.FragmentAboutUsBinding

class AboutUsFragment: BaseBindingFragment() {
    private var mBinding: FragmentAboutUsBinding? = null
    /**
     * Holds the last eight tap times on the version label as SystemClock.uptimeMillis values,
     * oldest first; slots stay zero until eight taps have happened.
     */
    private var mHits = LongArray(8)
    override fun initControls(savedInstanceState: Bundle?) {
        // The cast throws if the base class supplies a binding of another type.
        mBinding = binding as FragmentAboutUsBinding
    }

    override fun getLayoutId(): Int = R.layout.fragment_about_us

    override fun setListeners() {
        mBinding?.also { binding ->
            binding.tvVersionCode.text = "1.6.18"
            binding.flIcpNumber.setOnValidClickListener {
                JumpManager.startWebviewActivity(
                    "https://beian.miit.gov.cn",
                    null,
                    true,
                    1
                )
            }
            binding.flAgreement.setOnValidClickListener {
                openWebview("用户服务协议", "https://docs.example/agreement.html")
            }
            binding.flPrivacy.setOnValidClickListener {
                openWebview("隐私保护政策", "https://docs.example/privacy.html")
            }
            binding.flChildrenPrivacy.setOnValidClickListener {
                openWebview("儿童隐私保护", "https://docs.example/childrenprivacy.html")
            }
            binding.flSdk.setOnValidClickListener {
                openWebview("个人信息共享清单", "https://docs.example/sdk.html")
            }
            binding.flPersonalData.setOnValidClickListener {
                // A logged-in user gets the personal data list with their userId put into the
                // query; anyone else is sent to login instead.
                if (YDAccountInfoManager.getInstance().isLogin) {
                    val url = String.format(
                        "https://userinfo.example/?appId=YOUR_APP_ID&userId=%s",
                        YDAccountInfoManager.getInstance().userId
                    )
                    openWebview("个人信息收集清单", url)
                } else {
                    JumpManager.startLoginActivity()
                }
            }
            binding.flHarmful.setOnValidClickListener {
                openWebview("有害信息举报", "https://docs.example/harmful.html")
            }
            binding.flFeedback.setOnValidClickListener {
                startActivity(Intent(requireActivity(), FeedbackActivity::class.java))
            }

            binding.tvVersionCode.setOnClickListener {
                // Drops the oldest time by shifting every slot one place left, which frees the
                // last slot for this tap.
                System.arraycopy(
                    mHits,
                    1, mHits, 0, mHits.size - 1
                )
                //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间相差不超过15000毫秒，即连续点击
                mHits[mHits.size - 1] = SystemClock.uptimeMillis()
                // Example: eight taps at 100000, 101000 … 107000 leave mHits[0] at 100000, which
                // is at least 107000 - 15000 = 92000, so the dialog opens.
                if (mHits[0] >= mHits[mHits.size - 1] - 15000) {
                    InputPwdDialog().show()
                        .onDismiss {
                            // Clearing the history on dismiss means eight fresh taps are needed
                            // again; otherwise one more tap soon after would reopen the dialog at
                            // once.
                            mHits = LongArray(8)
                        }
                }
            }

        }
    }

    override fun readIntent() {
    }

    /**
     * Every document row goes through this helper with the same last argument, 2.
     */
    private fun openWebview(title: String, url: String) {
        JumpManager.startPrivacyPage(context, title, url, 2)
    }
}
