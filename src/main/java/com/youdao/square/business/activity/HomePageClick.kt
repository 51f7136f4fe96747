/*
 * Click handler that opens the home page dialog for one friend entry.
 */
package com.youdao.square.business.activity

import android.view.View
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.business.model.friend.FriendItemModel

internal class HomePageClick(private val bean: FriendItemModel) : (View) -> Unit {
    override fun invoke(view: View) {
        // Only the bean's userId is used; the clicked view is ignored.
        SquareUtils.showHomePageDialog(bean.userId)
    }
}
