/*
 * A Runnable that, when run, makes the client's fragment fetch its QR code.
 */
package com.youdao.ydtiku.fragment

internal class StudyReportFragmentMyWebViewClientOnPageFinishedClosure(private val client: StudyReportFragment.MyWebViewClient) : Runnable{
    override fun run() {
        client.fragment.getQRCode()
    }
}
