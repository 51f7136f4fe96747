/*
 * Scales dp values to pixels by the system display density.
 */
package com.youdao.square.base.ext

import android.content.res.Resources

fun Int.getDp(): Int = this.getDpf().toInt()

fun Int.getDpf(): Float = this * Resources.getSystem().displayMetrics.density
