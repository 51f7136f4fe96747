package com.youdao.square.course.player.layout.video

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import kotlin.math.ceil

class VideoTextureView : TextureView {

    private var mCurrentVideoWidth = 0
    private var mCurrentVideoHeight = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setVideoSize(videoWidth: Int, videoHeight: Int) {
        // Only a real size change triggers a new layout pass.
        if (mCurrentVideoWidth != videoWidth || mCurrentVideoHeight != videoHeight) {
            mCurrentVideoWidth = videoWidth
            mCurrentVideoHeight = videoHeight
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // A zero width or height skips aspect fitting, so the view takes the default size from the
        // specs.
        var width = mCurrentVideoWidth
        var height = mCurrentVideoHeight

        var widthResult = getDefaultSize(width, widthMeasureSpec)
        var heightResult = getDefaultSize(height, heightMeasureSpec)

        if (width > 0 && height > 0) {

            val widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec)
            val widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec)

            val heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec)
            val heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec)

            if (widthSpecMode == View.MeasureSpec.EXACTLY && heightSpecMode == View.MeasureSpec.EXACTLY) {

                // the size is fixed
                widthResult = widthSpecSize
                heightResult = heightSpecSize

                // adjust size based on aspect ratio
                if (width * heightResult < widthResult * height) {
                    //image too wide, widthResult to fit
                    widthResult = ceil((width * heightSpecSize).toFloat() / height).toInt()
                } else if (width * heightResult > widthResult * height) {
                    // image too tall, heightResult to fit
                    heightResult = ceil((widthResult * height).toFloat() / width).toInt()
                }

            } else if (widthSpecMode == View.MeasureSpec.EXACTLY) {

                // only the width is fixed, adjust the height to match aspect ratio if possible
                widthResult = widthSpecSize
                // Integer division rounds down, e.g. width 1000 with a 1920x1080 video gives 562.
                heightResult = widthResult * height / width
                if (heightSpecMode == View.MeasureSpec.AT_MOST && heightResult > heightSpecSize) {
                    // not enough space, shrink both to fit
                    heightResult = heightSpecSize
                    widthResult = heightResult * width / height
                }

            } else if (heightSpecMode == View.MeasureSpec.EXACTLY) {

                // only the height is fixed, adjust the width to match the aspect ratio if possible
                heightResult = heightSpecSize
                widthResult = heightResult * width / height
                if (widthSpecMode == View.MeasureSpec.AT_MOST && widthResult > widthSpecSize) {
                    // not enough space, shrink both to fit
                    widthResult = widthSpecSize
                    heightResult = widthResult * height / width
                }

            } else {

                // neither the width nor the height are fixed, try to use actual video size
                widthResult = width
                heightResult = height
                // Height is clamped first and width second, so after both checks the result fits
                // both AT_MOST limits while keeping the ratio.
                if (heightSpecMode == View.MeasureSpec.AT_MOST && heightResult > heightSpecSize) {
                    // not enough space, shrink both to fit
                    heightResult = heightSpecSize
                    widthResult = heightResult * width / height
                }
                if (widthSpecMode == View.MeasureSpec.AT_MOST && widthResult > widthSpecSize) {
                    // not enough space, shrink both to fit
                    widthResult = widthSpecSize
                    heightResult = widthResult * height / width
                }

            }

        }

        setMeasuredDimension(widthResult, heightResult)

    }

}
