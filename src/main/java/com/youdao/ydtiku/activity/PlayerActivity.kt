package com.youdao.ydtiku.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.dialog.KeDialogShort
import com.youdao.tools.Toaster
import com.youdao.ydchatroom.manager.NIMAccountPreferences
import com.youdao.ydplayerview.YDPlayerView
import com.youdao.ydtiku.R
import com.youdao.ydtiku.dialog.LoadingProgressDialog
import com.youdao.ydtiku.fragment.CommentDialogFragment
import com.youdao.ydtiku.progress.CircleProgressBar
import com.youdao.ydtiku.task.CommentTask
import com.youdao.ydtiku.task.ResultCallback
import com.youdao.ydtiku.task.UploadVideoTask
import org.json.JSONObject

/**
 * The video page of a short video (IntentUtils.startPlayerActivity): plays the first of the clips
 * it is given; its comment button opens the video's comments over the video.
 */
class PlayerActivity : BaseActivity() {
    var mCourseId: String? = null
    var mArticleId: String? = null
    var mCommentId: String? = null
    var fragment: CommentDialogFragment? = null
    val logMap = HashMap<String, String>()
    var mVid: String? = null
    var dialog: LoadingProgressDialog? = null
    var progressBar: CircleProgressBar? = null
    var isCanBack = true
    private var paths: ArrayList<String>? = null
    private var scriptId: String? = null
    private var rotate = 0

    override fun getLayoutId(): Int = R.layout.activity_player

    override fun readIntent() {
        paths = intent.getStringArrayListExtra("paths")
        mCourseId = intent.getStringExtra("course_id")
        mArticleId = intent.getStringExtra("articleId")
        mCommentId = intent.getStringExtra("comment_id")
        scriptId = intent.getStringExtra("scriptId")
        rotate = intent.getIntExtra("rotate", 0)
        logMap["courseId"] = mCourseId ?: ""
        logMap["articleId"] = mArticleId ?: ""
    }

    override fun initControls(savedInstanceState: Bundle?) {
        setVideo()
    }

    override fun setListeners() {
        findViewById<View>(R.id.tv_comment).setOnClickListener(PlayerActivitySetCommentShowCommentDialogClosure(this))
        val publish = findViewById<View>(R.id.tv_publish)
        publish.visibility = if (scriptId == null) View.GONE else View.VISIBLE
        publish.setOnClickListener(PlayerActivityShowPublishCheckWifiClosure(this))
    }

    fun setVideo() {
        val playerView = findViewById<YDPlayerView>(R.id.player_view)
        playerView.setOnErrorListener(PlayerActivitySetVideoOnErrorClosure(this))
        val path = paths?.firstOrNull() ?: return
        playerView.setVideoAddress(path, false)
    }

    /** retry: published again from the failure dialog. */
    fun publishVideo(retry: Boolean) {
        val clips = paths ?: return
        findViewById<YDPlayerView>(R.id.player_view).pause()
        val loading = dialog ?: LoadingProgressDialog(this).also { dialog = it }
        loading.setTitle("视频发布中")
        loading.setOnCancelListener(PlayerActivityPublishVideoClosure)
        loading.setOnKeyListener(PlayerActivityPublishVideoKeyListenerClosure())
        progressBar = loading.prpgressBar
        progressBar!!.max = 100
        progressBar!!.progress = 0
        loading.show()
        isCanBack = false
        logMap["retry"] = retry.toString()
        YDCommonLogManager.getInstance().logWithActionName(this, "ShootPublish", logMap)
        val appKey = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("com.netease.nim.appKey") ?: ""
        val landscape = rotate == 90 || rotate == 270
        UploadVideoTask(this, appKey, NIMAccountPreferences.getUserAccount(), NIMAccountPreferences.getUserToken(),
                clips.toTypedArray(), if (landscape) 1080 else 720, if (landscape) 720 else 1080, 120 * 1000,
                PlayerActivityPublishVideoUploadListenerClosure(this))
    }

    /** The uploaded video (mVid) becomes a comment of the article; the recorder gets its id. */
    fun addComment() {
        CommentTask(this, null, null, null, mVid, mArticleId, null, null, scriptId, object : ResultCallback {
            override fun onSuccess(msg: String?) {
                runOnUiThread {
                    val commentId = JSONObject(msg ?: "{}").optJSONObject("data")?.optString("commentId")
                    setResult(Activity.RESULT_OK, Intent().putExtra("comment_id", commentId))
                    finish()
                }
            }

            override fun onFail(msg: String?) {
                runOnUiThread { showReCheckDialog() }
            }

            override fun onCancel() {
                runOnUiThread { showReCheckDialog() }
            }
        })
    }

    /** After a failed publish the user may publish again. */
    fun showReCheckDialog() {
        val reCheck = KeDialogShort(this)
        reCheck.setTitle("视频发布失败")
        reCheck.setMsg("是否重新发布？")
        reCheck.setNegativeButton("取消", KeDialogShort.CustomOnClick { reCheck.dismiss() })
        reCheck.setPositiveButton("重新发布", KeDialogShort.CustomOnClick {
            reCheck.dismiss()
            publishVideo(true)
        })
        reCheck.show()
    }

    override fun onBackPressed() {
        if (!isCanBack) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        findViewById<YDPlayerView>(R.id.player_view).pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<YDPlayerView>(R.id.player_view).release()
    }
}
