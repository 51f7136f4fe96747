package com.youdao.square.business.fragment

import androidx.fragment.app.FragmentActivity
import com.youdao.square.business.dialog.ChangeNicknameDialog

internal class HomePageFragmentSetListenersChangeNicknameClosure(private val fragment: HomePageFragment) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // Builds the nickname dialog from the fragment context. The activity argument is not used.
        ChangeNicknameDialog(fragment.mContext)
    }
}
