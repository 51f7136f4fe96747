/*
 * Shows a full-screen upload progress dialog with an animated GIF spinner and an optional title.
 * The layout is inflated and attached in the constructor, so it exists before any setTitle call.
 */
package com.youdao.ydliveplayer.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.ydliveplayer.R

class PhotoUploadDialog : Dialog {
    constructor(context: Context):this(context,0)

    private var mContext: Context? = null

    /**
     * Both constructors end here, and the dialog always applies R.style.DialogTheme.
     */
    constructor(context: Context, themeResId: Int) : super(context, R.style.DialogTheme) {
        initView(context)
    }


    private lateinit var view:View
    private var mLoading:ImageView? = null

    private fun initView(context: Context) {
        mContext = context
        val inflater = LayoutInflater.from(context)
        view = inflater.inflate(R.layout.dialog_photo_upload, null,false)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        addContentView(view,params)

        view.run {
            mLoading = findViewById(R.id.iv_kq_loading)
            // asGif makes Glide play the drawable as an animation; mLoading!! relies on the layout
            // containing iv_kq_loading.
            Glide.with(context).asGif().load(R.drawable.ic_kq_upload_loading).into(mLoading!!)
        }

    }

    fun setTitle(title: String) {
        // An empty title keeps whatever text the layout already shows.
        if (!EmptyUtils.isEmpty(title)) {
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            tvTitle.text = title
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        hide()
    }
}
