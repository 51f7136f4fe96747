/*
 * Callers fill a Builder and call build(activity), which hands the builder to the private
 * constructor. The init block reads each builder field once, so later changes to the builder reach
 * only dialogs built after them. The landscape flag does nothing but pick the layout, so both
 * layouts need the iv, tv_title, tv_content and btn_know ids. The button's only action is to
 * dismiss.
 */
package com.youdao.ydeyeprotect

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

/**
 * 护眼提示弹窗：图片、标题、内容和“知道了”按钮，横屏时用横屏布局
 */
class EyesDialog private constructor(activity: Activity, builder: Builder) :
    Dialog(activity, R.style.Translucent_NoTitle) {

    init {
        val layout = if (builder.isLandScape) R.layout.dialog_eyes_land_layout else R.layout.dialog_eyes_layout
        val view = LayoutInflater.from(activity).inflate(layout, null)
        setContentView(view)
        // Zero means no image was set, so the picture already in the layout is left as it is.
        if (builder.imgRes != 0) {
            view.findViewById<ImageView>(R.id.iv).setImageResource(builder.imgRes)
        }
        // A null title or content shows as empty text.
        view.findViewById<TextView>(R.id.tv_title).text = builder.title
        view.findViewById<TextView>(R.id.tv_content).text = builder.content
        view.findViewById<TextView>(R.id.btn_know).setOnClickListener { dismiss() }
        // The back key cancels only while cancelAble is true, but touching outside the dialog
        // never closes it.
        setCancelable(builder.cancelAble)
        setCanceledOnTouchOutside(false)
        // A null listener is allowed. A set listener runs after the button closes the dialog and
        // also after a back-key cancel.
        setOnDismissListener(builder.dismissListener)
    }

    class Builder {
        internal var imgRes = 0
        internal var title: String? = null
        internal var content: String? = null
        internal var isLandScape = false
        internal var cancelAble = true
        internal var dismissListener: DialogInterface.OnDismissListener? = null

        fun setImgRes(imgRes: Int): Builder {
            this.imgRes = imgRes
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setContent(content: String?): Builder {
            this.content = content
            return this
        }

        fun setLandScape(isLandScape: Boolean): Builder {
            this.isLandScape = isLandScape
            return this
        }

        fun setCancelAble(cancelAble: Boolean): Builder {
            this.cancelAble = cancelAble
            return this
        }

        fun setDismissListener(dismissListener: DialogInterface.OnDismissListener?): Builder {
            this.dismissListener = dismissListener
            return this
        }

        /**
         * Returns the dialog without showing it, so call show() on the result.
         */
        fun build(activity: Activity): EyesDialog {
            return EyesDialog(activity, this)
        }
    }
}
