/*
 * Shows a diamond reward dialog. The diamond count and the report ids come from the launching
 * intent. A Lottie animation loops its middle section while the dialog is open; closing lets it
 * play to its end, and that end finishes the activity. The go-to-mall button asks the server for a
 * redirect address built from the current user id and opens it in a web view. Every show, close
 * and receive event is logged with user and report parameters taken from state filled in onCreate.
 */
package com.youdao.ydtiku.activity

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.airbnb.lottie.LottieAnimationView
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.router.JumpRouterManager
import com.youdao.tools.Toaster
import com.youdao.ydmaterial.YDLoadingDialog
import com.youdao.ydtiku.R
import com.youdao.ydtiku.common.TikuConsts

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

class GetDiamondDialogActivity : AppCompatActivity() {
    private var mContext: Context? = null
    private val SR_SUCCESS_SHOW = "SrSucessShow"
    private val SR_RECEIVE_CLICK = "SrReceiveClick"
    private val SR_SUCCESS_CLOSE_CLICK = "SrSucessCloseClick"
    private var tvGoMall: View? = null
    private var ivClose: View? = null
    private var shareLottieView: LottieAnimationView? = null
    /**
     * Diamond count from the intent; it is 0 when the extra is absent, and 0 is still shown in the
     * text.
     */
    private var mNumOfDiamond = 0
    /**
     * Decides the logged userType: true logs "1" and false logs "2".
     */
    private var mRegular = false
    private var mStudyReportId: String? = null
    private var mStudyPosterId: String? = null
    private var mUserId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_diamond_dialog)
        mContext = this
        // initEvent must run before initView. initView logs the show event, and that log reads the
        // intent values and the user id filled in here.
        initEvent()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // playAnimation runs on every resume, so the animation restarts whenever the activity
        // comes back to the foreground.
        shareLottieView?.playAnimation()
    }

    /**
     * Set only by the close button. Once it is true, the update listener stops rewinding, so the
     * animation can reach its end and finish the activity.
     */
    private var hasClickClose = false
    private fun initEvent() {
        mNumOfDiamond = intent.getIntExtra("numOfDiamond", 0)
        mRegular = intent.getBooleanExtra("regular", false)
        // Missing ids become empty strings, and logWithActionName then leaves them out of the
        // parameters.
        mStudyReportId = intent.getStringExtra("study_report_id") ?: ""
        mStudyPosterId = intent.getStringExtra("study_poster_id") ?: ""
        mUserId = YDAccountInfoManager.getInstance().userId
        findViewById<TextView>(R.id.tv_get_diamond).text =
            String.format(resources.getString(R.string.study_report_get_diamond, mNumOfDiamond.toString()))
    }

    private fun logWithActionName(actionName: String) {
        val map = HashMap<String, String?>()
        map["userType"] = if (mRegular) "1" else "2"
        // A missing user id is logged as "0".
        map["userid"] = mUserId ?: "0"

        // report_id and playbill_Id are added only when they are non-empty, so an event with
        // neither carries just userType and userid.
        if (!EmptyUtils.isEmpty(mStudyReportId)) {
            map["report_id"] = mStudyReportId ?: ""
        }
        if (!EmptyUtils.isEmpty(mStudyPosterId)) {
            map["playbill_Id"] = mStudyPosterId ?: ""
        }
        YDCommonLogManager.getInstance().logWithActionName(this, actionName, map)
    }

    private fun initView() {
        ivClose = findViewById<View>(R.id.iv_close_diamond_share)
        shareLottieView = findViewById<LottieAnimationView>(R.id.lottie_share_diamond)
        shareLottieView?.imageAssetsFolder = "diamondShare"
        shareLottieView?.setAnimation("DiamondShare.json")
        shareLottieView?.enableMergePathsForKitKatAndAbove(true) //版本兼容问题
        // loop the middle part of the animation until the user closes the dialog
        shareLottieView?.addAnimatorUpdateListener { animation ->
            if (!hasClickClose) {
                // Worked case: when the fraction reaches 0.8416, progress jumps back to 0.42, so
                // the span from 0.42 to about 0.84 repeats while the dialog stays open.
                if (animation.animatedFraction >= 0.8416) {
                    shareLottieView?.progress = 0.42f
                }
            }

        }
        shareLottieView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            // Reached only after the rewind is turned off, so this is where closing actually
            // removes the dialog.
            override fun onAnimationEnd(animation: Animator?) {
                finish()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }
        })
        tvGoMall = findViewById<View>(R.id.tv_go_mall)
        tvGoMall?.setOnClickListener {
            checkDuiBa()
        }
        ivClose?.setOnClickListener {
            // Jumps past the 0.8416 loop point to 0.85, so only the closing tail of the animation
            // is left to play.
            shareLottieView?.progress = 0.85f
            hasClickClose = true
            logWithActionName(SR_SUCCESS_CLOSE_CLICK)
        }
        logWithActionName(SR_SUCCESS_SHOW)
    }

    private fun checkDuiBa() {
        // Nulled in both callbacks after it is dismissed.
        var loadingDialog: YDLoadingDialog? = YDLoadingDialog(mContext)
        loadingDialog?.show()
        val base: String =
            if (TikuConsts.TIKU_BASE_URL.isNullOrEmpty()) "https://api.example/" else TikuConsts.TIKU_BASE_URL
        // The user id is read again here rather than taken from mUserId. It is formatted into the
        // path template, which is appended to the base address.
        val url: String = base + String.format(TikuConsts.DIAMOND_DUIBA_URL, YDAccountInfoManager.getInstance().userId)
        RetrofitManager.getInstance().getResponseToString(url,
            object : MyCallback<String>() {
                override fun onSuccess(response: String) {
                    loadingDialog?.dismiss()
                    loadingDialog = null
                    if (mContext == null) {
                        return
                    }
                    try {
                        val json = JSONObject(response)
                        val resultJson = json.optJSONObject("result")
                        // If the response has no result object, nothing happens: the dialog and
                        // this activity stay open and no message is shown.
                        resultJson?.let {
                            val loginInfo = it.optString("url")
                            JumpRouterManager.getInstance().startWebViewActivity(mContext, loginInfo)
                            logWithActionName(SR_RECEIVE_CLICK)
                            // The receive event is logged only after a result was found. The
                            // activity then closes because the web page takes its place.
                            finish()
                        }

                    } catch (e: JSONException) {
                        Toaster.showMsg(mContext, "页面失联，紧急搜索中...")
                        e.printStackTrace()
                    }

                }

                override fun onFail(error: ResponseError, throwable: Throwable) {
                    loadingDialog?.dismiss()
                    loadingDialog = null
                    if (mContext == null) {
                        return
                    }
                    Toaster.showMsg(mContext, "页面失联，紧急搜索中...")

                }
            })
    }

}
