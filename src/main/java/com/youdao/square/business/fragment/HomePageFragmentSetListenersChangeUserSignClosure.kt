package com.youdao.square.business.fragment

import androidx.fragment.app.FragmentActivity
import com.youdao.square.business.databinding.FragmentHomePageBinding
import com.youdao.square.business.dialog.ChangeUserSignDialog

/**
 * 点击修改签名时候的回调事件
 */
internal class HomePageFragmentSetListenersChangeUserSignClosure(private val fragment: HomePageFragment, private val binding: FragmentHomePageBinding) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        ChangeUserSignDialog(fragment.mContext).run {
            // 修改完签名之后的回调
            mOnDismissListener = { sign: String ->
                fragment.mHomePageViewMode.mHomePageModel?.userInfo?.bio = sign
                binding.tvUserSign.text = sign
            }
        }
    }
}
