/*
 * A Runnable that, when run, asks the client's fragment to fetch its QR code.
 */
package com.youdao.ydtiku.fragment

internal class StudyReportFragment2MyWebViewClientOnPageFinishedClosure(private val client: StudyReportFragment2.MyWebViewClient) : Runnable{
    override fun run() {
        client.fragment.getQRCode()
    }
}
