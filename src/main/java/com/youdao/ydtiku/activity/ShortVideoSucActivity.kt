/*
 * Shows the result page after a short video is published: it fetches page data for the comment id
 * from the intent, fills the conclusion text and a snapshot thumbnail, and wires preview, save,
 * share, back and pull-to-refresh. initControls starts the request and registers EventBus and
 * Aria; onDestroy unregisters both. Page data lands in sucModel, from which refreshView parses
 * videoModel. Saving downloads videoModel's downloadOrigUrl through Aria into a folder under the
 * selected storage path, and the Aria callbacks, matched by that url, drive the progress dialog
 * and add the finished file to the media store.
 */
package com.youdao.ydtiku.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.arialyy.aria.util.CheckUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.kanyun.kace.AndroidExtensions
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.util.DensityUtils
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.tools.Logcat
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.sharesdk.YDShare
import com.youdao.sharesdk.model.ShareResult
import com.youdao.tools.Toaster
import com.youdao.ydtiku.R
import com.youdao.ydtiku.common.ShortVideoConsts
import com.youdao.ydtiku.common.TikuConsts
import com.youdao.ydtiku.dialog.LoadingProgressDialog
import com.youdao.ydtiku.model.VideoUploadSucModel
import com.youdao.ydtiku.util.FileUtils
import com.youdao.ydtiku.util.IntentUtils
import com.youdao.ydtiku.util.NetUtils
import com.youdao.ydtiku.util.StorageUtil
import com.youdao.ydtiku.util.Utils
import com.youdao.yjson.YJson

import kotlinx.android.synthetic.main.activity_short_video_suc.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShortVideoSucActivity : BaseActivity(), AndroidExtensions {

    internal var TAG: String = "ShortVideoSucActivity"
    /**
     * Comes from the "comment_id" extra and is the only value formatted into the page-data request
     * url; the other extras feed logging, preview and sharing.
     */
    private var mCommentId: String? = null
    internal var mFromType: String? = null
    internal var mCourseId: String? = null
    /**
     * Replaced only by a successfully parsed response, so a failed refresh keeps the previous data
     * on screen.
     */
    private var sucModel: VideoUploadSucModel? = null
    private var mArticleId: String? = null
    private var mScriptId: String? = null
    /**
     * First entry of the video list parsed from sucModel.comment.content; also read by the
     * download callbacks to recognise their own task.
     */
    internal var videoModel: VideoUploadSucModel.VideosBeanList.VideosBean? = null
    private var dialog: LoadingProgressDialog? = null
    private var sdcardPath: String? = null
    /**
     * Set by saveVide and read later by taskFail and taskComplete, so it must hold the path of the
     * download in progress.
     */
    private var saveVideoFilePath: String? = null
    private var bitmap: Bitmap? = null
    /**
     * The memory cache is skipped, so each refresh reloads the snapshot instead of reusing a
     * cached bitmap.
     */
    private val glideOptions: RequestOptions = RequestOptions().placeholder(R.drawable.bg_short_video_suc).skipMemoryCache(true)

    override fun getLayoutId(): Int = R.layout.activity_short_video_suc

    override fun readIntent() {
        val intent = intent
        // A missing extra leaves the field null; getLogMap then omits that key.
        mCommentId = intent?.extras?.getString("comment_id")
        mFromType = intent?.extras?.getString("from_type")
        mCourseId = intent?.extras?.getString("course_id")
        mArticleId = intent?.extras?.getString("articleId")
        mScriptId = intent?.extras?.getString("scriptId")
    }

    @SuppressLint("SetTextI18n")
    override fun initControls(savedInstanceState: Bundle?) {
        // This request is made with isRefresh false, so its first successful response calls
        // refreshView(false), which opens the share panel once.
        getSucPageData(false)
        toolbar.setTitle("发布结果")
        toolbar.setRightButtonImage(R.drawable.abc_ic_menu_share_mtrl_alpha)
        bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.share_logo)
        //log
        YDCommonLogManager.getInstance().logWithActionName(this, "article_ReleaseSucc", getLogMap())
        //EventBus
        initEventBus()
        Aria.download(this).register()

        refresh_layout.setRefreshing(true)
        // sucModel is normally still null at this point, so this call mainly attaches the click
        // and refresh listeners; it passes true so it never triggers sharing.
        refreshView(true)
    }

    private fun initEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(shareResult: ShareResult) {
        // Only successful shares are logged, with the platform tag added as "shareType" to a fresh
        // log map.
        if (ShareResult.REUSLT_SUCCESS == shareResult.result) {
            val logMap = getLogMap()
            logMap["shareType"] = shareResult.platform.tag
            YDCommonLogManager.getInstance().logWithActionName(this, "article_ShootShare", logMap)
        }
    }

    override fun onStart() {
        super.onStart()
        // Download callbacks are received from initControls until onDestroy, so a download
        // finishing while the activity is stopped still dismisses the dialog.
    }

    override fun onStop() {
        super.onStop()
    }

    override fun setListeners() {}

    @SuppressLint("CheckResult")
    private fun refreshView(isRefresh: Boolean) {
        tv_content.text = sucModel?.conclusion
        // Falls back from nickname to user id to an empty string, so share always receives a
        // non-null name.
        val userName = sucModel?.comment?.commentUser?.userNickname ?: sucModel?.comment?.commentUser?.userId ?: ""
        if (!isRefresh) {
            // 第一次进入这个页面会分享
            share(userName)
        }
        try {
            // The comment content is itself a JSON string holding the video list; a null or
            // malformed content, or an empty list at the next line, throws and is swallowed,
            // leaving videoModel at its previous value.
            val videosBeanList: VideoUploadSucModel.VideosBeanList = YJson.getObj(sucModel?.comment?.content, VideoUploadSucModel.VideosBeanList::class.java)
            videoModel = videosBeanList.videos[0]
            if (!TextUtils.isEmpty(videoModel?.snapshotUrl)) {
                Glide.with(this).asBitmap().load(videoModel?.snapshotUrl).apply(glideOptions).into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(@NonNull resource: Bitmap, @Nullable transition: Transition<in Bitmap>?) {
                        // A taller-than-wide snapshot gets a 102 by 182 dp box; a square or wide
                        // one gets 182 by 102 dp.
                        if (resource.height > resource.width) {
                            iv_player_view_icon.layoutParams = FrameLayout.LayoutParams(DensityUtils.dpToPx(this@ShortVideoSucActivity, 102f),
                                    DensityUtils.dpToPx(this@ShortVideoSucActivity, 182f)) //直
                        } else {
                            iv_player_view_icon.layoutParams = FrameLayout.LayoutParams(DensityUtils.dpToPx(this@ShortVideoSucActivity, 182f),
                                    DensityUtils.dpToPx(this@ShortVideoSucActivity, 102f))//横
                        }
                        var roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(Resources.getSystem(), resource)
                        roundedBitmapDrawable.isCircular = true
                        roundedBitmapDrawable.cornerRadius = DensityUtils.dpToPx(this@ShortVideoSucActivity, 8f).toFloat()
                        iv_player_view_icon.setImageDrawable(roundedBitmapDrawable)
                    }
                })
            }
        } catch (e: Exception) {

        }
        //预览播放
        fl_player_view_icon.setOnClickListener {
            // Preview opens the player with a one-item list holding the original url and mode 4;
            // without an original url the tap does nothing.
            if (!EmptyUtils.isEmpty(videoModel?.origUrl)) {
                val list = ArrayList<String>()
                list.add(videoModel?.origUrl!!)
                IntentUtils.startPlayerActivity(this@ShortVideoSucActivity, list, mCourseId, sucModel?.comment?.articleId, 4, mFromType)
            }
        }
        //保存
        tv_save.setOnClickListener(ShortVideoSucActivityRefreshViewSaveVideoClosure(this))
        //分享
        toolbar.rightButtonImage.setOnClickListener {
            share(userName)
        }
        toolbar.leftButtonImage.setOnClickListener {
            onBackPressed()
        }
        // Refreshes pass true, so reloading the page never reopens the share panel.
        refresh_layout.setOnRefreshListener {
            getSucPageData(true)
        }
    }

    private fun share(userName: String) {
        var name = userName
        // Names longer than ten characters are cut to the first ten; a twelve-character nickname
        // keeps characters 0 to 9.
        if (userName.length > 10) {
            name = userName.substring(0, 10)
        }
        val shareImageUrl: String = TikuConsts.YDSCHOOL_VIDEO
        val shareTitle: String = name + "成功完成了" + (sucModel?.scriptTitle ?: "") + "任务，超厉害！"
        val shareContent: String = "为你精选好课！"
        val shareUrl: String = String.format(TikuConsts.SHARE_URL, sucModel?.url, mCourseId)
        YDShare.getInstance()
                .setTitle(shareTitle)
                .setContent(shareContent)
                .setImageUrl(shareImageUrl)
                .setShareUrl(shareUrl)
                .share(this)
    }

    internal fun saveVide() {
        // Without network only a toast is shown, and no dialog is created, so nothing later has to
        // dismiss it.
        if (NetUtils.isNetworkAvailable(this)) {
            dialog = LoadingProgressDialog(this)
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setOnKeyListener(ShortVideoSucActivitySaveVideKeyListenerClosure())
            // The dialog cannot be cancelled by touch or back, so it stays until a download
            // callback or a failure branch in this method or downloadUrl dismisses it.
            dialog?.setCancelable(false)
            // A maximum of 100 matches the percent value that running copies into the bar.
            dialog?.prpgressBar?.max = 100
            dialog?.setTitle("视频保存中...")
            dialog?.show()
            sdcardPath = StorageUtil.getSelectStoragePath(this) + "/Youdao/Course/ShortVideo/download/"
            // The file name is the text between "download=" and ".mp4" in downloadOrigUrl; for
            // ".../v?download=clip7.mp4" it is "clip7". A url without "download=" gives no name and
            // reaches the failure branch.
            val fileName = videoModel?.downloadOrigUrl?.split("download=")?.getOrNull(1)?.split(".mp4")?.get(0)
            if (!EmptyUtils.isEmpty(fileName)) {
                saveVideoFilePath = sdcardPath + fileName + ".mp4"
                // An existing file at the target path counts as already saved and skips the
                // download; taskFail deletes the file on failure, so a broken download is not
                // mistaken for a saved one on the next tap.
                if (!EmptyUtils.isEmpty(saveVideoFilePath) && !FileUtils.fileIsExists(saveVideoFilePath)) {
                    downloadUrl(videoModel?.downloadOrigUrl, saveVideoFilePath!!)
                } else {
                    dialog?.dismiss()
                    Toaster.showMsg(this@ShortVideoSucActivity, "视频已经保存到相册了～")
                }
            } else {
                dialog?.dismiss()
                Toaster.showMsg(this@ShortVideoSucActivity, "视频保存失败")
            }
        } else {
            Toaster.showMsg(this@ShortVideoSucActivity, "视频保存失败")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        YDShare.getInstance().onDismissLoadingDialog()
        // Unregistering here pairs with the registration in initControls, so download callbacks
        // stop once the activity is gone.
        Aria.download(this).unRegister()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 下载进度发生改变
     */
    @Download.onTaskRunning
    fun running(task: DownloadTask) {
        // Callbacks are matched by task key against downloadOrigUrl, the url handed to Aria in
        // downloadUrl; tasks for other urls are ignored.
        if (task.getKey() == videoModel?.downloadOrigUrl) {
            dialog?.prpgressBar?.progress = task.getPercent()
        }
    }

    /**
     * 任务失败
     */
    @Download.onTaskFail
    fun taskFail(task: DownloadTask?) {
        if (task?.getKey() == videoModel?.downloadOrigUrl) {
            dialog?.prpgressBar?.progress = 0
            dialog?.dismiss()
            Toaster.showMsg(this, "视频保存失败")
            // Removes whatever was written at the target path so the existence check in saveVide
            // will start a fresh download next time.
            FileUtils.deleteAllFiles(saveVideoFilePath)
        }
    }

    @Download.onTaskComplete
    fun taskComplete(task: DownloadTask) {
        if (task.getKey() == videoModel?.downloadOrigUrl) {
            // The media store entry uses the video's duration from videoModel; if videoModel is
            // null the file is saved but not inserted.
            videoModel?.let { Utils.insertVideoToMediaStore(this@ShortVideoSucActivity, saveVideoFilePath, it.duration) } //往系统相册插入一条记录
            dialog?.prpgressBar?.progress = 100
            dialog?.dismiss()
            Toaster.showMsg(this, "已保存到手机相册")
            // The download is logged only after a completed task, not when the save is started.
            YDCommonLogManager.getInstance().logWithActionName(this, "article_ShootDownload", getLogMap())
        }
    }

    //获取数据
    private fun getSucPageData(isRefresh: Boolean) {
        // The comment id is formatted into the endpoint, and the request carries the account
        // cookie header.
        var url = String.format(ShortVideoConsts.UPLOADED_SUC_PAGE, mCommentId)
        RetrofitManager.getInstance().postResponseToString(url, YDAccountInfoManager.getInstance().cookieHeader, object : Callback<String> {

            override fun onResponse(call: Call<String>, response: Response<String>) {
                // Only a 200 status is parsed; a body that is not JSON or lacks "data" is logged
                // as a failure.
                if (response.code() == 200) {
                    // The spinner is stopped before parsing, so a parse failure that returns early
                    // still clears it.
                    refresh_layout.setRefreshing(false)
                    try {
                        val result = JSONObject(response.body())
                        sucModel = YJson.getObj(result["data"].toString(), VideoUploadSucModel::class.java)
                    } catch (e: Exception) {
                        Logcat.d(TAG, "getSucPageData fail")
                        return
                    }
                    // refreshView runs only when parsing produced a model, passing through
                    // isRefresh to decide whether to share.
                    sucModel?.let { refreshView(isRefresh) }
                } else {
                    refresh_layout.setRefreshing(false)
                    Logcat.d(TAG, "getSucPageData fail")
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                refresh_layout.setRefreshing(false)
                Logcat.d(TAG, "getSucPageData fail")
            }

        })
    }

    private fun downloadUrl(url: String?, saveVideoFilePath: String) {
        // URLs that Aria rejects are dropped with a log line; the loading dialog shown by
        // saveVide is dismissed and a failure message is shown.
        if (!CheckUtil.checkUrl(url)) {
            Logcat.d(TAG, "下载Url不合法")
            dialog?.dismiss()
            Toaster.showMsg(this@ShortVideoSucActivity, "视频保存失败")
            return
        }
        if (!EmptyUtils.isEmpty(url)) {
            // The task key is the url itself, which is why the callbacks compare against
            // downloadOrigUrl.
            val target = Aria.download(this).load(url).setFilePath(saveVideoFilePath)
            target.resetState().create()
        }
    }

    override fun onBackPressed() {
        // Every back navigation, including the toolbar's left button, reports RESULT_OK to the
        // caller.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    //log
    private fun getLogMap(): HashMap<String, String> {
        // A new map is built each call, so onEvent can add "shareType" without affecting other log
        // calls; null ids are left out, and the from type is stored under "Type".
        val map = HashMap<String, String>()
        mArticleId?.let {
            map["articleId"] = it
        }
        mCourseId?.let {
            map["courseId"] = it
        }
        mScriptId?.let {
            map["scriptId"] = it
        }
        mFromType?.let {
            map["Type"] = it
        }
        return map
    }
}
