package com.youdao.ydim;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.youdao.ydimtask.common.log.LogUtil;

/**
 * The app-wide IM observers, registered once when the IM starts (init(true)) and removed with
 * init(false): custom notifications (sent by the server outside any session) are logged.
 */
public class NIMInitManager {

    private static final String TAG = "NIMInitManager";
    private static final NIMInitManager instance = new NIMInitManager();

    private final Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            LogUtil.i(TAG, "custom notification: " + notification.getContent());
        }
    };

    public static NIMInitManager getInstance() {
        return instance;
    }

    public void init(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
    }
}
