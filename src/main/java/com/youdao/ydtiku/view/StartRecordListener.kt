package com.youdao.ydtiku.view

import android.view.View
import android.widget.RelativeLayout
import com.ralrato.listener.OnRecordListener
import com.youdao.tools.Toaster
import com.youdao.ydtiku.R
import com.youdao.ydtiku.manager.STRecordManager
import org.json.JSONObject

/**
 * A row's scored recording (OralRecordView.startRecord): while it runs the record panel (the
 * waveform, tapped to stop) replaces the buttons. Its score is handed to processFinishRecord with
 * the recorded file; a recording stopped by force (the screen stopped, the network lost) is
 * dropped, and a failed scoring (a result with "errId") only brings the buttons back.
 */
class StartRecordListener(private val view: OralRecordView) : OnRecordListener {

    override fun onRecordStart() {
        view.forceStop = false
        view.findViewById<RelativeLayout>(R.id.loading_group).visibility = View.GONE
        view.findViewById<RelativeLayout>(R.id.buttons_group).visibility = View.GONE
        view.findViewById<RelativeLayout>(R.id.record_group).visibility = View.VISIBLE
    }

    override fun onRecording(value: Int, volume: Int) {
    }

    override fun onRecordEnd(result: String?) {
        view.recordProcess = false
        if (view.forceStop) {
            view.forceStop = false
            return
        }
        val errId = try {
            JSONObject(result ?: "").optInt("errId", 0)
        } catch (e: Exception) {
            0
        }
        if (errId != 0) {
            Toaster.showMsg(view.context, "评测失败，请重新录音")
            view.findViewById<RelativeLayout>(R.id.loading_group).visibility = View.GONE
            view.findViewById<RelativeLayout>(R.id.record_group).visibility = View.GONE
            view.findViewById<RelativeLayout>(R.id.buttons_group).visibility = View.VISIBLE
            return
        }
        view.processFinishRecord(result, STRecordManager.getInstance(view.context).reflect())
    }
}
