package com.youdao.square.business.net

import com.youdao.square.ui.Toaster

internal class BusinessHttpManagerChangeFollowOnSuccessClosure(
    private val relationStatus: Int,
    private val onSuccess: (followRelation: Int) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Statuses 0 and 1 become 2 after following, 2 and 3 become -2 after unfollowing, and any
        // other status yields 2 without a toast.
        val followRelation = when (relationStatus) {
            0, 1 -> {
                Toaster.show("关注成功")
                2
            }

            2, 3 -> {
                Toaster.show("取消关注成功")
                -2
            }

            else -> 2
        }
        onSuccess(followRelation)
    }
}
