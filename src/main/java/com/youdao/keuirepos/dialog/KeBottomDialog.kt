/*
 * Shows a bottom dialog whose frame comes from a layout resource and whose pieces are filled in
 * from the public properties during onCreate. Set customView, title, topStableView, leftView,
 * isWrapContent, wrapHeight and the pull-down flag before the dialog is first shown, because
 * onCreate reads them only once. The hasList constructor flag picks the content container: a
 * PullDownLinearLayout for lists, or a height-capped MaxHeightScrollView for anything else. The
 * unused container is hidden.
 */
package com.youdao.keuirepos.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.youdao.keuirepos.R
import com.youdao.keuirepos.layout.MaxHeightScrollView
import com.youdao.keuirepos.layout.PullDownLinearLayout
import com.youdao.keuirepos.layout.PullDownListener
import com.youdao.keuirepos.util.DensityUtils

/**
 * 底部对话框
 */
open class KeBottomDialog(context: Context, private val hasList: Boolean = false, private val autoHeight: Boolean = false) : Dialog(context, R.style.ImageDialog) {

    var customView: View? = null
    var title: String? = null
    var topStableView: View? = null
    var leftView: View? = null
    /**
     * When true, pulling down on the active container calls dismiss(). Change it through
     * isPullUpDismiss before onCreate runs.
     */
    private var isDismiss = true

    // 设置是否自己定义高度
    var isWrapContent = false
    // 外部自己定义的高度
    var wrapHeight = -1

    /**
     * Sizes content_container, wires the chosen container, inserts the supplied views and hooks up
     * the close paths: background tap, close icon and the optional pull-down.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window?.setWindowAnimations(R.style.bottom_dialog_anim)
        setContentView(View.inflate(context, R.layout.ke_dialog_bottom_dialog, null))
        // Fills the full-screen window with translucent black behind the content.
        window?.setBackgroundDrawable(ColorDrawable(0x66000000))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val currentOrientation = context.resources.configuration.orientation

        val layoutParams = findViewById<LinearLayout>(R.id.content_container).layoutParams
        val dm = context.resources.displayMetrics
        // autoHeight overrides both orientation branches. Any orientation that is neither portrait
        // nor landscape leaves the inflated size unchanged.
        if (autoHeight) {
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams.width = dm.widthPixels
        } else {
            when (currentOrientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    if (isWrapContent) {
                        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    } else {
                        layoutParams.height = DensityUtils.dpToPx(context, 400f)
                    }
                    layoutParams.width = dm.widthPixels
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    // Landscape fills the screen height minus 100 px in a 375 dp wide panel. For
                    // example, a 1080 px tall screen gives 980 px.
                    layoutParams.height = dm.heightPixels - 100
                    layoutParams.width = DensityUtils.dpToPx(context, 375f)
                }
            }
        }
        // Assigning the params back makes the view use the changed height and width.
        findViewById<LinearLayout>(R.id.content_container).layoutParams = layoutParams

        // 拦截标题区域的点击，避免传到背景上关闭对话框
        findViewById<RelativeLayout>(R.id.title_group).setOnClickListener {
        }

        var group: ViewGroup
        if (hasList) {
            findViewById<PullDownLinearLayout>(R.id.custom_container_no_scroll).visibility= View.VISIBLE
            findViewById<MaxHeightScrollView>(R.id.custom_container_scroll).visibility= View.GONE
            if (isDismiss) {
                findViewById<PullDownLinearLayout>(R.id.custom_container_no_scroll).setPullDownListener(object : PullDownListener{
                    override fun onPullDown() {
                        dismiss()
                    }
                })
            }
            group = findViewById<PullDownLinearLayout>(R.id.custom_container_no_scroll)
        } else {
            findViewById<PullDownLinearLayout>(R.id.custom_container_no_scroll).visibility= View.GONE
            findViewById<MaxHeightScrollView>(R.id.custom_container_scroll).visibility= View.VISIBLE
            // The cap applies only to the scroll container, and only for a positive value. The
            // default of -1 leaves it uncapped.
            if (wrapHeight > 0) {
                findViewById<MaxHeightScrollView>(R.id.custom_container_scroll).setMaxHeight(wrapHeight)
            }
            if (isDismiss) {
                findViewById<MaxHeightScrollView>(R.id.custom_container_scroll).setPullDownListener(object : PullDownListener{
                    override fun onPullDown() {
                        dismiss()
                    }
                })
            }
            group = findViewById<MaxHeightScrollView>(R.id.custom_container_scroll)
        }
        // topStableView goes into the title area, outside the scrolling group, so it stays put
        // while the content scrolls.
        topStableView?.let {
            val parent = findViewById<LinearLayout>(R.id.title_container)
            parent.addView(it)
        }

        customView?.let{
            group.addView(it)
        }

        title?.let {
            val dialogTitle = findViewById<TextView>(R.id.dialog_title)
            dialogTitle.text = it
        }

        leftView?.let {
            val dialogTitle = findViewById<FrameLayout>(R.id.dialog_left)
            dialogTitle.addView(it)
        }

        // dialog_background is the area around the panel. The empty title_group listener above
        // keeps title taps from reaching it.
        findViewById<FrameLayout>(R.id.dialog_background).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.dialog_close).setOnClickListener {
            dismiss()
        }
    }

    /**
     * 设置Content的固定宽度
     */
    fun isWrapContent(isWrapContent: Boolean) {
        // The field is read by onCreate. The code below also resizes an already created container.
        this.isWrapContent = isWrapContent
        val layoutParams: FrameLayout.LayoutParams
        if (isWrapContent) {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        } else {
            // The width is taken from the ke_bottom_dialog_height dimension. 800 px is used only
            // if the lookup chain yields null.
            val specWidth = context?.resources?.getDimensionPixelSize(R.dimen.ke_bottom_dialog_height) ?: 800
            layoutParams = FrameLayout.LayoutParams(specWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
        }
        // If the container is not found, the ?. skips the assignment and only the field is set.
        findViewById<LinearLayout>(R.id.content_container)?.layoutParams = layoutParams
    }

    /**
     * position is a RelativeLayout rule verb added to the title's existing params. If the title
     * has no RelativeLayout params, new full-width, wrap-height ones carrying the rule are
     * installed.
     */
    fun setTitleGravity(position: Int) {
        if (findViewById<TextView>(R.id.dialog_title)?.layoutParams != null
                && findViewById<TextView>(R.id.dialog_title)?.layoutParams is RelativeLayout.LayoutParams) {
            val layoutParams = findViewById<TextView>(R.id.dialog_title)?.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(position)
        } else {
            val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.addRule(position)
            findViewById<TextView>(R.id.dialog_title)?.layoutParams = layoutParams
        }
    }

    /**
     * This only stores the value. It takes effect in onCreate for the non-list container.
     */
    fun setMaxHeight(maxHeight: Int) {
        this.wrapHeight = maxHeight
    }

    fun isPullUpDismiss(isDismiss: Boolean) {
        this.isDismiss = isDismiss
    }


    /**
     * Switches the created panel to wrap-content height at full screen width, like the autoHeight
     * branch. Call it after onCreate, since it reads content_container's params directly.
     */
    fun refreshDialog() {
        val layoutParams = findViewById<LinearLayout>(R.id.content_container).layoutParams
        val dm = context.resources.displayMetrics
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
        layoutParams.width = dm.widthPixels
        findViewById<LinearLayout>(R.id.content_container).layoutParams = layoutParams
    }

}
