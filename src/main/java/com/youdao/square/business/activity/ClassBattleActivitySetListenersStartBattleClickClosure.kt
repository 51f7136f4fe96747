package com.youdao.square.business.activity

import android.view.View
import com.noober.background.view.BLTextView
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.http
import com.youdao.square.business.constant.BusinessHttpConsts

/**
 * Click handler that routes the same button to reward, registration or matching, depending on its
 * text.
 */
internal class ClassBattleActivitySetListenersStartBattleClickClosure(
    private val button: BLTextView,
    private val activity: ClassBattleActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The button's current label picks the action, so a label that matches none of these
        // strings makes the click do nothing.
        when (button.text.toString()) {
            "领取奖品" -> {
                LogUtils.click(
                    activity.mLogPageName,
                    "领取奖品"
                )
                //领取奖励
                http<String> {
                    url = BusinessHttpConsts.RECEIVE_CLASS_BATTLE_REWARD
                    params = mutableMapOf(
                        "id" to (activity.mCompelitationId.value ?: "")
                    )
                    onSuccess(ReceivePrizeHandler(activity))
                    onFailure(ClaimFailedHandler)
                }
            }
            "立即报名" -> {
                LogUtils.click(
                    activity.mLogPageName,
                    "立即报名"
                )
                //报名
                http<String> {
                    url = BusinessHttpConsts.REGISTER_CLASS_BATTLE
                    // With no competition id the params are left unset, while the reward request
                    // sends an empty id instead.
                    activity.mCompelitationId.value?.let {
                        params = mutableMapOf(
                            "id" to it
                        )
                    }
                    onSuccess(RegisterSuccessHandler(activity))
                    onFailure(RegisterFailedHandler)
                }
            }
            "立即对战" -> { // 匹配
                LogUtils.click(activity.mLogPageName, "立即对战")
                // Matching is posted to the UI thread, which keeps startMatching on the main
                // thread whatever thread runs this listener.
                activity.runOnUiThread {
                    activity.startMatching()
                }
            }
        }
    }
}
