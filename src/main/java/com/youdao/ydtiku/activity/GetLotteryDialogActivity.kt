/*
 * Shows a lottery reward dialog whose go button opens, in a web view, the lottery address passed
 * in the intent. onCreate reads the intent first, then wires the views and logs the show event, so
 * that log already carries the report and poster ids. Both buttons log their event and then finish
 * the activity. Unlike the diamond dialog, there is no animation and no server call.
 */
package com.youdao.ydtiku.activity

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.router.JumpRouterManager
import com.youdao.ydtiku.R

import java.util.HashMap

class GetLotteryDialogActivity : AppCompatActivity() {
    private var lotteryUrl: String? = null
    private val SR_SUCCESS_SHOW = "SrSucessShow"
    private val SR_RECEIVE_CLICK = "SrReceiveClick"
    private val SR_SUCCESS_CLOSE_CLICK = "SrSucessCloseClick"
    private var tvGoMall: View? = null
    private var ivClose: View? = null
    private var mStudyReportId: String? = null
    private var mStudyPosterId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_lottery_dialog)
        readIntent()
        initView()
    }

    private fun readIntent() {
        // May be null when the extra is missing; it is passed to the web view as it is.
        lotteryUrl = intent.getStringExtra("lottery_url")
        mStudyReportId = intent.getStringExtra("study_report_id") ?: ""
        mStudyPosterId = intent.getStringExtra("study_poster_id") ?: ""
    }

    override fun onResume() {
        super.onResume()
    }

    private var hasClickClose = false

    private fun initView() {
        ivClose = findViewById<View>(R.id.iv_close_lottery_share)
        tvGoMall = findViewById<View>(R.id.tv_go_mall)
        tvGoMall?.setOnClickListener {
            JumpRouterManager.getInstance().startWebViewActivity(this@GetLotteryDialogActivity, lotteryUrl)
            logWithActionName(SR_RECEIVE_CLICK)
            finish()
        }
        ivClose?.setOnClickListener {
            hasClickClose = true
            logWithActionName(SR_SUCCESS_CLOSE_CLICK)
            finish()
        }
        logWithActionName(SR_SUCCESS_SHOW)
    }

    private fun logWithActionName(actionName: String) {
        val map = HashMap<String, String?>()
        // The user id is read at each log call, so it reflects the account at that moment; null is
        // logged as "0".
        val mUserId = YDAccountInfoManager.getInstance().userId
        map["userid"] = mUserId ?: "0"
        // Empty ids, including missing extras that readIntent turned into "", are left out of the
        // parameters.
        if (!EmptyUtils.isEmpty(mStudyReportId)) {
            map["report_id"] = mStudyReportId ?: ""
        }
        if (!EmptyUtils.isEmpty(mStudyPosterId)) {
            map["playbill_Id"] = mStudyPosterId ?: ""
        }
        YDCommonLogManager.getInstance().logWithActionName(this, actionName, map)
    }

}
