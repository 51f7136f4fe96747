/*
 * Shows the loading overlay, made of a background layer and a spinning loading group. Construction
 * inflates the views and starts a view animation on the loading image, and attach also starts its
 * frame animation. setUIState(0) shows the overlay, event 600 fades the background out, and detach
 * shows the background again.
 */
package com.youdao.ydliveplayer.live2.comp

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView

import com.youdao.ydchatroom.view.ThreeDivideScreenLayout
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.live2.VideoStructContract

class VideoUIStateComp : ThreeDivideScreenLayout,UIStateComp {

    var backgroundIv: View? = null
    var loadingLay: View? = null
    private var mLoadingIv: ImageView? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = View.inflate(context, R.layout.view_video_ui_state, this)
        backgroundIv = view.findViewById(R.id.lay_background) as View?
        loadingLay = view.findViewById(R.id.loading_group) as View?
        mLoadingIv = view.findViewById(R.id.im_loading) as ImageView?
        init()
    }

    private fun init() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.loading_animation)
        mLoadingIv?.startAnimation(animation)
    }

    override fun setUIState(state: Int) {
        //0: 加载中
        if (state == 0) {
            backgroundIv?.visibility = View.VISIBLE
            // Values other than 0 change nothing. This class never hides the loading group.
            loadingLay?.visibility = View.VISIBLE
        }
    }

    override fun attach(subject: VideoStructContract.Subject) {
        // The cast expects the image background to be an AnimationDrawable. Any other background
        // throws a ClassCastException.
        mLoadingIv?.let { (it.background as AnimationDrawable).start() }
    }

    override fun detach() {
        // Bringing the background back on detach means it covers the video again until the next
        // 600 event.
        backgroundIv?.visibility = View.VISIBLE
    }

    override fun handlePlayEvent(event: Int, data: Any?) {
        //600: 缓冲加载完成，淡出背景
        if (event == 600) {
            // The visibility check means repeated 600 events do not replay the fade once the
            // background is gone.
            if (backgroundIv?.visibility == View.VISIBLE) {
                backgroundIv?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.controller_fade_out))
                backgroundIv?.visibility = View.GONE
            }
        }
    }

    override fun handleTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
