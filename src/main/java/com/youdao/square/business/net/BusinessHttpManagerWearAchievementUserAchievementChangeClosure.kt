package com.youdao.square.business.net

import android.view.View
import org.greenrobot.eventbus.EventBus

internal class BusinessHttpManagerWearAchievementUserAchievementChangeClosure(
    private val onSuccess: () -> Unit,
    private val view: View
) : (String) -> Unit {
    /**
     * The event is posted only after onSuccess runs, and the view is re-enabled last.
     */
    override fun invoke(it: String) {
        onSuccess()
        EventBus.getDefault().post("event_user_achievement_change")
        view.isEnabled = true
    }

}
