/*
 * Overlays a background view and a loading indicator on the video and switches their visibility in
 * response to UIStateComp callbacks. The constructor inflates the child views and starts the
 * loading image's view animation. attach starts the image's frame animation, and setUIState(0)
 * shows both the background and the loading group. Play event 600 fades out and hides the
 * background, and detach shows it again. Touches are never consumed.
 */
package com.youdao.aicourse.comp

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView

import com.youdao.aicourse.R
import com.youdao.ydchatroom.view.ThreeDivideScreenLayout
import com.youdao.ydliveplayer.live2.VideoStructContract
import com.youdao.ydliveplayer.live2.comp.UIStateComp

class AIVideoUIStateComp : ThreeDivideScreenLayout, UIStateComp{
    private var mLoadingIv: ImageView? = null
    var backgroundIv: View? = null
    var loadingLay: View? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // 加载子 view
        val view = View.inflate(context, R.layout.view_ai_video_ui_state, this)

        backgroundIv = view.findViewById(R.id.lay_background)
        loadingLay = view.findViewById(R.id.loading_group)
        mLoadingIv = view.findViewById(R.id.im_loading)

        // init must run after the findViewById calls because it reads mLoadingIv, which is still
        // null before them.
        init()
    }

    private fun init() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.loading_animation)
        mLoadingIv?.startAnimation(animation)
    }

    /**
     * Only state 0 is handled, and any other value leaves visibility unchanged.
     */
    override fun setUIState(state: Int) {
        when (state) {
            0 -> {
                backgroundIv?.visibility = View.VISIBLE
                loadingLay?.visibility = View.VISIBLE
            }
        }
    }

    override fun attach(subject: VideoStructContract.Subject) {
        // The image's background must be an AnimationDrawable for this cast to succeed.
        if (mLoadingIv != null) {
            (mLoadingIv!!.background as AnimationDrawable).start()
        }
    }

    override fun detach() {
        backgroundIv?.visibility = View.VISIBLE
    }

    override fun handlePlayEvent(event: Int, data: Any?) {
        when (event) {
            600 -> {
                // The visibility check stops the fade-out from playing again when the background
                // is already hidden.
                if (backgroundIv?.visibility == View.VISIBLE) {
                    backgroundIv?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.controller_fade_out))
                    backgroundIv?.visibility = View.GONE
                }
            }
        }
    }

    override fun handleTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

}
