/*
 * Builds a confirm dialog from R.layout.ke_dialog with a title, an optional subtitle and two
 * buttons. Every constructor inflates the layout and then calls show() itself. Callers fill in
 * text through the setters after construction and attach click handlers to the buttons returned by
 * getKENegBtn and getKEPosBtn. The back key and outside touches never close the dialog.
 */
package com.youdao.keuirepos.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.youdao.keuirepos.R
import com.youdao.keuirepos.util.DensityUtils
import com.youdao.keuirepos.util.EmptyUtils

/**
 *
 * @FileName: KEDialog
 * @Description: 可设置标题、副标题，封装了两个按钮
 */
@Deprecated(message = "Use KeDialogShort or KeDialogLong instead.")
class KEDialog : Dialog {
    /**
     * Set first in each constructor because initView reads it to inflate the layout and measure
     * the width.
     */
    private lateinit var mContext: Context

    /**
     * 传入的 themeResId 不生效，始终使用 R.style.ImageDialog
     */
    @JvmOverloads
    constructor(context: Context, themeResId: Int = 0) : super(context, R.style.ImageDialog) {
        mContext = context
        initView()
        show()
    }

    /**
     * The cancelable argument reaches Dialog, but initView then calls setCancelable(false), so the
     * dialog ends up not cancelable either way.
     */
    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) :
            super(context, cancelable, cancelListener) {
        mContext = context
        initView()
        show()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        //点击外部不消失
        setCanceledOnTouchOutside(false)
        // 点击back键不消失
        setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _ ->
            //返回true，不向上传递
            keyCode == KeyEvent.KEYCODE_BACK
        })
        setCancelable(false)
        val view = LayoutInflater.from(mContext).inflate(R.layout.ke_dialog, null, false)

        // Leaves a 50dp margin on each side. For example, on a 1080px-wide screen where 50dp
        // converts to 150px, the width is 1080 - 300 = 780px.
        val width = DensityUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(mContext, 50.0f) * 2
        setContentView(view, ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * 设置文案 标题
     */
    fun setTitleText(text: String) {
        // An empty title leaves whatever text the layout already holds.
        if (!EmptyUtils.isEmpty(text))
            findViewById<TextView>(R.id.ke_tv_title).setText(text)
    }

    /**
     * 设置文案子标题
     */
    fun setSubTitleText(text: String?) {
        if (!EmptyUtils.isEmpty(text)) {
            //如果子标题有值则显示子标题
            findViewById<TextView>(R.id.ke_tv_sub_title).visibility = View.VISIBLE
            findViewById<TextView>(R.id.ke_tv_sub_title).text = text
        } else {
            // 如果没有副标题，则不显示副标题
            findViewById<TextView>(R.id.ke_tv_sub_title).visibility = View.GONE
        }
    }

    /**
     * 设置左侧按钮文案
     */
    fun setNegBtnText(text: String) {
        //如果没有负按钮文案，则不显示负按钮和分割线，只显示正按钮
        if (!EmptyUtils.isEmpty(text)) {
            // Nothing in this class hides the button or divider again, so an empty text keeps
            // whatever visibility they already had.
            findViewById<Button>(R.id.ke_bt_negative).visibility = View.VISIBLE
            findViewById<View>(R.id.ke_v_two_divider).visibility = View.VISIBLE
            findViewById<Button>(R.id.ke_bt_negative).setText(text)
        }

    }

    /**
     * 设置右侧按钮文案
     */
    fun setPosBtnText(text: String) {
        if (!EmptyUtils.isEmpty(text)) {
            findViewById<Button>(R.id.ke_bt_positive).text = text
        }
    }

    /**
     * 获取左侧按钮
     */
    fun getKENegBtn():Button{
        // Callers attach their own click listeners here; nothing in this class dismisses the
        // dialog on a click.
        return findViewById(R.id.ke_bt_negative)
    }

    /**
     * 获取右侧按钮
     */
    fun getKEPosBtn():Button{
        return findViewById(R.id.ke_bt_positive)
    }
}
