package com.youdao.ydtiku.view

import android.view.View
import com.youdao.tools.Toaster
import com.youdao.ydtiku.util.NetUtils

/**
 * The record button of the expanded row: without a network nothing is recorded (the scoring needs
 * the server). Otherwise every playing voice stops and, once the microphone may be used, the
 * recording starts (OralRecordView.startRecord). recordProcess holds the row's automatic playback
 * back until the recording ends.
 */
internal class RecordButtonListener(private val view: OralRecordView) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!NetUtils.isNetworkAvailable(view.context)) {
            Toaster.showMsg(view.context, "网络连接失败")
            return
        }
        view.recordProcess = true
        view.pauseVoice()
        view.pauseOriginVoice()
        view.pauseMyVoice()
        view.checkRecordPermission()
    }
}
