/*
 * Extension helpers that style views: rounded, stroked MaterialShapeDrawable backgrounds,
 * optionally with a shadow, and a custom title font loaded from assets.
 */
package com.youdao.square.ui

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * 给view设置圆角
 */
@JvmOverloads
fun View.roundCorners(
    fillColor: Int = Color.TRANSPARENT,
    cornerSize: Float = 0f,
    strokeWidth: Float = 0f,
    @ColorInt strokeColor: Int = Color.TRANSPARENT,
    shadowRadius: Int = 0,
    shadowColor: Int = Color.TRANSPARENT,
    shadowDy: Int = 0,
){
    // All four corners use the same rounded treatment and the same cornerSize, in pixels.
    val shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(RoundedCornerTreatment())
        .setAllCornerSizes(cornerSize).build()
    val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
        setTint(fillColor)
        setStroke(strokeWidth, strokeColor)
        // FILL_AND_STROKE makes the drawable paint both the tinted fill and the stroke set above.
        paintStyle = Paint.Style.FILL_AND_STROKE
        // Compat mode ALWAYS makes the drawable render its own shadow on every API level, and
        // setShadowRadius and setShadowColor then shape that shadow.
        shadowCompatibilityMode = MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS
        initializeElevationOverlay(this@roundCorners.context)
        setShadowRadius(shadowRadius)
        setShadowColor(shadowColor)
        shadowVerticalOffset = shadowDy
    }
    // A shadow extends past the view's bounds, so the parent stops clipping its children; a parent
    // that is not a ViewGroup is skipped.
    if (shadowRadius != 0){
        (this.parent as? ViewGroup)?.clipChildren = false
    }
    background = materialShapeDrawable
}

/**
 * Builds the same shape, fill and stroke without a shadow and returns it for the caller to assign
 * wherever a Drawable is needed.
 */
fun roundCornerBg(
    fillColor: Int = Color.TRANSPARENT,
    cornerSize: Float = 0f,
    strokeWidth: Float = 0f,
    @ColorInt strokeColor: Int = Color.TRANSPARENT,
): MaterialShapeDrawable {
    val shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(RoundedCornerTreatment())
        .setAllCornerSizes(cornerSize).build()
    return MaterialShapeDrawable(shapeAppearanceModel).apply {
        setTint(fillColor)
        setStroke(strokeWidth, strokeColor)
        paintStyle = Paint.Style.FILL_AND_STROKE
        shadowCompatibilityMode = MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS
    }
}

/**
 * 给TextView的子类设置字体
 */
fun TextView.setYouSheBiaoTiHeiFont(){
    // A new Typeface is created from the asset on every call, and createFromAsset throws if the
    // file is missing.
    val textTypeface=Typeface.createFromAsset(context.assets, "fonts/YouSheBiaoTiHei.ttf")
    typeface = textTypeface
}
