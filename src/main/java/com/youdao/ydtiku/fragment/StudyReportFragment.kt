/*
 * Shows a study report card over a blurred poster background and lets the user share a screenshot
 * of it to WeChat once a QR code for the current poster is ready. onViewCreated binds views, sets
 * up the WebView and StudyReportYDKManager, and reads the launch extras. It then wires the click
 * handlers and fetches the report by lesson id. A successful fetch stores the posters, blurs the
 * current one into the background and asks the YDK manager for a QR code, which comes back as a
 * QrUrl EventBus event. A timeline share may claim diamonds, and onResume after that share shows
 * the diamond dialog and closes the page.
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

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.util.StatusbarUtils
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.sharesdk.YDShare
import com.youdao.sharesdk.model.PlatformType
import com.youdao.sharesdk.model.ShareType
import com.youdao.ydtiku.R
import com.youdao.ydtiku.activity.GetDiamondDialogActivity
import com.youdao.ydtiku.common.TikuConsts
import com.youdao.ydtiku.model.DiamondGetModel
import com.youdao.ydtiku.model.Poster
import com.youdao.ydtiku.model.StudyReportModel
import com.youdao.ydtiku.util.FastBlur
import com.youdao.ydtiku.util.Utils
import com.youdao.ydtiku.util.WebViewUtils
import com.youdao.ydtiku.view.StudyReportView
import com.youdao.ydtiku.ydk.StudyReportExtraApi
import com.youdao.ydtiku.ydk.StudyReportHandlerCallback
import com.youdao.ydtiku.ydk.StudyReportYDKManager

import java.io.Serializable
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * mWebView, used throughout, is assigned in initView from the layout's wv_get_qrCode view; most of
 * the base-class hooks at the end are overridden with empty bodies or fixed results.
 */
class StudyReportFragment : BaseWebFragment() {
    private val TYPE_PRACTICE = "practice"
    private val TYPE_COURSE = "course"

    internal var studyReport: StudyReportView? = null
    private var ivBack: ImageView? = null
    private var ivChangeBg: ImageView? = null
    internal var ivReportBg: ImageView? = null
    private var ivShareWechat: ImageView? = null
    private var ivSharePyq: ImageView? = null
    internal var ivFirstShow: View? = null
    private var mYDKManager: StudyReportYDKManager? = null
    private var mExtraApi: StudyReportExtraApi? = null
    private var mHandlerCallback: StudyReportHandlerCallback? = null
    private var mPosters: List<Poster>? = null
    internal var mStudyReportModel: StudyReportModel? = null
    /**
     * Index into mPosters that picks both the blurred background and the poster url sent for the
     * QR code; reset to 0 on every successful load and wrapped modulo the list size on each
     * change-background click.
     */
    private var mCurPosterIndex: Int = 0
    /**
     * Set only when the server reports a diamond count above zero; a later response with zero or
     * null leaves the previous value in place.
     */
    private var mNumOfDiamond: Int = 0
    internal var mMoreThan: Int = 0
    internal var mStudyTime: Long? = null
    private var mUserId: String? = null
    internal var mCourseTitle: String? = null
    internal var mCourseId: String? = null
    internal var mLessonId: String? = null
    internal var mLiveId: String? = null
    private var mComeFrom: String = TYPE_COURSE
    internal var mRegular: Boolean? = false
    internal var mIsLive: Boolean? = false
    internal var mReferralId: Int = 0
    /**
     * False while a QR request is pending; getQrUrl sets it true, and both share buttons do
     * nothing until then.
     */
    internal var mHasGetQRCode: Boolean = false
    /**
     * Set only by the timeline share; onResume reads it to decide whether to close the page.
     */
    internal var mHasShared: Boolean = false
    /**
     * Written by the getDiamond response; true only when the returned code is 0.
     */
    internal var mHasAddDiamondSuccess: Boolean = false
    /**
     * Supplied by newInstance; when null, every value read in initIntent falls back to its
     * default.
     */
    internal var intent: Intent? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_study_report
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mUserId = YDAccountInfoManager.getInstance().userId
        // Needed so getQrUrl receives QrUrl events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
        StatusbarUtils.transparencyBar(activity)
        // Order matters: initView assigns mWebView before initYDKs configures it, and initIntent
        // sets mLessonId before getDataFromServer builds the report url from it.
        initView()
        initYDKs()
        initIntent()
        initEvents()

        getDataFromServer()
    }

    /**
     * 初始化YDK
     */
    fun initYDKs() {
        // 初始化扩展api
        mExtraApi = StudyReportExtraApi(this)

        // initWebView
        mWebView.settings.userAgentString = mWebView.settings.userAgentString + TikuConsts.DEFAULT_USER_AGENT
        // initWebView throws NullPointerException if mWebView is still null, so initView must
        // already have run.
        initWebView()

        // initYDKManager
        mYDKManager = StudyReportYDKManager(context, mExtraApi, mWebView)
        // Replaces the client so that each finished page load schedules the delayed closure in
        // MyWebViewClient.
        mWebView?.webViewClient = MyWebViewClient()
        mWebView?.webChromeClient = WebChromeClient()

        // initHandlerCallback
        mHandlerCallback = StudyReportHandlerCallback(activity, mYDKManager)

        // 同步cookie及load地址
        WebViewUtils.synCookies(mWebView, "https://c.studyapp.example/xue/wap/referral/index.html#/qrcodeforstudyreport", context)
        // The handler callback is attached before loadUrl so it is in place when the page starts
        // talking to the manager.
        mYDKManager?.let {
            it.handlerCallback = mHandlerCallback
        }
        mWebView?.loadUrl("https://c.studyapp.example/xue/wap/referral/index.html#/qrcodeforstudyreport")
    }


    /**
     * The fragment property lets code holding this client reach the enclosing fragment.
     */
    inner class MyWebViewClient : WebViewClient() {
        val fragment get() = this@StudyReportFragment

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            val handler = Handler(Looper.getMainLooper())
            // Runs the closure with this client 200 ms after the page finishes, on the main
            // thread.
            handler.postDelayed(StudyReportFragmentMyWebViewClientOnPageFinishedClosure(this), 200)
        }
    }


    private fun initIntent() {
        // Null when there is no intent; otherwise the extra, or 0 when the extra is missing.
        mStudyTime = intent?.getLongExtra("studyTime", 0)
        mCourseTitle = intent?.getStringExtra("courseTitle") ?: ""
        mMoreThan = intent?.getIntExtra("moreThan", 0) ?: 0
        mLessonId = intent?.getStringExtra("lessonId") ?: ""
        mCourseId = intent?.getStringExtra("courseId") ?: ""
        mLiveId = intent?.getStringExtra("liveId") ?: ""
        mIsLive = intent?.getBooleanExtra("idLive", false)
        // Any value other than "practice", including a missing extra, is treated as course.
        mComeFrom = if (intent?.getStringExtra("comeFrom") == TYPE_PRACTICE) TYPE_PRACTICE else TYPE_COURSE
        studyReport?.setComeFrom(mComeFrom)
    }

    override fun onResume() {
        super.onResume()
        // Only a timeline share sets mHasShared, so this runs when the user returns from that
        // share. The dialog needs both a positive diamond count and a claim that has already
        // succeeded; if the claim response has not arrived yet, the dialog is skipped. The page
        // closes either way.
        if (mHasShared) {
            //领取钻石流程
            if (mNumOfDiamond > 0 && mHasAddDiamondSuccess) {
                val getDiamondActivityIntent = Intent(activity, GetDiamondDialogActivity::class.java)
                getDiamondActivityIntent.putExtra("numOfDiamond", mNumOfDiamond)
                // Passes mRegular as a Serializable extra; it may be null.
                getDiamondActivityIntent.putExtra("regular", mRegular as Serializable?)
                activity?.startActivity(getDiamondActivityIntent)
            }
            //退出页面
            activity?.finish()
            activity?.overridePendingTransition(0, R.anim.fragment_pull_down)
        }
    }

    fun onBackPress() {
        studyReport?.onBackPress()
    }

    /**
     * Called by EventBus for each posted QrUrl; it puts the code into the report and unlocks
     * sharing.
     */
    @Subscribe
    fun getQrUrl(url: QrUrl) {
        studyReport?.setQRCodeUrl(url.url)
        mHasGetQRCode = true
    }

    private fun getDataFromServer() {
        studyReport?.showLoading()
        // Falls back to the fixed host when CSW_BASE_URL is empty; the lesson id is formatted into
        // STUDY_REPORT_GET_REPORT.
        val baseUrl = if (TextUtils.isEmpty(TikuConsts.CSW_BASE_URL)) "https://ke.studyapp.example/" else TikuConsts.CSW_BASE_URL
        val url = baseUrl + String.format(TikuConsts.STUDY_REPORT_GET_REPORT, mLessonId)
        RetrofitManager.getInstance().getResponseToString(url, YDAccountInfoManager.getInstance().cookieHeader,
                object : MyCallback<String?>() {
                    override fun onSuccess(response: String?) {
                        try {
                            // Drops the response if the activity is already finishing.
                            if (activity != null && activity!!.isFinishing) {
                                return
                            }
                            val model = Gson().fromJson(response, StudyReportModel::class.java)
                            // Only an explicit success == false takes this branch. A null model
                            // gets past it, fails with an exception on the next field write, and
                            // reaches the catch block below.
                            if (model?.success == false) {
                                getDataFailed()
                                return
                            }
                            mStudyReportModel = model
                            // Launch-intent values are copied into the model so the report view
                            // can render them together with the server data.
                            model.studyTime = mStudyTime
                            model.courseTitle = mCourseTitle ?: ""
                            model.moreThan = mMoreThan
                            model.lessonId = mLessonId
                            model.courseId = mCourseId
                            model.liveId = mLiveId
                            model.isLive = mIsLive
                            mReferralId = mStudyReportModel?.result?.referralId ?: 0
                            mPosters = mStudyReportModel?.result?.poster
                            mCurPosterIndex = 0
                            mRegular = mStudyReportModel?.result?.regular
                            studyReport?.setData(mStudyReportModel)
                            mStudyReportModel?.let {
                                // A null count leaves both the badge visibility and mNumOfDiamond
                                // unchanged. A count of 0 or below hides the badge but keeps any
                                // earlier count.
                                val tmp = it.result?.numOfDiamondsAble
                                if (tmp != null) {
                                    if (tmp > 0) {
                                        mNumOfDiamond = tmp
                                        ivFirstShow?.visibility = View.VISIBLE
                                    } else {
                                        ivFirstShow?.visibility = View.GONE
                                    }
                                }
                            }
                            // Blur the background first, then request a QR code for the same
                            // poster index, then log the view.
                            changeBlurBg()
                            getQRCode()
                            logWithActionName("StudyReport")
                        } catch (e: Exception) {
                            studyReport?.hideLoading()
                            studyReport?.showLoadFail()
                        }
                    }

                    override fun onFail(error: ResponseError?, throwable: Throwable?) {
                        getDataFailed()
                    }
                })
    }

    private fun logWithActionName(actionName: String) {
        val properties = HashMap<String, String>()
        val isRegular: Boolean = mStudyReportModel?.result?.regular == true
        // type is "1" only when diamonds are available and the user is regular. posterId is
        // 1-based, and userid is "0" when there is no account id.
        properties["type"] = if (mNumOfDiamond > 0 && isRegular) "1" else "2"
        properties["posterId"] = (mCurPosterIndex + 1).toString()
        val userType: String = if (isRegular) "1" else "2"
        properties["userType"] = userType
        properties["userid"] = mUserId ?: "0"
        YDCommonLogManager.getInstance().logWithActionName(context, actionName, properties)
    }

    /**
     * Loads the current poster image as a bitmap through Glide, tied to this fragment's lifecycle,
     * blurs it with radius 50, and sets it as the report background. A null list element or a null
     * img url loads nothing.
     */
    fun changeBlurBg() {

        mPosters?.let {
            if (it.size > 0) {

                // mCurPosterIndex is kept below size by the wrap in the change-background click
                // and is reset when new posters are stored, so this index is in range.
                val url = it[mCurPosterIndex]?.img
                url?.let { postUrl ->
                    Glide.with(this).asBitmap().load(postUrl).into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val bitmap = FastBlur.doBlur(resource, 50, false)
                            ivReportBg?.setImageBitmap(bitmap)
                        }
                    })
                }
            }
        }

    }

    /**
     * Failure state shared by network errors and by responses with success == false.
     */
    private fun getDataFailed() {
        studyReport?.hideLoading()
        studyReport?.showLoadFail()
    }

    private fun initView() {
        // The !! calls require the fragment's view to exist, which holds when this runs from
        // onViewCreated.
        ivBack = view!!.findViewById(R.id.iv_report_back) as ImageView
        ivChangeBg = view!!.findViewById(R.id.iv_change_bg) as ImageView
        ivReportBg = view!!.findViewById(R.id.iv_report_background) as ImageView
        studyReport = view!!.findViewById(R.id.view_report) as StudyReportView
        ivSharePyq = view!!.findViewById(R.id.iv_share_pyq) as ImageView
        ivShareWechat = view!!.findViewById(R.id.iv_share_wechat) as ImageView
        ivFirstShow = view!!.findViewById(R.id.iv_first_show)
        mWebView = view!!.findViewById(R.id.wv_get_qrCode) as WebView

        // The listener is never removed, so the sizing runs on every layout pass. Width is 72% of
        // screen width and height is width × 1.7777778; for a 1080 px screen that gives 777 ×
        // 1381.
        val vto: ViewTreeObserver? = studyReport?.viewTreeObserver
        val screenWidth = Utils.getScreenWidth(context)
        vto?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val lp = studyReport?.layoutParams
                lp?.width = (screenWidth * 0.72f).toInt()
                lp?.height = (lp?.width!! * 1.7777778f).toInt()
                studyReport?.layoutParams = lp
            }
        })
    }

    private fun initWebView() {
        val webView = mWebView
        if (webView == null) {
            throw NullPointerException()
        }
        val settings = webView.settings
        settings.builtInZoomControls = false
        settings.setSupportZoom(false)
        settings.savePassword = false
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // Lets the page play media without a user gesture.
        settings.mediaPlaybackRequiresUserGesture = false

        // Remote WebView debugging is on only when the app is built with FLAG_DEBUGGABLE.
        WebView.setWebContentsDebuggingEnabled((webView.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    }

    private fun initEvents() {
        ivBack?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Ignored while the activity is already finishing; otherwise it forwards the back
                // press to the report view and closes with the pull-down animation.
                if (!(activity != null && activity!!.isFinishing)) {
                    studyReport?.onBackPress()
                    activity?.finish()
                    activity?.overridePendingTransition(0, R.anim.fragment_pull_down)
                }
            }
        })

        // Advances to the next poster with wraparound; for example, with 3 posters index 2 becomes
        // 3 % 3 = 0. It then asks for a new QR code, which blocks sharing until the QR event
        // arrives, and re-blurs the background.
        ivChangeBg?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mPosters?.let {
                    if (it.size == 0) return
                    mCurPosterIndex++
                    mCurPosterIndex %= it.size
                    studyReport?.changeBackground()
                    getQRCode()
                    changeBlurBg()
                    logWithActionName("StudyReport")
                }
            }
        })

        // The timeline share needs a QR code. It starts the diamond claim before taking the
        // screenshot and marks the page as shared so onResume will close it.
        ivSharePyq?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!mHasGetQRCode) return
                if (mNumOfDiamond > 0) getDiamond()
                // Renders the report view into the bitmap that gets shared.
                val bitmap = Utils.viewSaveToImage(studyReport)
                YDShare.getInstance().setType(ShareType.IMAGE).setPlatForm(PlatformType.WECHAT_TIMELINE).setBitmap(bitmap).share(context)
                mHasShared = true
                logWithActionName("StudyReportClick1")
            }
        })

        // The WeChat friend share claims no diamonds and does not set mHasShared; it closes the
        // activity right away.
        ivShareWechat?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!mHasGetQRCode) return
                val bitmap = Utils.viewSaveToImage(studyReport)
                YDShare.getInstance().setType(ShareType.IMAGE).setPlatForm(PlatformType.WECHAT).setBitmap(bitmap).share(context)
                logWithActionName("StudyReportClick2")
                activity?.finish()
            }
        })
        // Retry runs the whole fetch again, including the loading state and a fresh QR request.
        studyReport?.setRefreshClickListener(object : StudyReportView.RefreshClickListener {
            override fun onRefreshClick() {
                getDataFromServer()
            }
        })
    }

    /**
     * Clears the flag first so a QR code for the previous poster cannot be shared. With no posters
     * the flag stays false, so sharing stays blocked.
     */
    internal fun getQRCode() {
        mHasGetQRCode = false
        mPosters?.let {
            if (it.size == 0) {
                return
            }
            mYDKManager?.let { ydkManager ->
                ydkManager.getStudyReportQRCode(mUserId,
                        it[mCurPosterIndex]?.url, mReferralId)
            }
        }
    }

    /**
     * POSTs with an empty body. The outcome is only stored in mHasAddDiamondSuccess, which
     * onResume reads later.
     */
    private fun getDiamond() {
        val url = (if (TextUtils.isEmpty(TikuConsts.CSW_BASE_URL)) "https://ke.studyapp.example/" else TikuConsts.CSW_BASE_URL) + TikuConsts.STUDY_REPORT_GET_DIAMOND
        RetrofitManager.getInstance().postResponseToString(url, YDAccountInfoManager.getInstance().cookieHeader, HashMap(),
                object : MyCallback<String?>() {
                    override fun onSuccess(response: String?) {
                        try {
                            if (activity != null && activity!!.isFinishing) {
                                return
                            }
                            val diamondGetModel: DiamondGetModel? = Gson().fromJson(response, DiamondGetModel::class.java)
                            // A parse exception is swallowed and leaves the previous flag value.
                            mHasAddDiamondSuccess = diamondGetModel?.code == 0
                        } catch (e: Exception) {
                        }
                    }

                    override fun onFail(error: ResponseError?, throwable: Throwable?) {
                        mHasAddDiamondSuccess = false
                    }
                })
    }

    /**
     * Stops EventBus delivery before the base teardown and logs the close event.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        logWithActionName("StudyReportCloseClick")
        super.onDestroy()
    }

    override fun hideLoadingDialog() {

    }

    override fun reloadPage() {

    }

    override fun setTitle(title: String?, color: String?, showLine: Boolean) {

    }

    /**
     * Fixed results: the page is always treated as under full JS control and never as loaded.
     */
    override fun isJsFullControl(): Boolean {
        return true
    }

    override fun isJsLoaded(): Boolean {
        return false
    }

    override fun showLoadingDialog(msg: String?) {

    }

    override fun setJsLoaded(jsLoaded: Boolean) {

    }

    /**
     * EventBus payload that carries the generated QR code url to getQrUrl.
     */
    data class QrUrl(val url: String?)

    companion object {
        /**
         * Stores the launch intent on the new fragment so that initIntent can read its extras once
         * the view is created.
         */
        fun newInstance(intent: Intent?): StudyReportFragment {

            return StudyReportFragment().apply {
                this@apply.intent = intent
            }
        }
    }
}
