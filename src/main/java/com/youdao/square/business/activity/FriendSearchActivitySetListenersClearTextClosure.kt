package com.youdao.square.business.activity

import android.view.View
import com.youdao.square.base.utils.Utils
import com.youdao.square.business.databinding.ActivityFriendSearchBinding

internal class FriendSearchActivitySetListenersClearTextClosure(private val binding: ActivityFriendSearchBinding) :
    (View?) -> Unit {
    /**
     * Clears the query and reopens the keyboard on the search field after 10 ms.
     */
    override fun invoke(v: View?) {
        binding.etSearch.setText("")
        Utils.showInputMethod(binding.etSearch, 10L)
    }
}
