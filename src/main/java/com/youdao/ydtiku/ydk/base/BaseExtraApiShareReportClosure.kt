/*
 * Handles the page's share-report call: it parses the report from the message, opens an image-text
 * share with it on the UI thread and answers ok afterwards; a gone fragment or empty data answers
 * with an error instead.
 */
package com.youdao.ydtiku.ydk.base

import com.google.gson.Gson
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.sharesdk.YDShare
import com.youdao.sharesdk.model.ShareType
import com.youdao.ydtiku.model.ShareReportModel

/**
 * Shares the page's report as an image-text card: its title, the time taken (seconds) and the share of users
 * it beats.
 */
class BaseExtraApiShareReportClosure(private val api: BaseExtraApi<*>) : BaseJsHandler() {
    override fun handle(message: Message) {
        // The fragment is held weakly and may be gone.
        val fragment = api.mRef.get()
        if (fragment == null || message.data == null) {
            mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
            return
        }
        val report = Gson().fromJson(message.data, ShareReportModel::class.java)
        fragment.activity?.runOnUiThread {
            // E.g. title "Quiz", timeCost 90 and surpassRatio 75 give the content "Quiz 90s 75%".
            YDShare.getInstance()
                .setType(ShareType.IMAGE_TEXT)
                .setTitle(report.title)
                .setContent("${report.title} ${report.timeCost}s ${report.surpassRatio}%")
                .share(fragment.activity)
            mYdkManager.response(message, JsonUtils.makeOkJsonObject())
        }
    }
}
