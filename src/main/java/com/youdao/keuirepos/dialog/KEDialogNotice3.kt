/*
 * Shows a prompt with a light left button, a themed right button and an optional custom view
 * placed in a FrameLayout. The setters only store text, callbacks and the view in fields.
 * onCreate, which Dialog runs on the first show, copies them into the layout, so the setters must
 * be called before the dialog is first shown to take effect.
 */
package com.youdao.keuirepos.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.youdao.keuirepos.R
import com.youdao.keuirepos.btn.KELightThemeBtnView
import com.youdao.keuirepos.btn.KEThemeBtnView
import com.youdao.keuirepos.util.DensityUtils

/**
 *
 * @FileName: KEDialogNotice3
 * @Description: 底部左右两个按钮，可设置自定义View的提示弹窗
 */
class KEDialogNotice3 : Dialog {

    // 自定义View
    private var customView: View? = null

    private var positiveText: CharSequence? = null
    private var positiveOnClick: CustomOnClick? = null

    private var negativeText: CharSequence? = null
    private var negativeOnClick: CustomOnClick? = null



    constructor(context: Context) : super(context, R.style.KEDialog)


    interface CustomOnClick {
        fun onClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ke_notice3_dialog)

        // 对话框宽度：屏幕宽度减去两侧边距
        val screenWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 30f) * 2
        // 获取对话框的窗口属性
        val layoutParams = window.attributes
        layoutParams.width = screenWidth
        // 应用修改后的属性
        window.attributes = layoutParams


        // Null or empty text keeps the button's layout text, while the click handler is attached
        // either way and does nothing if no callback was stored.
        if (!TextUtils.isEmpty(negativeText)) {
            findViewById<KELightThemeBtnView>(R.id.btn_left)?.setText(negativeText!!)
        }
        findViewById<KELightThemeBtnView>(R.id.btn_left)?.setOnClickListener {
            negativeOnClick?.onClick()
        }

        if (!TextUtils.isEmpty(positiveText)) {
            findViewById<KEThemeBtnView>(R.id.btn_right).setText(positiveText!!)
        }
        findViewById<KEThemeBtnView>(R.id.btn_right).setOnClickListener {
            positiveOnClick?.onClick()
        }

        if (customView != null){
            findViewById<FrameLayout>(R.id.custom_view)?.removeAllViews() // 一个布局里面就一个view 全remove
            findViewById<FrameLayout>(R.id.custom_view)?.addView(customView)
        }

    }

    fun setNegativeButton(text: CharSequence?, onClick: CustomOnClick?) {
        this.negativeText = text
        this.negativeOnClick = onClick
    }

    fun setPositiveButton(text: CharSequence?, onClick: CustomOnClick?) {
        this.positiveText = text
        this.positiveOnClick = onClick
    }

    //自定义View
    fun setCustomView(view: View?) {
        // Null is ignored, so a view that has been set cannot be cleared through this method.
        if (view != null){
            this.customView = view
        }
    }
}
