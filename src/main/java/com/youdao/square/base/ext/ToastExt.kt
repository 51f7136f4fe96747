package com.youdao.square.base.ext

import android.widget.Toast
import com.youdao.commoninfo.Env

/**
 * Shows msg in a short toast.
 */
fun showShorts(msg: String) {
    Toast.makeText(Env.context(), msg, Toast.LENGTH_SHORT).show()
}
