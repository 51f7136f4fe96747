/*
 * Serves page requests that need the web view's activity: login, share and log upload. The
 * activity is held through a weak reference, so each method checks that it is still there and
 * skips the work once it is gone. Login either shows an already-logged-in toast or opens the login
 * screen with LOGIN_CODE. rLog flattens a JSON log into a string map for the common log manager.
 */
package com.youdao.square.common.ydk

import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.jssdk.YDKManager
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.model.ShareInfo
import com.youdao.square.R
import com.youdao.square.activity.WebviewActivity
import com.youdao.square.common.utils.IntentManager
import com.youdao.square.common.view.Toaster
import com.youdao.ydaccount.login.YDLoginManager
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.HashMap

class SquareHandlerCallback(activity: WebviewActivity, ydkManager: YDKManager) :
    SquareBaseHandlerCallback(activity, ydkManager) {

    private val mWRActivity: WeakReference<WebviewActivity> = WeakReference(activity)
    /**
     * Keeps the most recent share message. It is stored before the activity check, so it is kept
     * even when the activity is gone.
     */
    var shareMessage: Message? = null
        private set

    override fun share(message: Message, info: ShareInfo?) {
        shareMessage = message
        if (isActivityValid) {
        }
    }

    override fun login(msg: Message) {
        if (isActivityValid) {
            val instance = YDLoginManager.getInstance(mWRActivity.get())
            if (instance.isLogin()) {
                val activity = mWRActivity.get()
                if (activity != null) {
                    Toaster.show(activity, R.string.setting_logined)
                }
            } else {
                IntentManager.startLoginActivity(mWRActivity.get()!!, WebviewActivity.LOGIN_CODE)
            }
        }
    }

    private val isActivityValid: Boolean
        get() = mWRActivity.get() != null

    override fun rLog(jsonLog: String?): Boolean {
        val activity = mWRActivity.get()
        if (activity != null) {
            val jsonObject = JSONObject(jsonLog)
            val map = HashMap<String, String>()
            val names = jsonObject.keys()
            while (names.hasNext()) {
                val nameKey = names.next()
                map[nameKey] = jsonObject.optString(nameKey)
            }
            // The action key is taken out of the map and used as the event name, so it is not sent
            // again as a field. For example, {"action":"x","id":"1"} logs x with {id=1}.
            val action = map.remove("action")
            YDCommonLogManager.getInstance().logWithActionName(activity, action, map)
        }
        return true
    }

}
