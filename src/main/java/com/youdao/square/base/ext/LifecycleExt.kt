/*
 * Creates auto-cleared holders bound to a Fragment or an AppCompatActivity, passing the optional
 * onCleared callback through unchanged.
 */
package com.youdao.square.base.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun <T : Any> Fragment.autoCleared(onCleared: ((T) -> Unit)? = null) =
    AutoClearedValue(this, onCleared)

fun <T : Any> AppCompatActivity.autoCleared(onCleared: ((T) -> Unit)? = null) =
    ActivityAutoClearedValue(this, onCleared)
