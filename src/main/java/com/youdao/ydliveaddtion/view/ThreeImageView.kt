/*
 * Shows up to three rounded image slots loaded from dataList URLs with Glide and reports which
 * slot was tapped. initView styles all three slots, then makes visible and loads only as many as
 * the list size; a list of 0 or more than 3 entries loads nothing. setListener attaches a fixed
 * index to each slot, and that index matches the dataList position of the image in it.
 */
package com.youdao.ydliveaddtion.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.youdao.keuirepos.util.DensityUtils
import com.youdao.ydliveaddtion.R

/**
 * 三张图片（多张图片缺失时也是此View）
 */
class ThreeImageView(
    context: Context,
    private val dataList: List<String>,
    var mViewClickListener: OnViewClickListener?
) : LinearLayout(context) {
    interface OnViewClickListener {
        fun onClick(index: Int)
    }

    private lateinit var view: View

    init {
        initView(context)
        setListener()
    }

    private fun initView(context: Context) {
        view = inflate(context, R.layout.view_three_image, this)
        // One drawable instance is the background of all three slots, so changing it later changes
        // all of them.
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = DensityUtils.dpToPx(context, 6f).toFloat()
        drawable.setColor(Color.WHITE)
        view.findViewById<RoundCornerImageView>(R.id.iv_0).background = drawable
        view.findViewById<RoundCornerImageView>(R.id.iv_1).background = drawable
        view.findViewById<RoundCornerImageView>(R.id.iv_2).background = drawable
        // The 6dp border radius matches the 6dp corners of the background drawable.
        val radius = DensityUtils.dpToPx(context, 6f)
        val borderWidth = DensityUtils.dpToPx(context, 1f)
        view.findViewById<RoundCornerImageView>(R.id.iv_0)
            .setBorder(radius, borderWidth, Color.WHITE)
        view.findViewById<RoundCornerImageView>(R.id.iv_1)
            .setBorder(radius, borderWidth, Color.WHITE)
        view.findViewById<RoundCornerImageView>(R.id.iv_2)
            .setBorder(radius, borderWidth, Color.WHITE)
        // 图片配置圆角
        val myOptions = RequestOptions().transform(GlideRoundTransform(context, 6))
        // Sizes 1 to 3 fill slots in order; for example, size 2 shows iv_0 and iv_1 and leaves
        // iv_2 at its layout visibility.
        when (dataList.size) {
            1 -> {
                view.findViewById<RoundCornerImageView>(R.id.iv_0).visibility =
                    View.VISIBLE
                setGlideImage(dataList[0], myOptions, view.findViewById(R.id.iv_0))
            }
            2 -> {
                view.findViewById<RoundCornerImageView>(R.id.iv_0).visibility =
                    View.VISIBLE
                view.findViewById<RoundCornerImageView>(R.id.iv_1).visibility =
                    View.VISIBLE
                setGlideImage(dataList[0], myOptions, view.findViewById(R.id.iv_0))
                setGlideImage(dataList[1], myOptions, view.findViewById(R.id.iv_1))
            }
            3 -> {
                view.findViewById<RoundCornerImageView>(R.id.iv_0).visibility =
                    View.VISIBLE
                view.findViewById<RoundCornerImageView>(R.id.iv_1).visibility =
                    View.VISIBLE
                view.findViewById<RoundCornerImageView>(R.id.iv_2).visibility =
                    View.VISIBLE
                setGlideImage(dataList[0], myOptions, view.findViewById(R.id.iv_0))
                setGlideImage(dataList[1], myOptions, view.findViewById(R.id.iv_1))
                setGlideImage(dataList[2], myOptions, view.findViewById(R.id.iv_2))
            }
        }
    }

    /**
     * 设置加载图片
     */
    private fun setGlideImage(
        url: String,
        myOptions: RequestOptions,
        imageView: ImageView
    ) {
        // Glide.with(this) ties the request to this view. The placeholder shows until the URL
        // loads.
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.bg_image_fail)
            .centerCrop()
            .apply(myOptions)
            .into(imageView)
    }

    /**
     * Listeners are set on all three slots whatever the list size, so the reported index is the
     * slot position, from 0 to 2.
     */
    private fun setListener() {
        view.findViewById<RoundCornerImageView>(R.id.iv_0).setOnClickListener {
            mViewClickListener?.onClick(0)
        }
        view.findViewById<RoundCornerImageView>(R.id.iv_1).setOnClickListener {
            mViewClickListener?.onClick(1)
        }
        view.findViewById<RoundCornerImageView>(R.id.iv_2).setOnClickListener {
            mViewClickListener?.onClick(2)
        }
    }
}
