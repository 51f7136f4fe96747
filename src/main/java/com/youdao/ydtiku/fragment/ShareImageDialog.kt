/*
 * Shows a full-screen daily check-in card in a dialog, built from a JSON object that Gson maps to
 * ClockShareModel, and lets the user close it, save the rendered card as an image, or pass it to a
 * share interface. Data can arrive before or after the dialog is built: setData parses at once
 * only after onCreateDialog has set isCreated, and onCreateDialog parses any data stored earlier.
 * onCreateDialog also binds mBinding, which initView later uses from onCreateView to attach click
 * handlers. logMap gathers ids and check-in values and is sent with every analytics event.
 */
package com.youdao.ydtiku.fragment

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.support.permission.PermissionHelper
import com.youdao.support.permission.PermissionRequestListener
import com.youdao.tools.Toaster
import com.youdao.ydtiku.R
import com.youdao.ydtiku.databinding.FragmentShareImageBinding
import com.youdao.ydtiku.model.ClockShareModel
import com.youdao.ydtiku.util.Utils
import com.youdao.ydtiku.ydk.base.CourseBaseHandlerCallback

class ShareImageDialog : DialogFragment() {
    var articleId: String? = null
    var data: JsonObject? = null
    var seriesId: String? = null

    var isCreated: Boolean = false

    private var mBinding: FragmentShareImageBinding? = null
    val logMap = HashMap<String, String>()
    fun setData(data: JsonObject?, url: String?, courseId:String?, articleId: String?, seriesId: String?) {
        this.data = data
        this.url = url
        this.articleId = articleId
        this.seriesId = seriesId

        // Nulls become empty strings so these three keys are always present. For example,
        // setData(json, url, null, "a1", null) stores "" for courseId and seriesId.
        logMap["articleId"] = if (articleId == null) "" else articleId
        logMap["seriesId"] = if (seriesId == null) "" else seriesId
        logMap["courseId"] = if (courseId == null) "" else courseId

        if (isCreated) {
            parseData(data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The ARGB colour has alpha 0x66, so the backdrop is a translucent black behind the card.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0x66000000))
        initView()
        // The dialog already holds its view from onCreateDialog, which a DialogFragment runs
        // before onCreateView. That is why mBinding is ready for initView here.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // Height is stretched here, once the window exists. onCreateDialog only sets the width
            // to MATCH_PARENT.
            dialog.window!!.setLayout(width, height)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // context!! requires the fragment to be attached when the dialog is built.
        val builder = AlertDialog.Builder(context!!, R.style.BottomCommentDialog)
        val view = View.inflate(context, R.layout.fragment_share_image, null)
        builder.setView(view)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)
        // All later view access goes through this binding. If binding yields null, every view step
        // in bindData and initView is skipped.
        mBinding = DataBindingUtil.bind(view)
        val attributes = dialog.window!!.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.window!!.attributes = attributes
        // The flag is set before parsing, so a later setData call binds at once instead of
        // waiting.
        isCreated = true
        if (data != null) {
            parseData(data)
        }
        return dialog
    }

    /**
     * This link is handed to the share interface and is set only through setData.
     */
    var url: String? = null

    private fun parseData(data: JsonObject?) {
        if (data == null) {
            return
        }
        val gson = Gson()
        // A null model skips both the log fields and the binding.
        val clockShareModel = gson.fromJson(data, ClockShareModel::class.java)
        if (clockShareModel != null) {
            // clockType is always "1". days is the model's count as text, so 7 becomes "7".
            logMap["clockType"] = "1"
            logMap["days"] = clockShareModel.days.toString()
            bindData(clockShareModel)
        }
    }

    /**
     * Pushes the model into the binding, loads three images with Glide, then fills in the date and
     * author text. A view is touched only when mBinding and that view are non-null. Without a
     * context, no images load but the text is still set.
     */
    private fun bindData(model: ClockShareModel) {
        if (mBinding != null) {
            mBinding!!.model = model
        }
        val context = context
        if (context != null) {

            if (mBinding != null && mBinding!!.avatar != null) {
                Glide.with(context).load(model.user?.userAvatar)
                    .apply(RequestOptions()
                        .centerCrop()
                        .circleCrop()
                        .placeholder(R.color.white)
                        .error(R.color.white)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(mBinding!!.avatar)
            }
            // The result goes to a custom target and becomes the background of image, not its
            // content. The clock drawable stands in while loading and on error.
            Glide.with(context).load(model.bgImgUrl)
                .apply(RequestOptions()
                    .centerCrop()
                    .circleCrop()
                    .placeholder(R.drawable.tiku_bg_clock)
                    .error(R.drawable.tiku_bg_clock)
                    .transform(RoundedCorners(10)))
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        mBinding?.let {
                            it.image?.let {image->
                                image?.background = resource
                            }
                        }
                    }
                })

            if (mBinding != null && mBinding!!.qrCode != null) {
                Glide.with(context).load(model.qrcodeUrl)
                    .apply(RequestOptions()
                        .error(R.drawable.tiku_ic_clock_qr)
                        .placeholder(R.drawable.tiku_ic_clock_qr))
                    .into(mBinding!!.qrCode)
            }
        }

        mBinding?.let {
            it.clockMonthYear?.let {
                // The month name, a dot and the year all come from the same timestamp.
                mBinding!!.clockMonthYear.text = (Utils.getEnglishMonth(model.timestamp)
                        + "." + Utils.getYearByTimeStamp(model.timestamp))
            }
        }


        mBinding?.let {
            it.clockDate?.let {
                mBinding!!.clockDate.text = Utils.getDayByTimeStamp(model.timestamp).toString()
            }

        }


        // A null or empty author leaves clockAuthor unchanged. Otherwise an author "abc" is shown
        // as "-abc-".
        if (!TextUtils.isEmpty(model.author)) {
            mBinding?.let {
                it.clockAuthor?.let {
                    mBinding!!.clockAuthor.text = ("-" + model.author + "-")
                }
            }
        }

    }

    /**
     * Logs dailySave and hides the close button before the capture. The button is not shown again
     * before dismissal. The image view is then rendered to storage off the main thread, and
     * onPostExecute reports the outcome.
     */
    internal fun saveImg() {
        if (YDCommonLogManager.getInstance() != null) {
            YDCommonLogManager.getInstance().logWithActionName(context, "dailySave", logMap)
        }
        if (mBinding != null && mBinding!!.clockClose != null) {
            mBinding!!.clockClose.visibility = View.GONE
        }
        object : AsyncTask<Void, Void, Boolean>() {
            override fun doInBackground(vararg params: Void): Boolean? {
                // A timestamp of 0 is passed when the model or its timestamp is null.
                return Utils.viewSaveToImage(mBinding!!.image, if (mBinding?.model?.timestamp != null) mBinding?.model?.timestamp!! else 0)
            }

            override fun onPostExecute(result: Boolean?) {
                super.onPostExecute(result)
                // The toast is skipped once the fragment has lost its context, and the dialog is
                // dismissed only while the fragment is still added.
                if (context != null) {
                    if (result == true) {
                        if (YDCommonLogManager.getInstance() != null) {
                            YDCommonLogManager.getInstance().logWithActionName(context, "SaveSucc", logMap)
                        }
                        Toaster.showMsg(context, "日签保存成功")
                    } else {
                        Toaster.showMsg(context, "日签保存失败")
                    }
                }
                if (isAdded) {
                    dismiss()
                }
            }
        }.execute()
    }

    private fun initView() {
        // Making the button visible on each view creation undoes the hiding done by saveImg.
        if (mBinding != null && mBinding!!.clockClose != null) {
            mBinding!!.clockClose.visibility = View.VISIBLE
        }
        if (mBinding != null && mBinding!!.clockClose != null) {
            mBinding!!.clockClose.setOnClickListener { dismiss() }
        }
        if (mBinding != null && mBinding!!.clockSave != null) {
            mBinding!!.clockSave.setOnClickListener { view ->
                if (PermissionHelper.hasStoragePermissions(context)) {
                    saveImg()
                } else {
                    PermissionHelper.requestStoragePermission(context, object : PermissionRequestListener {
                        override fun onGranted(context: Activity, requestCode: Int) {
                            saveImg()
                        }

                        override fun onDenied(context: Activity, requestCode: Int) {

                        }

                        override fun onAsked(context: Activity, requestCode: Int) {

                        }
                    })
                }
            }
        }
        if (mBinding != null && mBinding!!.clockShare != null) {
            // Logs the click and shares text that embeds days; for example, days 7 ends the text
            // with "7天啦". The title and url are shared too. If no share interface is registered, a
            // failure toast is shown instead, and the dialog is dismissed in both cases.
            mBinding!!.clockShare.setOnClickListener {
                if (YDCommonLogManager.getInstance() != null) {
                    YDCommonLogManager.getInstance().logWithActionName(context, "dailyShareClick", logMap)
                }
                if (CourseBaseHandlerCallback.getShareInterface() != null) {
                    CourseBaseHandlerCallback.getShareInterface().shareImage(activity,
                        null,
                        "我在有道精品课学习" + mBinding?.model?.days + "天啦",
                        mBinding?.model?.title,
                        url,
                        null,
                        null)
                } else {
                    Toaster.showMsg(context, "分享失败")
                }
                dismiss()
            }
        }
    }

}
