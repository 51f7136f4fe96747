/*
 * Holds one sub-task of a time-limited task and decides how to act on its link. Share pages open a
 * share dialog, ydsquare links route inside the app by page code, and https links open a web view.
 */
package com.youdao.square.business.model.task

import android.net.Uri

import androidx.fragment.app.FragmentManager

import com.youdao.square.base.commoninterface.JumpRouter
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.business.dialog.ShareDialog

data class TimeLimitedTaskItemModel(
    val id: String,
    val times: Int,
    val timesRequired: Int,
    val type: Int,
    val linkUrl: String?,
    val name: String,
    val activeReward: Int,
    var status: Int
) {
    /**
     * True only when linkUrl has a pageCode query parameter equal to 7; a missing code becomes -1,
     * and any parse failure is printed and gives false.
     */
    fun isShareTask(): Boolean {
        return try {
            val pageCode = Uri.parse(linkUrl).getQueryParameter("pageCode")?.toInt() ?: -1
            pageCode == 7
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Each access returns a new lambda; action runs right after routing or opening the web view,
     * and a link with any other prefix does nothing.
     */
    val operation get() = { fm: FragmentManager?, action: () -> Unit ->
        if (isShareTask()) {
            ShareDialog.newInstance(action).showAllowingStateLoss(fm, "分享页")
        } else {
            if (linkUrl?.startsWith("ydsquare") == true) {
                val pageCode = Uri.parse(linkUrl).getQueryParameter("pageCode")?.toInt() ?: -1
                JumpRouterManager.getInstance().startPageWithCode(pageCode)
                action.invoke()
            } else if (linkUrl?.startsWith("https") == true) {
                JumpRouterManager.getInstance().startWebviewActivity(linkUrl)
                action.invoke()
            }
        }
    }
}
