package com.youdao.square.business.fragment

import android.view.View
import com.youdao.square.business.databinding.FragmentCheckInBinding
import com.youdao.tools.Logcat

/**
 * 显示Loading并打印错误信息
 */
internal class CheckInFragmentInitBindingCheckInListFailureClosure(
    private val binding: FragmentCheckInBinding
) : ((String, String) -> Unit) {
    /**
     * Any failure code shows the loading text rather than an error view; the code and message are
     * only logged.
     */
    override fun invoke(code: String, msg: String) {
        binding.tvLoading.visibility = View.VISIBLE
        Logcat.d("CheckInFragment", "code: $code, msg: $msg")
    }
}
