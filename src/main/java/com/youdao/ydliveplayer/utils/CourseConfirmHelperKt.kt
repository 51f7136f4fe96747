/*
 * Progress threshold 40 × 60 × 1000 = 2,400,000, checked by CourseConfirmHelper.
 */
@file:JvmName("CourseConfirmHelperKt")

package com.youdao.ydliveplayer.utils

const val CONFIRM_TIMING = 40 * 60 * 1000
