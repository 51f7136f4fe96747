package com.youdao.ydtiku.flutter

/**
 * The Flutter page a native screen opens: its route (the string form handed to Flutter as the
 * initial route) and the method channel the page talks on.
 */
data class NativeToFlutterInfo(val route: String, val channel: String) {
    override fun toString(): String = route
}
