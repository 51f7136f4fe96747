/*
 * Shows a shareable study report for one course and pays out an award when it is shared. Each
 * onResume fetches the report, then the study data for the current poster, which in turn blurs
 * that poster into the background and asks a hidden WebView bridge for a QR code. The QR code
 * comes back as a QrUrl EventBus event, and both share buttons stay locked until it arrives.
 * Sharing to the timeline first fires a diamond or lottery request, and the next onResume reads
 * that result, opens the matching award dialog and closes the screen. mCurPosterIndex picks the
 * poster for every request, log entry and dialog, and the change-background button cycles it.
 */
package com.youdao.ydtiku.fragment

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.util.DensityUtils
import com.youdao.keuirepos.util.StatusbarUtils
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.sharesdk.YDShare
import com.youdao.sharesdk.model.PlatformType
import com.youdao.sharesdk.model.ShareType
import com.youdao.ydtiku.R
import com.youdao.ydtiku.activity.GetDiamondDialogActivity
import com.youdao.ydtiku.activity.GetLotteryDialogActivity
import com.youdao.ydtiku.common.TikuConsts
import com.youdao.ydtiku.model.ActivityPosterModel
import com.youdao.ydtiku.model.DiamondGetModel
import com.youdao.ydtiku.model.UserStudyDataModel
import com.youdao.ydtiku.model.UserStudyReportModel
import com.youdao.ydtiku.util.FastBlur
import com.youdao.ydtiku.util.Utils
import com.youdao.ydtiku.util.WebViewUtils
import com.youdao.ydtiku.view.StudyReportView
import com.youdao.ydtiku.view.StudyReportView2
import com.youdao.ydtiku.ydk.StudyReport2ExtraApi
import com.youdao.ydtiku.ydk.StudyReportHandlerCallback
import com.youdao.ydtiku.ydk.StudyReportYDKManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class StudyReportFragment2 : BaseWebFragment() {
    /**
     * Set only by newInstance. initIntent reads the course id from it, so the fragment must be
     * built through newInstance.
     */
    private var intent: Intent? = null
    private var mHandlerCallback: StudyReportHandlerCallback? = null
    private var mCourseId: String? = null
    private var ivBack: ImageView? = null
    private var ivChangeBg: ImageView? = null
    private var ivReportBg: ImageView? = null
    private var ivSharePyq: ImageView? = null
    private var ivShareWechat: ImageView? = null
    private var studyReport: StudyReportView2? = null
    private var mExtraApi: StudyReport2ExtraApi? = null
    private var mYDKManager: StudyReportYDKManager? = null
    /**
     * Replaced on each report fetch. Null or empty means there is nothing to show.
     */
    private var mPosters: List<ActivityPosterModel?>? = null
    /**
     * Index into mPosters. The change-background click wraps it around, and a refetch resets it to
     * 0 when it falls out of range.
     */
    private var mCurPosterIndex = 0
    private var mStudyReportId: String? = null
    private var mReferralId = 0
    /**
     * Diamonds offered by the report. In award mode 1, a value above 0 enables the diamond path
     * for the first-share banner, the share click, the dialog and the log type.
     */
    private var mNumOfDiamond = 0
    private var mStudyReportModel: UserStudyReportModel? = null
    /**
     * Written by the getDiamond callback and read in onResume. It stays false if the response has
     * not arrived by then.
     */
    private var mHasAddDiamondSuccess = false
    /**
     * Set by the timeline share only. The next onResume treats it as "returned from sharing" and
     * closes the screen.
     */
    private var mHasShared = false
    /**
     * Cleared at the start of every QR request and set by the QrUrl event. Both share clicks
     * return early while it is false.
     */
    private var mHasGetQRCode = false
    /**
     * Taken from the boolean "data" field of the draw-chance response.
     */
    private var mHasAddLotteryChance = false
    private var mLotteryId = 0
    override fun getLayoutId(): Int {
        return R.layout.fragment_study_report2
    }

    /**
     * initView must run before initYDKs, because initYDKs dereferences the mWebView that initView
     * binds. EventBus is registered before any QR request is sent, so no QrUrl event can be
     * missed. The first data fetch happens later, in onResume, by which time mCourseId is set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        StatusbarUtils.transparencyBar(activity)
        initView()
        initYDKs()
        initIntent()
        initListener()
    }

    private fun initIntent() {
        val intent = this.intent
        val courseId = intent?.getStringExtra("courseId")
        // A missing intent or extra becomes an empty id, which is still formatted into the report
        // URL.
        mCourseId = courseId ?: ""
    }

    /**
     * Refetches the report on every resume, including the return from the share app. After a
     * timeline share, a dialog opens only if the award callback has already set its flag. For
     * example, award mode 1 with 3 diamonds and a successful add starts GetDiamondDialogActivity
     * with numOfDiamond 3.
     */
    override fun onResume() {
        super.onResume()
        getDataFromServer()
        if (mHasShared) {
            if (mStudyReportModel?.data?.awardMode == 1 && mNumOfDiamond > 0 && mHasAddDiamondSuccess) {
                val intent = Intent(activity, GetDiamondDialogActivity::class.java)
                intent.putExtra("numOfDiamond", mNumOfDiamond)
                intent.putExtra("study_report_id", mStudyReportId)
                intent.putExtra("study_poster_id", "" + mPosters?.get(mCurPosterIndex)?.id)
                activity?.startActivity(intent)
            }
            if (mStudyReportModel?.data?.awardMode == 2 && mHasAddLotteryChance) {
                val intent = Intent(activity, GetLotteryDialogActivity::class.java)
                intent.putExtra("lottery_url", mStudyReportModel?.data?.lotteryUrl ?: "")
                intent.putExtra("study_report_id", mStudyReportId)
                intent.putExtra(
                    "study_poster_id",
                    "" + mPosters?.let { it[mCurPosterIndex]?.id }
                )
                activity?.startActivity(intent)
            }
            // The activity finishes after a timeline share whether or not a dialog was started.
            activity?.finish()
            activity?.overridePendingTransition(0, R.anim.fragment_pull_down)
        }
    }

    private fun initListener() {
        ivBack?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Acts when there is no activity or it is not finishing, so a second tap during
                // finishing does nothing.
                if (activity == null || activity?.isFinishing == false) {
                    studyReport?.onBackPress()
                    activity?.finish()
                    activity?.overridePendingTransition(0, R.anim.fragment_pull_down)
                }
            }
        })

        ivChangeBg?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (mPosters == null || mPosters?.isEmpty() == true) return
                // Wraps to the first poster: with 3 posters, index 2 becomes 0.
                mCurPosterIndex = (mCurPosterIndex + 1) % mPosters!!.size
                // The success path of this fetch also calls changeBlurBg and getQRCode, so the two
                // steps below run again once the new data arrives.
                getUserStudyData()
                studyReport?.changeBackground()
                // Clears mHasGetQRCode right away, which locks sharing until the new poster's QR
                // code arrives.
                getQRCode()
                this@StudyReportFragment2.changeBlurBg()
                logWithActionName("StudyReport")
            }
        })

        ivSharePyq?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Sharing needs the QR code drawn into the report, so the share is refused until
                // it arrives.
                if (this@StudyReportFragment2.mHasGetQRCode == false) return
                // The award request is fired and not awaited. Its result is read in onResume after
                // the user comes back from the share app.
                if (mStudyReportModel?.data?.awardMode == 1 && mNumOfDiamond > 0) {
                    getDiamond()
                } else if (mStudyReportModel?.data?.awardMode == 2 && mStudyReportModel?.data?.addLotteryFlag == true) {
                    getLotteryChance()
                }
                // Captures the report view as it is drawn now, including the QR code.
                val bitmap = Utils.viewSaveToImage(
                    studyReport
                )
                YDShare.getInstance()
                    .setType(ShareType.IMAGE)
                    .setPlatForm(PlatformType.WECHAT_TIMELINE)
                    .setBitmap(bitmap)
                    .share(context)
                // Makes the next onResume show the award dialog and close the screen.
                mHasShared = true
                logWithActionName("StudyReportClick1")
            }
        })

        // Shares to a chat without requesting any award and without setting mHasShared, then
        // finishes at once.
        ivShareWechat?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (this@StudyReportFragment2.mHasGetQRCode == false) return
                val bitmap = Utils.viewSaveToImage(
                    studyReport
                )
                YDShare.getInstance()
                    .setType(ShareType.IMAGE)
                    .setPlatForm(PlatformType.WECHAT)
                    .setBitmap(bitmap)
                    .share(context)
                logWithActionName("StudyReportClick2")
                activity?.finish()
            }
        })

        // The retry button on the failure view refetches the whole report.
        studyReport?.setRefreshClickListener(object : StudyReportView.RefreshClickListener {
            override fun onRefreshClick() {
                getDataFromServer()
            }
        })
    }

    /**
     * Builds the URL from the base (with a fallback when the base is empty) plus the API template
     * formatted with mCourseId. An explicit success == false or a network failure shows the
     * failure view. A parse exception closes the screen. A null model passes the success check.
     */
    private fun getDataFromServer() {
        studyReport?.showLoading()
        val csw = if (TextUtils.isEmpty(TikuConsts.CSW_BASE_URL)) "https://courses.example/" else TikuConsts.CSW_BASE_URL
        val api = TikuConsts.GET_USER_STUDY_REPORT
        val url = csw + String.format(api, mCourseId)
        RetrofitManager.getInstance().getResponseToString(
            url,
            YDAccountInfoManager.getInstance().cookieHeader,
            object : MyCallback<String?>() {
                override fun onSuccess(s: String?) {
                    try {
                        // Drops the response once the activity is finishing. With no activity
                        // attached, it goes on.
                        if (activity != null && activity?.isFinishing == true) return
                        val gson = Gson()
                        val userStudyReportModel = gson.fromJson<UserStudyReportModel?>(
                            s,
                            UserStudyReportModel::class.java
                        )
                        if (userStudyReportModel?.success == false) {
                            getDataFailed()
                            return
                        }
                        mStudyReportModel = userStudyReportModel
                        mReferralId = userStudyReportModel?.data?.referralId ?: 0
                        mPosters = userStudyReportModel?.data?.activityPosterList
                        // Keeps the chosen poster across refetches unless the list shrank: index 2
                        // with 2 posters falls back to 0.
                        if (mCurPosterIndex >= (mPosters?.size ?: 0)) {
                            mCurPosterIndex = 0
                        }
                        // Without posters there is nothing to show, so the report is closed
                        if (mPosters == null || mPosters?.isEmpty() == true) {
                            if (activity == null || activity?.isFinishing == false) {
                                studyReport?.onBackPress()
                                activity?.finish()
                                activity?.overridePendingTransition(0, R.anim.fragment_pull_down)
                            }
                        }
                        mNumOfDiamond = userStudyReportModel?.data?.numOfDiamondsAble ?: 0
                        // When the id is missing, toString on the null value gives the text
                        // "null", and that text is sent in later requests and logs.
                        mStudyReportId = userStudyReportModel?.data?.studyReportId.toString()
                        mLotteryId = userStudyReportModel?.data?.lotteryId ?: 0
                        studyReport?.setReportData(mStudyReportModel)
                        // Chains the per-poster fetch, which then drives the blur and the QR code.
                        getUserStudyData()
                        // The first-share banner appears only when sharing would earn something:
                        // lottery mode with the add flag, or diamond mode with diamonds left.
                        if ((mStudyReportModel?.data?.awardMode == 2 && mStudyReportModel?.data?.addLotteryFlag == true) || (mStudyReportModel?.data?.awardMode == 1 && mNumOfDiamond > 0)) {
                            val llFirstShow = requireView().findViewById<LinearLayout>(R.id.ll_first_show)
                            llFirstShow.visibility = View.VISIBLE
                            val tvFIrstShow = requireView().findViewById<TextView>(R.id.tv_first_show)
                            tvFIrstShow.text = mStudyReportModel!!.data!!.firstShareText
                        }
                        logWithActionName("StudyReport")
                    } catch (e: Exception) {
                        if (activity == null || activity?.isFinishing == false) {
                            studyReport?.onBackPress()
                            activity?.finish()
                            activity?.overridePendingTransition(0, R.anim.fragment_pull_down)
                        }
                    }
                }

                override fun onFail(responseError: ResponseError?, t: Throwable?) {
                    getDataFailed()
                }
            })
    }

    /**
     * Fetches data for the current poster, formatting its id into the template, or 0 when there is
     * none. On success it feeds the view, then refreshes the blurred background and requests that
     * poster's QR code. A failure shows the failure view, and a parse exception closes the screen.
     */
    private fun getUserStudyData() {
        val csw = if (TextUtils.isEmpty(TikuConsts.CSW_BASE_URL)) "https://courses.example/" else TikuConsts.CSW_BASE_URL
        val api = TikuConsts.GET_USER_STUDY_DATA
        val url = csw + String.format(api, mPosters?.get(mCurPosterIndex)?.id ?: 0)
        RetrofitManager.getInstance().getResponseToString(
            url,
            YDAccountInfoManager.getInstance().cookieHeader,
            object : MyCallback<String?>() {
                override fun onSuccess(s: String?) {
                    try {
                        if (activity != null && activity?.isFinishing == true) return
                        val gson = Gson()
                        val userStudyReportDataModel = gson.fromJson<UserStudyDataModel?>(
                            s,
                            UserStudyDataModel::class.java
                        )
                        if (userStudyReportDataModel?.success == false) {
                            getDataFailed()
                            return
                        }
                        studyReport?.setUserStudyData(userStudyReportDataModel)
                        changeBlurBg()
                        getQRCode()
                        logWithActionName("StudyReport")
                    } catch (e: Exception) {
                        if (activity == null || activity?.isFinishing == false) {
                            studyReport?.onBackPress()
                            activity?.finish()
                            activity?.overridePendingTransition(0, R.anim.fragment_pull_down)
                        }
                    }
                }

                override fun onFail(responseError: ResponseError?, t: Throwable?) {
                    if (activity == null || activity?.isFinishing == false) {
                        getDataFailed()
                    }
                }
            })
    }

    /**
     * Loads the current poster's image as a bitmap through Glide, bound to this fragment's
     * lifecycle, blurs it with radius 50 and shows it behind the report. It returns quietly when
     * there are no posters or the poster has no image.
     */
    fun changeBlurBg() {
        if (mPosters == null || mPosters!!.size <= 0) return
        val poster = mPosters!![mCurPosterIndex]
        val image = poster?.img ?: return
        val simpleTarget = object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val bitmap = FastBlur.doBlur(resource, 50, false)
                ivReportBg?.setImageBitmap(bitmap)
            }
        }
        Glide.with(this).asBitmap().load(image).into(simpleTarget)
    }

    /**
     * POSTs with an empty parameter map and the report id appended to the URL's query. The add
     * counts as successful only when the response code is 0. A network failure clears the flag,
     * and a parse exception leaves it unchanged.
     */
    private fun getDiamond() {
        val csw = if (TextUtils.isEmpty(TikuConsts.CSW_BASE_URL)) "https://courses.example/" else TikuConsts.CSW_BASE_URL
        val api = TikuConsts.STUDY_REPORT_GET_DIAMOND
        val url = "$csw$api&studyReportId=$mStudyReportId"
        val cookie = YDAccountInfoManager.getInstance().cookieHeader
        val params = HashMap<String?, String?>()
        RetrofitManager.getInstance().postResponseToString(url, cookie, params, object : MyCallback<String?>() {
            override fun onSuccess(s: String?) {
                try {
                    if (activity != null && activity?.isFinishing == true) {
                        return
                    }
                    val gson = Gson()
                    val diamondGetModel = gson.fromJson<DiamondGetModel?>(s, DiamondGetModel::class.java)
                    mHasAddDiamondSuccess = diamondGetModel?.code == 0
                } catch (e: Exception) {
                }
            }

            override fun onFail(responseError: ResponseError?, t: Throwable?) {
                mHasAddDiamondSuccess = false
            }
        })
    }

    /**
     * Swaps the spinner for the failure view, whose refresh button calls getDataFromServer again.
     */
    private fun getDataFailed() {
        studyReport?.hideLoading()
        studyReport?.showLoadFail()
    }

    /**
     * Binds the views and sizes the report once it is laid out. The layout listener is never
     * removed, so the size is reapplied on every layout pass.
     */
    private fun initView() {
        ivBack = requireView().findViewById<ImageView?>(R.id.iv_report_back)
        ivChangeBg = requireView().findViewById<ImageView>(R.id.iv_change_bg)
        ivReportBg = requireView().findViewById<ImageView>(R.id.iv_report_background)
        ivSharePyq = requireView().findViewById<ImageView>(R.id.iv_share_pyq)
        ivShareWechat = requireView().findViewById<ImageView>(R.id.iv_share_wechat)
        studyReport = requireView().findViewById<StudyReportView2?>(R.id.view_report)
        mWebView = requireView().findViewById<WebView?>(R.id.wv_get_qrCode)

        val vto = studyReport?.viewTreeObserver
        val screenHeight = Utils.getScreenHeight(context)
        vto?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Skips the pass when the fragment is no longer attached to a context.
                if (context == null || context!!.resources == null) return

                val lp = studyReport?.layoutParams as? RelativeLayout.LayoutParams

                if (lp != null) {
                    // The report takes 68% of the screen height. For a 2000 px screen, the height
                    // is 1360 and the width below is 765.
                    lp.height = (0.68f * screenHeight).toInt()
                }
                // The report keeps a 9:16 aspect ratio
                val width = (lp!!.height * 0.5625f).toInt()
                lp.width = width
                // Only the top margin is set, at 20 dp.
                lp.setMargins(
                    DensityUtils.dpToPx(
                        context!!,
                        0f
                    ), DensityUtils.dpToPx(context!!, 20f), DensityUtils.dpToPx(context!!, 0f), DensityUtils.dpToPx(context!!, 0f)
                )
                studyReport?.layoutParams = lp
                val rlIconContainer =
                    requireView().findViewById<RelativeLayout>(R.id.bottom_icon_container)
                val iconContainerLP = rlIconContainer.layoutParams as? RelativeLayout.LayoutParams
                // The bottom icon row gets the report's width so its buttons line up under the
                // report.
                iconContainerLP?.width = width
                val rlIconContainer2 =
                    requireView().findViewById<RelativeLayout>(R.id.bottom_icon_container)
                rlIconContainer2.layoutParams = iconContainerLP
            }
        })
    }

    /**
     * Asks the server to add a lottery draw chance for mLotteryId. optBoolean turns a missing
     * "data" field into false. A network failure clears the flag, and a parse exception leaves it
     * unchanged.
     */
    private fun getLotteryChance() {
        val csw = if (TextUtils.isEmpty(TikuConsts.CSW_BASE_URL)) "https://courses.example/" else TikuConsts.CSW_BASE_URL
        val api = TikuConsts.ADD_USER_DRAW_CHANCE
        val url = csw + String.format(api, mLotteryId)
        val cookie = YDAccountInfoManager.getInstance().cookieHeader
        RetrofitManager.getInstance().getResponseToString(url, cookie, object : MyCallback<String?>() {
            override fun onSuccess(s: String?) {
                try {
                    val jsonObject = JSONObject(s)
                    val flag = jsonObject.optBoolean("data")
                    mHasAddLotteryChance = flag
                } catch (e: Exception) {
                }
            }

            override fun onFail(responseError: ResponseError?, t: Throwable?) {
                mHasAddLotteryChance = false
            }
        })
    }

    /**
     * Prepares the hidden WebView that produces QR codes. It appends the app's user-agent suffix,
     * applies the settings, wires the bridge manager to this fragment's extra API and the handler
     * callback, and syncs cookies for the referral page. Cookies and the callback are set before
     * loadUrl, so the first page request and the bridge calls are ready.
     */
    fun initYDKs() {
        mExtraApi = StudyReport2ExtraApi(this)
        mWebView!!.settings.userAgentString = mWebView!!.settings.userAgentString + TikuConsts.DEFAULT_USER_AGENT
        initWebView()
        mYDKManager = StudyReportYDKManager(context, mExtraApi, mWebView)
        mWebView!!.webViewClient = MyWebViewClient()
        mWebView!!.webChromeClient = WebChromeClient()
        mHandlerCallback = StudyReportHandlerCallback(activity, mYDKManager)
        WebViewUtils.synCookies(
            mWebView,
            "https://referral.example/xue/wap/referral/index.html#/qrcodeforstudyreport", context
        )
        mYDKManager!!.setHandlerCallback(mHandlerCallback)
        mWebView!!.loadUrl("https://referral.example/xue/wap/referral/index.html#/qrcodeforstudyreport")
    }

    /**
     * JavaScript and DOM storage are enabled for the bridge page. Zoom is off, and remote
     * debugging is turned on only in debuggable builds.
     */
    private fun initWebView() {
        if (mWebView == null && mWebView!!.settings == null) return
        mWebView!!.settings.builtInZoomControls = false
        mWebView!!.settings.setSupportZoom(false)
        mWebView!!.settings.savePassword = false
        mWebView!!.settings.domStorageEnabled = true
        mWebView!!.settings.javaScriptEnabled = true
        mWebView!!.settings.useWideViewPort = true
        mWebView!!.settings.loadWithOverviewMode = true
        mWebView!!.settings.mediaPlaybackRequiresUserGesture = false
        if ((mWebView!!.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    /**
     * The BaseWebFragment hooks below are overridden with no-ops or fixed answers, and
     * isJsFullControl returns true.
     */
    override fun showLoadingDialog(msg: String?) {}
    override fun hideLoadingDialog() {}

    override fun isJsLoaded(): Boolean {
        return false
    }

    override fun setJsLoaded(jsLoaded: Boolean) {}
    override fun reloadPage() {}

    override fun isJsFullControl(): Boolean {
        return true
    }

    override fun setTitle(title: String?, color: String?, isShowLine: Boolean) {}

    /**
     * Its fragment property gives the posted closure access to this fragment.
     */
    inner class MyWebViewClient : WebViewClient() {
        val fragment get() = this@StudyReportFragment2

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            val handler = Handler(Looper.getMainLooper())
            // Runs the closure on the main thread 200 ms after the page finishes loading.
            handler.postDelayed(StudyReportFragment2MyWebViewClientOnPageFinishedClosure(this), 200)
        }
    }

    private fun logWithActionName(actionName: String) {
        val params = HashMap<String, String?>()
        // Type "1" means an award applies: mode 1 with diamonds, or mode 2 in any case. Anything
        // else is "2".
        val type = if (mStudyReportModel?.data?.awardMode == 1 && mNumOfDiamond > 0) {
            "1"
        } else if (mStudyReportModel?.data?.awardMode == 2) {
            "1"
        } else {
            "2"
        }
        params["type"] = type
        // One-based, so poster index 0 is logged as "1".
        params["posterId"] = (mCurPosterIndex + 1).toString()
        params["userid"] = YDAccountInfoManager.getInstance().userId ?: ""
        params["report_id"] = mStudyReportId
        // Null when there are no posters.
        params["playbill_Id"] = mPosters?.let { mPosters?.get(mCurPosterIndex)?.id?.toString() }
        YDCommonLogManager.getInstance().logWithActionName(context, actionName, params)
    }

    /**
     * Unregisters from EventBus before the view goes away, so no QrUrl event reaches a destroyed
     * fragment.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        logWithActionName("StudyReportCloseClick")
        super.onDestroy()
    }

    /**
     * With the default thread mode, EventBus calls this on the posting thread. Any QrUrl posted
     * sets the report's QR code and unlocks both share buttons.
     */
    @Subscribe
    fun getQrUrl(url: QrUrl) {
        studyReport?.setQRCodeUrl(url.url)
        mHasGetQRCode = true
    }

    /**
     * Event that carries the QR code URL to getQrUrl.
     */
    data class QrUrl(val url: String?)

    /**
     * The flag is cleared before the early returns, so sharing stays locked when there is no
     * poster or no bridge. The bridge is given the user id, the current poster's URL and the
     * referral id. Its answer arrives as a QrUrl event.
     */
    internal fun getQRCode() {
        mHasGetQRCode = false
        if (mPosters == null || mPosters?.isEmpty() == true) return
        if (mYDKManager == null) return
        mYDKManager!!.getStudyReportQRCode(
            YDAccountInfoManager.getInstance().userId,
            mPosters?.let { mPosters?.get(mCurPosterIndex)?.url },
            mReferralId
        )
    }

    /**
     * Lets the host activity forward the back press to the report view.
     */
    fun onBackPress() {
        studyReport?.onBackPress()
    }

    companion object {
        /**
         * The required way to build this fragment: it attaches the intent that initIntent later
         * reads the course id from.
         */
        fun newInstance(intent: Intent?): StudyReportFragment2 {
            val fragment = StudyReportFragment2()
            fragment.intent = intent
            return fragment
        }
    }
}
