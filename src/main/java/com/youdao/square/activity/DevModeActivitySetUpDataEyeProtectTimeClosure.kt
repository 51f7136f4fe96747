package com.youdao.square.activity

import android.view.View
import com.youdao.tools.PreferenceUtil
import com.youdao.ydeyeprotect.EyeProtectManager

/**
 * 护眼模式提示时间输入
 */
internal class DevModeActivitySetUpDataEyeProtectTimeClosure(private val activity: DevModeActivity) : (List<String>, View) -> Unit {

    override fun invoke(ret: List<String>, view: View) {
        // Only the first entry of ret is read. Invalid input stops before anything is saved.
        if (activity.isDigitsStrInvalid(ret[0])) {
            activity.toast("输入数据不合法")
            return
        }
        val time = ret[0].toInt()
        // The input is multiplied by 1000 before saving, so 30 is stored as 30000.
        PreferenceUtil.putInt(EyeProtectManager.Config.EYE_TIME5, time * 1000)
        activity.toast("已保存，重启生效")
    }
}
