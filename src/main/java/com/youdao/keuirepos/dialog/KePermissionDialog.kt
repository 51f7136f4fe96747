/*
 * Shows a fixed-size permission prompt dialog that can't be cancelled by default. It fills its
 * content either from one of six preset permission types or from caller-supplied text. Each
 * constructor inflates and binds the layout through initView and then calls show(), so the dialog
 * is already on screen when construction returns. Callers then fill it in with setType, or with
 * the individual text setters. The positive button is exposed through getKEPosBtn so the caller
 * can attach its own handling. initView stores the content width, and dealType later reuses it to
 * size the image.
 */
package com.youdao.keuirepos.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.youdao.keuirepos.R
import com.youdao.keuirepos.databinding.KeDialogPermissionBinding
import com.youdao.keuirepos.util.DensityUtils

class KePermissionDialog : Dialog {
    private var mBinding: KeDialogPermissionBinding? = null
    private var mContext: Context
    /**
     * Pixel width of the dialog content, set in initView. dealType reads it as the image width, so
     * the image always spans the full dialog width.
     */
    var width = 0
    /**
     * Stays -1 until setType is called. Calling dealType directly shows a type without recording
     * it here.
     */
    var permissionType = -1 //类型
    val imageView: ImageView?
        get() = mBinding?.keIvImage

    @JvmOverloads
    constructor(context: Context, themeResId: Int = R.style.ImageDialog) : super(
        context,
        themeResId
    ) {
        mContext = context
        initView()
        // Because show() runs here, every setter called after construction changes an already
        // visible dialog.
        show()
    }

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        mContext = context
        initView()
        // This must come after initView, which forces setCancelable(false), or the cancelable
        // argument would be lost. Outside touches stay disabled either way.
        setCancelable(cancelable)
        show()
    }

    private fun initView() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.ke_dialog_permission, null, false)
        // By default the dialog can't be dismissed by an outside touch or the back key, so the
        // caller's buttons must close it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        mBinding = DataBindingUtil.bind(view)

        //初始化宽高，后续图片使用
        width = DensityUtils.dpToPx(260f)
        val height = DensityUtils.dpToPx(296f)
        // The content view gets a fixed pixel size, so extra content doesn't grow the dialog.
        setContentView(view, ViewGroup.LayoutParams(width, height))
        // Lets a subtitle that is too long for the fixed height scroll inside its own view.
        mBinding?.keTvSubTitle?.movementMethod = ScrollingMovementMethod()
    }

    fun getKEImageView():ImageView?{
        return mBinding?.keIvImage
    }

    fun setTitleText(text: String) {
        mBinding?.keTvTitle?.text = text
    }

    /**
     * 副标题
     * @param text
     */
    fun setSubTitleText(text: String?) {
        // Only null hides the subtitle; an empty string keeps it visible but blank.
        if (text == null) {
            mBinding?.keTvSubTitle?.visibility = View.GONE
        } else {
            mBinding?.keTvSubTitle?.visibility = View.VISIBLE
            mBinding?.keTvSubTitle?.text = text
        }
    }

    /**
     * 设置确定按钮
     */
    fun setPosBtnText(text: String) {
        mBinding?.keBtPositive?.text = text
    }

    fun getKEPosBtn(): Button? {
        return mBinding?.keBtPositive
    }

    /**
     * @param type 设置类型
     */
    fun setType(type: Int) {
        permissionType = type
        dealType(type)
    }

    fun dealType(type: Int) {
        //初始化宽高的比例 520：218

        val imageWidth: Int = width
        // Keeps the image at a 520:218 ratio using integer division, which truncates. For example,
        // a width of 780 gives 780 * 218 / 520 = 327.
        val imageHeight: Int = imageWidth *  218 / 520
        // The cast needs the image's layout params to be RelativeLayout.LayoutParams. If the
        // binding is null, everything stays null and nothing changes.
        val layoutParams = mBinding?.keIvImage?.layoutParams as RelativeLayout.LayoutParams?
        layoutParams?.width = imageWidth
        layoutParams?.height = imageHeight
        mBinding?.keIvImage?.layoutParams = layoutParams
        // An unknown type still resizes the image but leaves the image and texts as they were.
        // Each known type forces the subtitle visible again, undoing an earlier
        // setSubTitleText(null).
        if (type == PERMISSIONS_STORAGE) {
            mBinding?.keIvImage?.setImageResource(R.drawable.ke_ic_permission_storage)
            mBinding?.keTvTitle?.setText("开启存储权限")
            mBinding?.keTvSubTitle?.setText("您可以享受图片存储、课程文件缓存、崩溃日志查询、互动区评论等 更全面的精品课服务。")
            mBinding?.keTvSubTitle?.visibility = View.VISIBLE
        } else if (type == PERMISSIONS_RECORD) {
            mBinding?.keIvImage?.setImageResource(R.drawable.ke_ic_permission_record)
            mBinding?.keTvTitle?.setText("开启麦克风权限")
            mBinding?.keTvSubTitle?.setText("您可以在伴学跟读、语音评论、口语对话、练习和小班课班群互动中进行语音输入。")
            mBinding?.keTvSubTitle?.visibility = View.VISIBLE
        } else if (type == PERMISSIONS_CAMERA) {
            mBinding?.keIvImage?.setImageResource(R.drawable.ke_ic_permission_camera)
            mBinding?.keTvTitle?.setText("开启拍照权限")
            mBinding?.keTvSubTitle?.setText("您可以在扫一扫、头像上传、课后作业、随堂练习、课程评价或成长记录等功能中上传图片。")
            mBinding?.keTvSubTitle?.visibility = View.VISIBLE
        } else if (type == PERMISSIONS_CALENDAR) {
            mBinding?.keIvImage?.setImageResource(R.drawable.ke_ic_permission_calendar)
            mBinding?.keTvTitle?.setText("开启日历权限")
            mBinding?.keTvSubTitle?.setText("您可以通过日历查询课表信息并获得出勤提醒。")
            mBinding?.keTvSubTitle?.visibility = View.VISIBLE
        } else if (type == PERMISSIONS_LOCATION) {
            mBinding?.keIvImage?.setImageResource(R.drawable.ke_ic_permission_location)
            mBinding?.keTvTitle?.setText("开启位置权限")
            mBinding?.keTvSubTitle?.setText("您可在选择学校、考情分析、投屏场景下快速输入位置信息。")
            mBinding?.keTvSubTitle?.visibility = View.VISIBLE
        } else if (type == PERMISSIONS_FLOAT) {
            mBinding?.keIvImage?.setImageResource(R.drawable.ke_ic_permission_float)
            mBinding?.keTvTitle?.setText("开启悬浮窗权限")
            mBinding?.keTvSubTitle?.setText("方便您使用点击查词，并在直播中随时查看我们提供的资讯~")
            mBinding?.keTvSubTitle?.visibility = View.VISIBLE
        }

    }

    /**
     * These are the values that setType and dealType compare against, one per permission kind.
     */
    companion object {
        var PERMISSIONS_FLOAT = 1//浮窗
        var PERMISSIONS_LOCATION = 2//定位
        var PERMISSIONS_STORAGE = 3//存储
        var PERMISSIONS_CAMERA = 4//相机
        var PERMISSIONS_RECORD = 5//语音
        var PERMISSIONS_CALENDAR = 6//日历
    }
}
