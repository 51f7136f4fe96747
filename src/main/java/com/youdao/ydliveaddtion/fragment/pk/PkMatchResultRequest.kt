/*
 * Describes the PK matching query. It fills LiveAddtionHttpConsts.PK_USER_QUERY with liveId,
 * groupId and pkId, and sends the account's cookie header.
 */
package com.youdao.ydliveaddtion.fragment.pk

import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.ydinternet.BaseRequest
import com.youdao.ydliveaddtion.consts.LiveAddtionHttpConsts

class PkMatchResultRequest(val liveId: String, val groupId: String, val pkId: String) : BaseRequest() {
    override fun getURL(): String {
        // The arguments must follow the template's placeholder order: live, group, then PK id.
        val url = String.format(LiveAddtionHttpConsts.PK_USER_QUERY, liveId, groupId, pkId)
        return url
    }

    override fun getHeaders(): MutableMap<String, String>? {
        val headers: MutableMap<String, String> = YDAccountInfoManager.getInstance().cookieHeader
        return headers
    }
}
