/*
 * Shows a user's avatar image inside either a frame image or a default rounded border. The
 * constructor reads the corner size from the XML attributes, inflates the layout, rounds the
 * avatar's corners and then queues the default border. The frame setters and the default-border
 * helper run their work inside post, so it happens after pending layout; the border's stroke width
 * depends on the avatar's measured width. The binding is assigned only outside edit mode, and
 * every public setter reads it.
 */
package com.youdao.square.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.ui.databinding.ViewUserAvatarBinding

class UserAvatar @JvmOverloads constructor(private var mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(mContext, attrs, defStyleAttr) {

    private lateinit var mBinding: ViewUserAvatarBinding
    private var cornerSize: Float = 0f

    init {
        // In the layout preview, the layout is inflated without data binding.
        if (isInEditMode) LayoutInflater.from(mContext).inflate(R.layout.view_user_avatar, this, true)

        val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.UserAvatar)
        // If the attribute is missing, the size is 0, which gives square corners.
        cornerSize = typedArray.getDimension(R.styleable.UserAvatar_avatarCornerSize, 0f)

        if (isInEditMode) {
            findViewById<ShapeableImageView>(R.id.iv_avatar).apply {
                setImageResource(R.drawable.ic_default_avatar)
                shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, cornerSize).build()
            }
        } else {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_user_avatar, this, true)
            mBinding.ivAvatar.shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, cornerSize).build()
            setDefaultAvatarFrame(mBinding)
        }

        typedArray.recycle()
    }

    fun setAvatarFrame(avatarFrameUrl: String?) {
        val binding = mBinding
        post {
            // A null or blank URL shows the default border. A frame that fails to load also falls
            // back to the default border.
            if (avatarFrameUrl.isNullOrBlank()) {
                setDefaultAvatarFrame(binding)
            } else {
                // Hides the border before showing the frame, so only one of the two is visible.
                binding.defaultAvatarBorder.visibility = View.GONE
                binding.ivAvatarFrame.visibility = View.VISIBLE
                binding.ivAvatarFrame.loadImage(avatarFrameUrl, onFailed = { _, _ ->
                    setDefaultAvatarFrame(binding)
                })
            }
        }
    }

    /**
     * Stroke width is 4% of the avatar's width, so a 100px avatar gets a 4px stroke. The corner
     * radius is 4% larger than cornerSize, so 20 becomes 20.8.
     */
    private fun setDefaultAvatarFrame(binding: ViewUserAvatarBinding) {
        post {
            binding.defaultAvatarBorder.background = GradientDrawable().apply {
                cornerRadius = cornerSize * 1.04f
                setStroke((0.04f * binding.ivAvatar.width).toInt(), ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.default_avatar_border_color)))
            }
            binding.defaultAvatarBorder.visibility = View.VISIBLE
            binding.ivAvatarFrame.visibility = View.GONE
        }
    }

    fun setAvatarFrame(@DrawableRes avatarFrame: Int) {
        val binding = mBinding
        post {
            binding.defaultAvatarBorder.visibility = View.GONE
            binding.ivAvatarFrame.visibility = View.VISIBLE
            binding.ivAvatarFrame.loadImage(resId = avatarFrame, onFailed = { _, _ ->
                setDefaultAvatarFrame(binding)
            })
        }
    }

    fun setAvatar(avatarUrl: String?) {
        // Only a null or empty URL is replaced here. A blank URL goes to the loader, whose error
        // image is the default avatar.
        if (avatarUrl.isNullOrEmpty()) {
            setAvatar(R.drawable.ic_default_avatar)
        } else {
            mBinding.ivAvatar.loadImage(
                    avatarUrl,
                    cornerRadius = cornerSize.toInt(),
                    errorImgRes = R.drawable.ic_default_avatar
            )
        }
    }

    /**
     * No corner radius is passed here; the shape set in init still rounds the image.
     */
    fun setAvatar(@DrawableRes avatar: Int) {
        mBinding.ivAvatar.loadImage(resId = avatar)
    }

}
