/*
 * Shows a 300dp-wide dialog from R.layout.ke_dialog_green_btn with a title, a subtitle, one green
 * button, a close icon and a container for a caller-supplied layout. Constructors only inflate and
 * wire the views. The caller then uses setTitle, setMsg, setButton, setCustomView or
 * setCloseClickListener and finally calls show(). Each setter stores its value and updates the
 * view at once. The click listeners read positiveOnClick and closeOnClick only at click time, so
 * callbacks set after wiring still take effect.
 */
package com.youdao.keuirepos.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.youdao.keuirepos.R
import com.youdao.keuirepos.btn.KEGreenBtnView
import com.youdao.keuirepos.util.DensityUtils

/**
 *
 * @FileName: KEDialogGreenBtn (按钮是单按钮)
 * @Description: 标题、副标题、绿色按钮、关闭按钮，可添加自定义view
 */
open class KEDialogGreenBtn : Dialog {

    /**
     * These are still empty when initView runs from a constructor, so the title and subtitle start
     * hidden until a setter supplies text.
     */
    private var title: CharSequence = ""
    private var subTitle: CharSequence = ""

    private var rootView: View? = null
    private var mViewLayoutResId = 0

    private var positiveMsg: CharSequence = ""
    /**
     * Read only when the button is clicked; a null value makes the click do nothing.
     */
    protected var positiveOnClick: CustomOnClick? = null
    protected var closeOnClick: CustomOnClick? = null

    private lateinit var mContext: Context

    /**
     * 自定义按钮监听事件
     */
    interface CustomOnClick {
        fun onClick()
    }

    constructor(context: Context) : super(context, R.style.KeDialogTheme) {
        mContext = context
        //初始化view
        initView()
    }

    /**
     *主题重设、拓展
     */
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        mContext = context
        //初始化view
        initView()
    }

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        mContext = context
        //初始化view
        initView()
    }


    /**
     * Property initializers, including positveListener and closeListener further down, run before
     * any constructor body, so both listeners already exist when this method wires them.
     */
    private fun initView() {

        rootView = LayoutInflater.from(mContext)
            .inflate(R.layout.ke_dialog_green_btn, null, false)
        // 加载布局, 宽度 300dp
        val width = DensityUtils.dpToPx(mContext, 300f)
        setContentView(rootView!!, ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT))

        //初始化副标题
        if (!TextUtils.isEmpty(subTitle)) {
            findViewById<TextView>(R.id.ke_tv_sub_title)?.text = subTitle
            findViewById<TextView>(R.id.ke_tv_sub_title)?.visibility = View.VISIBLE
        } else {// 如果没有副标题，则不显示副标题
            findViewById<TextView>(R.id.ke_tv_sub_title)?.visibility = View.GONE
        }

        //初始化标题
        if (!TextUtils.isEmpty(title)) {
            findViewById<TextView>(R.id.ke_tv_title)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.ke_tv_title)?.text = title
        } else {//如果没有主标题，则不显示主标题
            findViewById<TextView>(R.id.ke_tv_title)?.visibility = View.GONE
        }

        //初始化正按钮：确定按钮
        if (!TextUtils.isEmpty(positiveMsg)) {
            findViewById<KEGreenBtnView>(R.id.btn_view)?.setText(positiveMsg)
        }
        findViewById<KEGreenBtnView>(R.id.btn_view)?.setOnClickListener(positveListener)

        //初始化关闭按钮
        findViewById<ImageView>(R.id.iv_close)?.setOnClickListener(closeListener)

        //初始化自定义view
        initCustomViews()
    }

    /**
     * 初始化自定义view
     */
    fun initCustomViews() {
        // Looked up through rootView, which initView assigns before its first call here, so the
        // container is found whenever this runs after construction.
        val viewGroup = rootView?.findViewById<View>(R.id.custom_view) as LinearLayout
        var view: View? = null
        if (mViewLayoutResId != 0) {
            // Each call inflates a view that replaces whatever the container held; initView's own
            // call adds nothing while mViewLayoutResId is still 0.
            view = LayoutInflater.from(mContext).inflate(mViewLayoutResId, viewGroup, false)
        }

        if (null != view) {
            viewGroup.removeAllViews()
            viewGroup.addView(view)
        }
    }

    /**
     * 手动设置自定义的VIEW，并加载到自定义view容器中
     *
     * @param resourceId view的布局(xml) Id
     */
    fun setCustomView(@LayoutRes resourceId: Int) {
        mViewLayoutResId = resourceId
        initCustomViews()
    }

    /**
     * 获取自定义view容器
     */
    fun getCustomView():View?{
        // Returns the container, not the inflated child; callers can look up their own views
        // inside it after setCustomView.
        return rootView!!.findViewById(R.id.custom_view)
    }

    /**
     * 设置文案（信息）
     */
    fun setMsg(msg: CharSequence) {
        // An empty message is ignored, so once shown, the subtitle cannot be hidden again through
        // this method.
        if (TextUtils.isEmpty(msg)) return

        subTitle = msg
        findViewById<TextView>(R.id.ke_tv_sub_title)?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.ke_tv_sub_title)?.text = msg
    }

    /**
     * 设置正按钮 按钮文案
     */
    fun setButton(
        msg: CharSequence,
        positiveOnClick: CustomOnClick
    ) {
        // An empty label returns before the callback is stored. For example, setButton("", cb)
        // leaves the button without cb.
        if (TextUtils.isEmpty(msg)) return

        positiveMsg = msg
        this.positiveOnClick = positiveOnClick
        findViewById<KEGreenBtnView>(R.id.btn_view)?.setText(positiveMsg)
        findViewById<KEGreenBtnView>(R.id.btn_view)?.setOnClickListener(positveListener)
    }

    /**
     * 设置关闭按钮 监听
     */
    fun setCloseClickListener(closeOnClick: CustomOnClick){
        this.closeOnClick = closeOnClick
        findViewById<ImageView>(R.id.iv_close)?.setOnClickListener(closeListener)
    }

    /**
     * 设置文案 标题
     */
    override fun setTitle(title: CharSequence) {
        // Writes only to the layout's title view, without calling super.setTitle; an empty title
        // is ignored and the previous one stays.
        if (TextUtils.isEmpty(title)) return

        this.title = title
        findViewById<TextView>(R.id.ke_tv_title)?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.ke_tv_title)?.text = title
    }

    /**
     * Unlike KEDialog, the constructors never call this, so the dialog appears only when the
     * caller shows it.
     */
    override fun show() {
        super.show()
    }

    /**
     * 正按钮点击：回调 positiveOnClick
     */
    protected var positveListener = View.OnClickListener {
        positiveOnClick?.onClick()
    }

    //默认关闭， 关闭可以配置操作
    protected var closeListener = View.OnClickListener {
        // Runs the callback and then dismisses, so the close icon closes the dialog even when no
        // callback is set.
        closeOnClick?.onClick()
        dismiss()
    }

}
