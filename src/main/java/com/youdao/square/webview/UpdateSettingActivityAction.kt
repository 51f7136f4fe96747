/*
 * Applies settings sent from a web page to local storage and background music on the UI thread,
 * then replies success to the page. Each setting is written only when its key is in the message
 * data, so omitted settings keep their stored values. A null message or empty data skips every
 * block but still gets the success reply. Values go to two preference stores, and some are stored
 * negated under keys phrased as "should not".
 */
package com.youdao.square.webview

import androidx.fragment.app.FragmentActivity
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.base.commoninterface.FunctionInterface
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.utils.FlutterPreferenceUtil
import com.youdao.tools.PreferenceUtil

internal class UpdateSettingActivityAction(private val message: Message?, private val handler: UpdateSettingHandler) :
    (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        activity.runOnUiThread {
            // Besides saving the flag, music is started or stopped right away, so the change takes
            // effect without waiting for a restart.
            if (message?.data?.has("systemBGM") == true) {
                val shouldPlayBgm = YDKMsgUtils.optBoolean(message, "systemBGM", false)
                if (shouldPlayBgm) {
                    FunctionManager.getInstance().changeBgmStatus(FunctionInterface.BgmStatus.PLAY, null, false)
                } else {
                    FunctionManager.getInstance().changeBgmStatus(FunctionInterface.BgmStatus.STOP, null, true)
                }
                // Stored negated: a page sending false stores true under this "should not" key.
                FlutterPreferenceUtil.putBoolean("kSquareShouldNotPlayBGM", !shouldPlayBgm)
            }
            if (message?.data?.has("clickMode") == true) {
                // The mode is stored as whatever string the page sent, with no check against
                // allowed values.
                val clickPlayMode = YDKMsgUtils.optString(message, "clickMode", "double")
                PreferenceUtil.putString("pre_go_play_type_key", clickPlayMode)
            }
            if (message?.data?.has("customGoStyle") == true) {
                val customGoStyle = YDKMsgUtils.optBoolean(message, "customGoStyle", false)
                // Negated like the music flag, so turning the custom style off stores true.
                FlutterPreferenceUtil.putBoolean("kSquareShouldNotShowCustomGoStyle", !customGoStyle)
            }
            if (message?.data?.has("showCoordinates") == true) {
                val showCoordinates = YDKMsgUtils.optBoolean(message, "showCoordinates", false)
                PreferenceUtil.putBoolean("setting_show_coordinates", !showCoordinates)
            }
            if (message?.data?.has("atePieceTips") == true) {
                val showAtePiceTips = YDKMsgUtils.optBoolean(message, "atePieceTips", false)
                PreferenceUtil.putBoolean("setting_ate_piece_tips", showAtePiceTips)
            }
            if (message?.data?.has("moveTips") == true) {
                val moveTips = YDKMsgUtils.optBoolean(message, "moveTips", true)
                PreferenceUtil.putBoolean("setting_move_tips", moveTips)
            }
            // The reply is always success and does not depend on which keys were applied.
            handler.ydkManager.response(message, JsonUtils.makeOkJsonObject())
        }
    }
}
