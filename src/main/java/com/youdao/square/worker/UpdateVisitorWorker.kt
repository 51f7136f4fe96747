/*
 * A synchronous background job that re-fetches profile data only when the visitor has exactly one
 * day left and Utils.isCurrentInTimeScope(22, 0, 2, 0) holds. Both the success and the error
 * callback post "user_login_state_change" on the default EventBus. The job always returns success.
 */
package com.youdao.square.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.youdao.commoninfo.Env
import com.youdao.square.common.util.Utils
import com.youdao.square.userinfo.UserInfo
import com.youdao.square.userinfo.net.UserInfoHttpManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UpdateVisitorWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    init {
        // The isRegistered check avoids registering the same instance twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun doWork(): Result {
        if (UserInfo.getInstance(Env.context()).visitorLeftDays == 1 && Utils.isCurrentInTimeScope(22,0,2,0)) {
            UserInfoHttpManager.getProfileData(Env.context(), {
                EventBus.getDefault().post("user_login_state_change")
            }, {
                EventBus.getDefault().post("user_login_state_change")
            })
        }
        // This unregistration pairs with the one in init and runs whether or not the profile
        // request was started.
        EventBus.getDefault().unregister(this)
        return Result.success()
    }


    @Subscribe
    fun onEvent(event: String) {

    }

    companion object {
        const val TAG = "UpdateVisitorWorker"
    }


}
