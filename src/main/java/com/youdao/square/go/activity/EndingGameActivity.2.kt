package com.youdao.square.go.activity

import android.widget.TextView

fun TextView.textStyle(isBold : Boolean) {
    paint.isFakeBoldText = isBold
}


/**
 * Example: -3 gives "3D"; 0 and 5 give "0K" and "5K".
 */
val Int.levelStr : String
    get() = if (this < 0){//负数展示dan
        "${-this}D"
    }else {
        "${this}K"
    }
