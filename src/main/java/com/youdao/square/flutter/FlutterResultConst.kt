package com.youdao.square.flutter

import io.flutter.plugin.common.MethodChannel

/**
 * Holds one pending login result at a time; a new assignment replaces the previous one.
 */
object FlutterResultConst {
    // 用于 flutter 和 native 之间回传登录结果
    @JvmStatic
    var loginResult: MethodChannel.Result? = null
}
