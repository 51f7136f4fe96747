/*
 * A card view that shows a study report: a poster background that can be cycled, the user's name
 * and avatar, up to three ranked statistics and a QR image. setReportData stores the poster list
 * and loads the poster at curPosterIndex, and changeBackground moves that index on and loads
 * again. setUserStudyData fills the statistics only once a non-empty poster list is stored, so
 * setReportData has to be called first. The loading GIF is shown at construction and before each
 * poster switch, and the Glide listener in handleImg hides it and shows or hides the failure
 * container.
 */
package com.youdao.ydtiku.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.keuirepos.image.CircleImageView
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.ydplayerview.utils.DpSpUtil
import com.youdao.ydtiku.R
import com.youdao.ydtiku.model.ActivityPosterModel
import com.youdao.ydtiku.model.UserStudyDataModel
import com.youdao.ydtiku.model.UserStudyReportModel
import com.youdao.ydtiku.util.Utils

class StudyReportView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Called by the refresh button in initView; clicks do nothing until a listener is set.
     */
    private var mRefreshClickListener: StudyReportView.RefreshClickListener? = null

    private var mStudyReportModel: UserStudyDataModel? = null

    /**
     * Replaced on each setReportData call and may be null; its size bounds curPosterIndex.
     */
    private var mPosters: MutableList<ActivityPosterModel>? = null

    /**
     * Kept in range by the modulo in changeBackground and the reset in setReportData, because
     * handleImg indexes the list directly.
     */
    private var curPosterIndex = 0

    init {
        initView(context)
    }

    fun setRefreshClickListener(listener: StudyReportView.RefreshClickListener) {
        this.mRefreshClickListener = listener
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_study_report2, this)

        // The nullable lookup means a layout without this button skips the listener instead of
        // crashing.
        findViewById<TextView?>(R.id.btn_report_refresh)?.apply {
            setOnClickListener {
                mRefreshClickListener?.onRefreshClick()
            }
        }

        // The loading indicator stays visible from construction until the first poster request
        // calls its listener.
        showLoading()

    }

    fun changeBackground() {
        mPosters?.let {
            if (it.size > 0) {
                // The index is incremented first and then wrapped, so with 3 posters the index
                // goes 0 → 1 → 2 → 0.
                curPosterIndex = (++curPosterIndex) % it.size
                // The indicator is shown again here because the listener in handleImg only hides
                // it once the new request finishes.
                showLoading()
                handleImg()
            }
        }
    }

    private fun handleImg() {
        // This is null when no list is stored; an index outside the list would throw, which is why
        // callers keep it in range first.
        val img = mPosters?.let {
             it[curPosterIndex]?.img
        }
        // The poster is cropped to fill the view and then given 13dp rounded corners, in that
        // order.
        Glide.with(findViewById<ImageView>(R.id.iv_report_card))
            .load(img)
            .transform(MultiTransformation(CenterCrop(),RoundedCorners(DpSpUtil.dpToPx(13f))))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    hideLoading()
                    showLoadFail()
                    // Returning false lets Glide go on with its normal handling of the target
                    // after the failure UI is shown.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // A successful load clears both the loading indicator and any failure shown by
                    // an earlier attempt.
                    hideLoading()
                    hideLoadFail()
                    return false
                }

            }).into(findViewById<ImageView>(R.id.iv_report_card))

    }

    fun setReportData(userStudyReportModel : UserStudyReportModel?) {

        // A null model or missing data sets the list to null, which later turns changeBackground
        // and setUserStudyData into no-ops.
        mPosters =  userStudyReportModel?.data?.activityPosterList

        findViewById<TextView?>(R.id.tv_report_user_name).apply {
            this?.text = userStudyReportModel?.data?.userName
        }

        findViewById<TextView?>(R.id.tv_report_lesson_name).apply {
            // This label is always the fixed invitation string, whatever model is passed.
            this?.text = resources.getString(R.string.study_report_invitation)
        }

        //设置头像
        if (EmptyUtils.isEmpty(userStudyReportModel?.data?.userAvatar)) {
            // With no avatar in the report, the signed-in account's image URL is used; both
            // branches fall back to the default head drawable on error.
            val string = YDAccountInfoManager.getInstance().userImageUrl
            Glide.with(findViewById<CircleImageView>(R.id.iv_avatar))
                .load(string)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .error(R.drawable.ic_my_head)
                .into(findViewById<CircleImageView>(R.id.iv_avatar))
        } else {
            Glide.with(findViewById<CircleImageView>(R.id.iv_avatar))
                .load(userStudyReportModel?.data?.userAvatar)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .error(R.drawable.ic_my_head)
                .into(findViewById<CircleImageView>(R.id.iv_avatar))
        }

        //首次进入页面时，直接展示第一张图
        val model = userStudyReportModel?.data?.activityPosterList?.firstOrNull()
        // The index is reset when the new list is too short for it; otherwise the poster picked
        // earlier is loaded again, matching the page's own index.
        if (curPosterIndex >= (mPosters?.size ?: 0)) {
            curPosterIndex = 0
        }
        // Nothing is loaded when the list is empty or its first poster has no img, so the loading
        // state is left as it was.
        if (model != null) {
            if (model.img != null) {
                handleImg()
            }
        }

    }

    fun setUserStudyData(studyReportModel: UserStudyDataModel?) {
        mStudyReportModel = studyReportModel

        // Without posters, the model is only stored and no statistic text is written.
        if (mPosters != null && mPosters!!.isNotEmpty() && studyReportModel != null) {

            studyReportModel.data?.forEach {
                if (it?.rank != null) {
                    // Each rank fills its own slot of three views; ranks other than 1–3 are
                    // ignored, and a later entry with the same rank overwrites an earlier one.
                    when(it.rank) {
                        1 -> {
                            findViewById<TextView>(R.id.tv_content_one).text = it.value.toString()
                            findViewById<TextView>(R.id.tv_unit_one).text = it.unit.toString()
                            findViewById<TextView>(R.id.tv_desc_one).text = it.desc
                        }
                        2 -> {
                            findViewById<TextView>(R.id.tv_content_two).text = it.value.toString()
                            findViewById<TextView>(R.id.tv_unit_two).text = it.unit.toString()
                            findViewById<TextView>(R.id.tv_desc_two).text = it.desc
                        }
                        3 -> {
                            findViewById<TextView>(R.id.tv_content_thr).text = it.value.toString()
                            findViewById<TextView>(R.id.tv_unit_thr).text = it.unit.toString()
                            findViewById<TextView>(R.id.tv_desc_thr).text = it.desc
                        }
                    }
                }
            }
        }
    }

    fun showLoadFail() {
        findViewById<RelativeLayout?>(R.id.report_load_fail_container)?.apply {
            visibility = View.VISIBLE
        }
    }

    fun hideLoadFail() {
        findViewById<RelativeLayout?>(R.id.report_load_fail_container)?.apply {
            visibility = View.GONE
        }
    }

    fun showLoading() {
        // The animated GIF request is started again on every call, even when the indicator is
        // already showing.
        Glide.with(findViewById<ImageView>(R.id.iv_report_loading)).asGif().load(R.drawable.ic_tiku_report_loading).into(findViewById<ImageView>(R.id.iv_report_loading))
        findViewById<ImageView?>(R.id.iv_report_loading)?.apply {
            visibility = View.VISIBLE
        }
    }

    fun hideLoading() {
        findViewById<ImageView?>(R.id.iv_report_loading)?.apply {
            visibility = View.GONE
        }
    }


    /**
     * The string is decoded by Utils.base64ToBitmap, and the result, possibly null, is set
     * directly on the QR view.
     */
    fun setQRCodeUrl(url: String?) {
        val bitmap: Bitmap? = Utils.base64ToBitmap(url)
        findViewById<ImageView?>(R.id.iv_report_qr_code)?.apply {
            setImageBitmap(bitmap)
        }
    }


    fun onBackPress() {
    }



}
