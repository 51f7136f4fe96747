/*
 * Runs the course review screen, where a user rates a course with one to five stars, picks tags
 * offered for that rating, writes text, attaches images and publishes. On creation it asks the
 * repository for the course's star tag lists and shows loading, error or content through a status
 * pager. Only after a successful load does it build the tag and image adapters. Star changes, tag
 * toggles and text edits all update shared fields and then re-check whether publishing is allowed.
 * The add-image button requests the media permission before picking, and the publish button shows
 * a blocking dialog before launching the publish coroutine.
 */
package com.youdao.square.business.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.ext.getIntentString
import com.youdao.square.base.ext.launch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.adapter.CourseCommentImgAdapter
import com.youdao.square.business.adapter.CourseCommentTagAdapter
import com.youdao.square.business.constant.BusinessConsts
import com.youdao.square.business.databinding.ActivityCourseCommentBinding
import com.youdao.square.business.net.BusinessRepository
import com.youdao.square.business.tools.GlideEngine
import com.youdao.square.ui.ViewUtils
import com.youdao.ydmaterial.YDLoadingDialog
import com.youdao.yjson.YJson
import kotlinx.coroutines.CoroutineExceptionHandler
import org.json.JSONObject

class CourseCommentActivity : BaseActivity<ActivityCourseCommentBinding>() {

    companion object {

        const val SQUARE_COURSE_ID_KEY = "square_course_id_key"
        const val KE_COURSE_ID_KEY = "ke_course_id_key"

        private const val MAX_IMG_SIZE = 5
        private const val MAX_COMMENT_LENGTH = 500

        /**
         * Puts both ids into the intent under the keys that the delegated properties below read
         * back.
         */
        fun start(
            context: Context,
            squareCourseId: String,
            keCourseId: String
        ) {
            val intent = Intent(context, CourseCommentActivity::class.java)
            intent.putExtra(SQUARE_COURSE_ID_KEY, squareCourseId)
            intent.putExtra(KE_COURSE_ID_KEY, keCourseId)
            context.startActivity(intent)
        }
    }

    val mSquareCourseId by getIntentString(SQUARE_COURSE_ID_KEY, "")
    val mKeCourseId by getIntentString(KE_COURSE_ID_KEY, "")

    private var mLoadingDialog: YDLoadingDialog? = null

    var mStatusPager: StatusPager? = null

    /**
     * Zero means no star has been chosen yet; the rating bar value is truncated by toInt, so 3.5
     * becomes 3.
     */
    private var mUserCommentStar: Int = 0
    /**
     * The tag adapter receives this same set instance, so toggles made here are what it sees as
     * selected.
     */
    private val mUserCommentTags = mutableSetOf<String>()
    private var mUserComment: String = ""
    /**
     * A LinkedHashSet keeps images in pick order and ignores a LocalMedia that is equal to one
     * already held.
     */
    val mUserCommentImgs = LinkedHashSet<LocalMedia>()

    /**
     * Index i holds the tags for a rating of i + 1 stars; the list stays empty until a tag load
     * succeeds.
     */
    private var mCommentTags: List<List<String>> = listOf()

    private var mCommentTagAdapter: CourseCommentTagAdapter? = null

    override fun readIntent() {

    }

    override fun ActivityCourseCommentBinding.initBinding(savedInstanceState: Bundle?) {
        ViewUtils.initBgAndTitle(this.livBg, this.ivTitle)
        // The status pager's retry action runs the tag load again.
        mStatusPager = StatusPager.customStatusPager(this.clContent) { _, _ -> initCommentTags() }
        initCommentTags()
    }

    private var mCommentImgAdapter: CourseCommentImgAdapter? = null
    /**
     * Runs after every successful tag load, so a retry replaces both adapters with new ones.
     */
    private fun initAdapterView(binding: ActivityCourseCommentBinding) {
        mCommentTagAdapter = CourseCommentTagAdapter(selectedCommentTags = mUserCommentTags) { bean, i ->
            if (mUserCommentTags.contains(bean)) {
                mUserCommentTags.remove(bean)
            } else {
                mUserCommentTags.add(bean)
            }
            updatePublishBtnStatus()

            mCommentTagAdapter?.notifyItemChanged(i)
        }
        binding.rvCommentTags.adapter = mCommentTagAdapter
        // Removing an image updates the set first, so updateSelectImgView shows the add button
        // again once the count drops below five.
        mCommentImgAdapter = CourseCommentImgAdapter { bean, _ ->
            mUserCommentImgs.remove(bean)
            updateSelectImgView()
            mCommentImgAdapter?.removeData(bean)
        }
        binding.rvCommentImgs.adapter = mCommentImgAdapter

    }

    private fun initCommentTags() {
        launch(
            exceptionHandler = CourseCommentActivityInitCommentTagsExceptionHandlerClosure(
                CoroutineExceptionHandler.Key,
                this
            )
        ) {
            mStatusPager?.showLoading()
            val response = BusinessRepository
                .apiService
                .commentTags(courseId = mKeCourseId)

            // An HTTP failure and a body without starTags both end in the same error state, from
            // which the pager can retry.
            if (response.isSuccessful.not()) {
                mStatusPager?.showError()
                return@launch
            }

            val data = response.body()?.result

            if (data == null || data.starTags == null) {
                mStatusPager?.showError()
                return@launch
            }

            mStatusPager?.showContent()
            // one tag list per star count, 1 to 5
            mCommentTags = listOf(
                data.starTags.star1,
                data.starTags.star2,
                data.starTags.star3,
                data.starTags.star4,
                data.starTags.star5,
            )
            initAdapterView(mBinding)
        }
    }

    override fun ActivityCourseCommentBinding.setListeners() {
        val binding = this
        binding.ivBack.setOnValidClickListener {
            finish()
        }

        binding.rbStars.setOnRatingChangeListener { _, rating, _ ->

            mUserCommentStar = rating.toInt()
            binding.tvStarDesc.isSelected = mUserCommentStar != 0
            // The description list is indexed by the star count itself, so index 0 is the text
            // shown for no rating.
            binding.tvStarDesc.text = BusinessConsts.commentDescList[mUserCommentStar]
            binding.rvCommentTags.visibility = if (mUserCommentStar >= 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Each rating has its own tag set, so earlier picks are dropped; moving from 4 stars
            // to 2 clears the selection and shows mCommentTags[1].
            mUserCommentTags.clear()

            if (mUserCommentStar >= 1) {
                mCommentTagAdapter?.setData(mCommentTags[mUserCommentStar - 1])
            }

            updatePublishBtnStatus()
        }

        binding.etUserComment.requestFocus()
        binding.etUserComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Shows a counter such as "120/500" and marks it selected only when the length equals
            // MAX_COMMENT_LENGTH.
            override fun afterTextChanged(s: Editable?) {
                mUserComment = s?.toString() ?: ""
                binding.tvInputCount.text = "%d/${MAX_COMMENT_LENGTH}".format(mUserComment.length)
                binding.tvInputCount.isSelected = mUserComment.length == MAX_COMMENT_LENGTH

                updatePublishBtnStatus()
            }

        })

        binding.flInputView.setOnValidClickListener {
            showSoftInput(binding.etUserComment)
        }
        binding.inputView.setOnValidClickListener {
            showSoftInput(binding.etUserComment)
        }

        // Picking starts only after READ_MEDIA_IMAGES is granted; the grant handler is a closure
        // that holds this activity.
        binding.flAddImg.setOnValidClickListener {
            XXPermissions.with(mContext)
                .requestMessage("获取储存权限用于上传手机相册图片到课程评价中")
                .permission(android.Manifest.permission.READ_MEDIA_IMAGES)
                .onGranted(CourseCommentActivitySetListenersOnGrantedSelectPicClosure(this@CourseCommentActivity))
                .request()
        }

        binding.btnPublish.setOnValidClickListener {

            LogUtils.click("课程评价页", "发布")

            // The dialog is shown before the coroutine is launched, so it blocks input while the
            // comment is being sent.
            showLoading()

            launch(block = CourseCommentActivitySetListenersPublishCommentClosure(this@CourseCommentActivity))

        }

    }

    /**
     * The picker limit is the number of free slots, so with 2 images already chosen it allows at
     * most 3 more.
     */
    fun selectPic() {
        PictureSelector.create(mContext)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(MAX_IMG_SIZE - mUserCommentImgs.size)
            .isDisplayCamera(false)
            .setImageSpanCount(8)
            .setRequestedOrientation(requestedOrientation)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A null result adds nothing, and the adapter is then given the whole set, not
                    // only the new picks.
                    mUserCommentImgs.addAll(result ?: emptyList())
                    mCommentImgAdapter?.setData(mUserCommentImgs.toList())
                    updateSelectImgView()
                }

                override fun onCancel() {

                }

            })
    }

    /**
     * Builds the publish body from the current text, star count and selected tags, with
     * commentType fixed at 1. The tags follow the set's iteration order, and the image list comes
     * from the given URLs.
     */
    fun buildCommentJson(successUrls: List<String>?): String {
        val json = JSONObject()
        json.put("commentText", mUserComment)
        json.put("star", mUserCommentStar)
        json.put("commentType", 1)
        json.put("commentStarTag", YJson.getJSArray(mUserCommentTags.toList(), String::class.java))
        json.put("commentImages", YJson.getJSArray(successUrls, String::class.java))
        return json.toString()
    }

    /**
     * Creates the dialog once and reuses it afterwards. It cannot be cancelled by the back key or
     * by an outside touch.
     */
    private fun showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = YDLoadingDialog(mContext).apply {
                setLoadingText("发表中...")
            }
            mLoadingDialog?.setCancelable(false)
            mLoadingDialog?.setCanceledOnTouchOutside(false)
        }

        mLoadingDialog?.show()
    }

    /**
     * Does nothing if the dialog was never created or is not showing.
     */
    fun dismissLoading() {
        if (mLoadingDialog?.isShowing == true) {
            mLoadingDialog?.dismiss()
        }
    }

    private fun showSoftInput(editText: EditText) {
        // Moves the cursor to the end of the current text before asking the input method to open.
        editText.setSelection(mUserComment.length)
        (mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
            editText,
            InputMethodManager.SHOW_FORCED
        )
    }

    /**
     * The image list is hidden when the set is empty, and the add button is hidden once
     * MAX_IMG_SIZE images are held.
     */
    private fun updateSelectImgView() {
        mBinding.rvCommentImgs.visibility =
            if (mUserCommentImgs.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        mBinding.flAddImg.visibility =
            if (mUserCommentImgs.size >= MAX_IMG_SIZE) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * Publishing needs non-empty text, at least one star and at least one tag, while images are
     * optional. A disabled button is dimmed to 0.6 alpha.
     */
    private fun updatePublishBtnStatus() {
        mBinding.btnPublish.isEnabled =
            mUserComment.isNotEmpty() && mUserCommentStar > 0 && mUserCommentTags.isNotEmpty()

        mBinding.btnPublish.alpha = if (mBinding.btnPublish.isEnabled) {
            1f
        } else {
            0.6f
        }
    }


}
