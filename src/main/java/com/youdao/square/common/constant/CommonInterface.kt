/*
 * Gives the libraries one logger that writes every statistics event to the debug log under a
 * single tag. Nothing in this code sends events anywhere else, so it only makes events visible
 * while debugging.
 */
package com.youdao.square.common.constant

import android.content.Context
import com.youdao.commoninfo.interfaces.LogInterface
import com.youdao.tools.Logcat

/**
 * The app's implementations of the interfaces its libraries log through.
 */
object CommonInterface {

    /**
     * Every line this logger writes carries this tag, so filtering the debug log on it shows all
     * events together.
     */
    private const val TAG = "SquareLog"

    /**
     * The statistics logger of the app and its chat rooms: each event goes to the debug log with its
     * action name and parameters.
     */
    @JvmField
    val mLogInterface: LogInterface = object : LogInterface {
        override fun logOnlyName(context: Context?, actionName: String?) {
            Logcat.d(TAG, "action=$actionName")
        }

        override fun logWithActionName(context: Context?, actionName: String?, map: MutableMap<String, String>?) {
            Logcat.d(TAG, "action=$actionName $map")
        }

        // The map parameter keeps the name ArrayMap. The server key is printed before the action,
        // so events meant for different servers can be told apart.
        override fun logWithServerKeyAndActionName(context: Context?, serverKey: String?, actionName: String?, ArrayMap: MutableMap<String, String>?) {
            Logcat.d(TAG, "server=$serverKey action=$actionName $ArrayMap")
        }

        override fun logStrings(context: Context?, key: String?, name: String?) {
            Logcat.d(TAG, "$key=$name")
        }

        override fun logMap(context: Context?, map: MutableMap<String, String>?) {
            Logcat.d(TAG, "$map")
        }

        // The analyzer and pegasus events differ only in their leading word, which shows the
        // destination the caller chose.
        override fun logOnlyAnalyzer(map: MutableMap<String, String>?) {
            Logcat.d(TAG, "analyzer $map")
        }

        override fun logOnlyPegasus(map: MutableMap<String, String>?) {
            Logcat.d(TAG, "pegasus $map")
        }

        // Only the simple class name of the context is logged, and a null context prints "null".
        override fun logOnResume(context: Context?) {
            Logcat.d(TAG, "resume ${context?.javaClass?.simpleName}")
        }

        override fun logOnPause(context: Context?) {
            Logcat.d(TAG, "pause ${context?.javaClass?.simpleName}")
        }
    }
}
