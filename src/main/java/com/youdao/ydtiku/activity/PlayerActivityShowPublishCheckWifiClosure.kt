/*
 * Publish-button handler that checks connectivity before calling publishVideo(false). On WiFi it
 * publishes at once. With another network it builds a confirmation dialog first. With no network,
 * nothing happens.
 */
package com.youdao.ydtiku.activity

import android.view.View
import com.youdao.keuirepos.dialog.KEDialog
import com.youdao.keuirepos.util.OnValidClickListener
import com.youdao.ydtiku.util.NetUtils

class PlayerActivityShowPublishCheckWifiClosure(
    private val activity: PlayerActivity
) : OnValidClickListener() {

    override fun onValidClick(v: View) {
        // WiFi is checked first, so the general network check below only matters for non-WiFi
        // connections.
        if (!NetUtils.isWifiAvailable(activity)) {
            // 非 WiFi 但有网络时，让用户确认是否继续发布
            if (NetUtils.isNetworkAvailable(activity)) {
                val alertDialog = KEDialog(activity)
                alertDialog.setTitleText("当前非WiFi环境，是否选择继续发布？")
                alertDialog.setNegBtnText("退出")
                alertDialog.setPosBtnText("继续发布")
                alertDialog.getKEPosBtn().setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        alertDialog.dismiss()
                        // The dialog is dismissed before publishing starts, with the same false
                        // argument as the WiFi path.
                        activity.publishVideo(false)
                    }
                })
                alertDialog.getKENegBtn().setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        alertDialog.dismiss()
                    }

                })
            }
        } else {
            activity.publishVideo(false)
        }
    }

}
