/*
 * Converts dp values to pixels using the system display metrics rather than those of any activity.
 */
@file:JvmName("QinziDiaryHelperKt")

package com.youdao.ydliveaddtion.helper

import android.content.res.Resources
import android.util.TypedValue

/**
 * Adding 0.5 before toInt rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, so
 * 28.
 */
val Int.dp: Int
    get() = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics) + 0.5).toInt()

/**
 * The same conversion as dp, unrounded: 12 at density 2.75 gives 33.0.
 */
fun getDp(dp: Int): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)
