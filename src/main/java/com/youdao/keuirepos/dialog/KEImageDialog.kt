/*
 * Builds an image prompt from R.layout.ke_dialog_image through a data binding, with a title, an
 * optional subtitle and two buttons, and shows itself as soon as it is constructed. Unlike the
 * plain two-button dialog, it honours the theme argument and makes nothing non-cancelable. Every
 * accessor and setter goes through mBinding, which initView sets in each constructor before
 * show().
 */
package com.youdao.keuirepos.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.youdao.keuirepos.R
import com.youdao.keuirepos.databinding.KeDialogImageBinding
import com.youdao.keuirepos.util.DensityUtils

/**
 *
 * @FileName: KEImageDialog
 * @Description: 带图片的弹窗，可设置标题、副标题，封装了两个按钮
 */
class KEImageDialog : Dialog {
    /**
     * Same view as getKEImageView, exposed as a property.
     */
    val imageView: ImageView get() = mBinding!!.keIvImage

    private lateinit var mContext: Context
    private var mBinding: KeDialogImageBinding? = null

    /**
     * @param themeResId 主题，默认 R.style.ImageDialog
     */
    @JvmOverloads
    constructor(context: Context, themeResId: Int = R.style.ImageDialog) : super(
        context,
        themeResId
    ) {
        mContext = context
        initView()
        show()
    }

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) :
            super(context, cancelable, cancelListener) {
        mContext = context
        initView()
        show()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.ke_dialog_image, null, false)
        // bind attaches the binding to the view already inflated here, so the binding and the
        // content view share one view tree.
        mBinding = DataBindingUtil.bind(view)


        // Width is the screen width less 50dp on each side, e.g. 1080px at density 3 gives 780px.
        val width = DensityUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(mContext, 50.0f) * 2
        setContentView(view, ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun getKEImageView(): ImageView {
        return mBinding!!.keIvImage
    }

    /**
     * 设置文案 标题
     */
    fun setTitleText(text: String) {
        mBinding!!.keTvTitle.setText(text)
    }

    /**
     * 设置文案子标题
     */
    fun setSubTitleText(text: String?) {
        // Only null hides the subtitle; an empty string shows it with no text.
        if (text == null) {
            // 如果没有副标题，则不显示副标题
            mBinding!!.keTvSubTitle.visibility = View.GONE
        } else {
            //如果子标题有值则显示子标题
            mBinding!!.keTvSubTitle.visibility = View.VISIBLE
            mBinding!!.keTvSubTitle.text = text
        }
    }

    /**
     * 设置左侧按钮文案，并显示左侧按钮和分割线
     */
    fun setNegBtnText(text: String) {
        // Always reveals the button and divider, even for empty text.
        mBinding!!.keBtNegative.visibility = View.VISIBLE
        mBinding!!.keVTwoDivider.visibility = View.VISIBLE
        mBinding!!.keBtNegative.text = text
    }

    /**
     * 设置右侧按钮文案
     */
    fun setPosBtnText(text: String) {
        mBinding!!.keBtPositive.text = text
    }

    /**
     * 获取左侧按钮
     */
    fun getKENegBtn(): Button {
        return mBinding!!.keBtNegative
    }

    /**
     * 获取右侧按钮
     */
    fun getKEPosBtn(): Button {
        return mBinding!!.keBtPositive
    }
}
