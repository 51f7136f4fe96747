/*
 * Joins the server base URL, read anew on every call, to the user info path, inserting no slash.
 */
package com.youdao.square.xiangqi.constant

import com.youdao.square.base.commoninterface.BaseUrlManager

internal object XiangQiHttpConstsXiangqiUserInfoUrlClosure : () -> String {
    override fun invoke(): String {
        return BaseUrlManager.getBaseUrlInterface().xiangQiServerBaseUrl + "server/user/info"
    }
}
