package com.youdao.ydtiku.dialog

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.TextView
import com.youdao.ydtiku.R
import com.youdao.ydtiku.progress.CircleProgressBar

/**
 * A small dialog with a progress ring and a title under it, for saving or downloading a video.
 * The caller sets the ring's max and progress through [prpgressBar].
 */
class LoadingProgressDialog(context: Context) : Dialog(context) {

    val prpgressBar: CircleProgressBar
    private val titleView: TextView

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_loading_progress)
        prpgressBar = findViewById(R.id.cpb_loading_progress)
        titleView = findViewById(R.id.tv_loading_progress_title)
    }

    override fun setTitle(title: CharSequence?) {
        titleView.text = title
    }
}
