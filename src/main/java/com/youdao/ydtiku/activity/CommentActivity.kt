package com.youdao.ydtiku.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import cc.shinichi.library.model.ImageModel
import com.bumptech.glide.Glide
import com.youdao.keuirepos.dialog.KeDialogShort
import com.youdao.tools.Toaster
import com.youdao.ydchatroom.manager.NIMAccountPreferences
import com.youdao.ydtiku.R
import com.youdao.ydtiku.databinding.ActivityCommentBinding
import com.youdao.ydtiku.databinding.AdapterImageUploadBinding
import com.youdao.ydtiku.dialog.LoadingProgressDialog
import com.youdao.ydtiku.progress.CircleProgressBar
import com.youdao.ydtiku.task.CommentTask
import com.youdao.ydtiku.task.ResultCallback
import com.youdao.ydtiku.task.UploadVideoTask
import me.iwf.photopicker.PhotoPicker
import org.json.JSONObject
import java.io.File

/**
 * The comment composer (IntentUtils.startCommentActivityForResult): text, up to MAX_PIC images and,
 * where the page allows it, one video, which is transcoded and uploaded before the comment is sent.
 * The comment is posted to the article; the page gets the comment's id ("comment_id") and the
 * comment it answered ("comment_to").
 */
class CommentActivity : BaseActivity() {
    val MAX_PIC = 9
    internal val mImages = ArrayList<String>()
    internal val imageModels = ArrayList<ImageModel>()
    internal var mContext: Context? = null
    internal var mBinding: ActivityCommentBinding? = null
    internal var dialog: LoadingProgressDialog? = null
    internal var progressBar: CircleProgressBar? = null
    internal var videoId: String? = null
    internal var videoPreview: Bitmap? = null
    internal var isCanBack = true

    private var courseId: String? = null
    private var articleId: String? = null
    private var commentTo: String? = null
    private var seriesId: String? = null
    private var showVideo = false

    // the binding sets the content
    override fun getLayoutId(): Int = -1

    override fun readIntent() {
        courseId = intent.getStringExtra("course_id")
        articleId = intent.getStringExtra("articleId")
        commentTo = intent.getStringExtra("comment_to")
        seriesId = intent.getStringExtra("series_id")
        showVideo = intent.getBooleanExtra("show_video", false)
    }

    override fun initControls(savedInstanceState: Bundle?) {
        mContext = this
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_comment)
        addVideoEnable(showVideo)
        checkCanPublish()
    }

    override fun setListeners() {
        val binding = mBinding!!
        binding.ivClose.setOnClickListener { onBackPressed() }
        binding.tvPublish.setOnClickListener { publish() }
        binding.ivAddImage.setOnClickListener {
            PhotoPicker.builder().setPhotoCount(MAX_PIC - mImages.size).setShowCamera(false)
                .setPreviewEnabled(true).start(this, REQUEST_IMAGE)
        }
        binding.ivAddVideo.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_PICK).setType("video/*"), REQUEST_VIDEO)
        }
        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkCanPublish()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        if (requestCode == REQUEST_IMAGE) {
            addImage(data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS) ?: return)
        } else if (requestCode == REQUEST_VIDEO) {
            val uri = data.data ?: return
            val file = File(cacheDir, "comment_video.mp4")
            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
            publishVideo(file.absolutePath)
        }
    }

    /** Each picked image gets a thumbnail: tapping it previews the images, its cross removes it. */
    fun addImage(paths: List<String>) {
        paths.forEach { path ->
            if (mImages.size >= MAX_PIC) {
                return@forEach
            }
            mImages.add(path)
            val item = AdapterImageUploadBinding.inflate(layoutInflater, mBinding!!.imageGroup, false)
            item.maskView.visibility = View.GONE
            item.progressBar.visibility = View.GONE
            item.tvRetry.visibility = View.GONE
            Glide.with(this).load(path).into(item.ivContent)
            item.ivDelete.setOnClickListener(CommentActivityAddImageDeleteImageLambda(item.root, path, this))
            item.ivContent.setOnClickListener(CommentActivityAddImagePreviewImageLambda(path, this))
            mBinding!!.imageGroup.addView(item.root)
        }
        if (mImages.size >= MAX_PIC) {
            addImageEnable(false)
        }
        checkCanPublish()
    }

    fun addImageEnable(enable: Boolean) {
        mBinding!!.ivAddImage.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun addVideoEnable(enable: Boolean) {
        mBinding!!.ivAddVideo.visibility = if (enable && showVideo) View.VISIBLE else View.GONE
    }

    /** Text, an image or an uploaded video can be published. */
    fun checkCanPublish() {
        val binding = mBinding ?: return
        binding.tvPublish.isEnabled = binding.etComment.text.toString().trim().isNotEmpty()
                || mImages.isNotEmpty() || !videoId.isNullOrEmpty()
    }

    private fun showLoading(title: String): LoadingProgressDialog {
        val loading = dialog ?: LoadingProgressDialog(this).also { dialog = it }
        loading.setTitle(title)
        progressBar = loading.prpgressBar
        progressBar!!.max = 100
        progressBar!!.progress = 0
        loading.show()
        return loading
    }

    /** The video is transcoded (to 60 percent) and uploaded; CommentActivityPublishVideoUploadListenerClosure hears it. */
    private fun publishVideo(path: String) {
        var width = 0
        var height = 0
        var duration = 0
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toInt() ?: 0
            videoPreview = retriever.frameAtTime
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        val loading = showLoading("视频上传中")
        loading.setOnCancelListener(CommentActivityPublishVideoClosure)
        loading.setOnKeyListener(CommentActivityPublishVideoKeyListenerClosure)
        isCanBack = false
        val appKey = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("com.netease.nim.appKey") ?: ""
        UploadVideoTask(this, appKey, NIMAccountPreferences.getUserAccount(), NIMAccountPreferences.getUserToken(),
                arrayOf(path), width, height, duration, CommentActivityPublishVideoUploadListenerClosure(this))
    }

    /** uploaded: the video was made and only its upload failed. */
    fun videoUploadFail(uploaded: Boolean = false) {
        dialog?.dismiss()
        progressBar?.progress = 0
        isCanBack = true
        Toaster.showMsg(this, if (uploaded) "视频上传失败，请重试" else "视频处理失败，请重试")
    }

    private fun publish() {
        showLoading("发布中")
        CommentTask(this, mBinding!!.etComment.text.toString().trim(), mImages, null, videoId, articleId,
                commentTo, null, seriesId, object : ResultCallback {
            override fun onSuccess(msg: String?) {
                runOnUiThread {
                    dialog?.dismiss()
                    val commentId = JSONObject(msg ?: "{}").optJSONObject("data")?.optString("commentId")
                    setResult(Activity.RESULT_OK, Intent().putExtra("comment_id", commentId).putExtra("comment_to", commentTo))
                    finish()
                }
            }

            override fun onFail(msg: String?) {
                runOnUiThread {
                    dialog?.dismiss()
                    Toaster.showMsg(this@CommentActivity, "发布失败，请重试")
                }
            }

            override fun onCancel() {
                runOnUiThread { dialog?.dismiss() }
            }
        })
    }

    /** While a video uploads the page stays; what was written is only left after a confirmation. */
    override fun onBackPressed() {
        if (!isCanBack) {
            return
        }
        if (mBinding!!.etComment.text.isNullOrBlank() && mImages.isEmpty() && videoId.isNullOrEmpty()) {
            super.onBackPressed()
            return
        }
        val backDialog = KeDialogShort(this)
        backDialog.setTitle("确定退出编辑吗？")
        backDialog.setMsg("退出后，已编辑的内容将不会保存")
        backDialog.setNegativeButton("取消", CommentActivityOnBackPressedClosure(backDialog))
        backDialog.setPositiveButton("退出", KeDialogShort.CustomOnClick {
            backDialog.dismiss()
            finish()
        })
        backDialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
    }

    companion object {
        private const val REQUEST_IMAGE = 233
        private const val REQUEST_VIDEO = 234
    }
}
