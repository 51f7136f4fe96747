/*
 * Receives Xiaomi push callbacks and hands messages, notification events and command results on to
 * YDConverter, while keeping the push token in YDPushCache. After a successful registration it
 * reports the token to a Youdao server through registerPushToYoudao, then sets the alias and user
 * account and subscribes the device to version and group topics. The server's reply can name a
 * group, which subscribeGroup applies. subscribeGroup and subcribeVersion follow the same pattern:
 * find the current topic with a given prefix, subscribe the new one, and unsubscribe the old one
 * only when they differ.
 */
package com.youdao.ydpush.miui;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.youdao.commoninfo.Env;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.retrofitlib.MyCallback;
import com.youdao.retrofitlib.ResponseError;
import com.youdao.retrofitlib.RetrofitManager;
import com.youdao.ydpush.pushcore.R;
import com.youdao.ydpush.pushcore.common.PushHttpConsts;
import com.youdao.ydpush.pushcore.common.YDLog;
import com.youdao.ydpush.pushcore.common.YDPushCache;
import com.youdao.ydpush.pushcore.converter.YDConverter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaomiPushReceiver extends PushMessageReceiver {

    private static final String TAG = "XiaomiPushReceiver";
    /**
     * These fields keep the argument of the last successful command of each kind. They are written
     * only in onCommandResult and onReceiveRegisterResult and read back only to build log text.
     */
    private String mRegId;
    private String mTopic;
    private String mAlias;
    private String mAccount;
    private String mStartTime;
    private String mEndTime;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        YDLog.i("onReceivePassThroughMessage() called with: " + "context = [" + context + "], message = [" + message + "]");
        // Pass-through messages carry no notification id, so only content, description and extra
        // are forwarded.
        YDConverter.transmitMessage(context, message.getContent(), message.getDescription(), message.getExtra());
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        YDLog.i("onNotificationMessageClicked() called with: " + "context = [" + context + "], message = [" + message + "]");
        // A click and an arrival forward the same fields to different YDConverter entry points, so
        // callers can tell the two events apart.
        YDConverter.transmitNotificationClick(context, message.getNotifyId(), message.getTitle(), message.getContent(), message.getDescription(), message.getExtra());
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        YDLog.i("onNotificationMessageArrived() called with: " + "context = [" + context + "], message = [" + message + "]");
        YDConverter.transmitNotification(context, message.getNotifyId(), message.getTitle(), message.getContent(), message.getDescription(), message.getExtra());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Each argument falls back to null when the list is missing or too short. This avoids an
        // IndexOutOfBoundsException. For example, accept-time carries start and end in arguments 0
        // and 1, while every other command here reads only argument 0.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        String log = null;
        // The value -1 means the result is not forwarded. Only alias and topic commands get ids
        // (2023 to 2026). Register, account and accept-time results are only logged.
        int commandId = -1;
        if ("register".equals(command)) {
            // A result code of 0 is treated as success throughout this receiver; any other code
            // takes the failure branch and logs the reason.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                YDPushCache.putToken(context, mRegId);
                log = context.getString(R.string.register_success);
            } else {
                log = context.getString(R.string.register_fail);
            }
        } else if ("set-alias".equals(command)) {
            commandId = 2025;
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
                log = context.getString(R.string.set_alias_success, mAlias);
            } else {
                log = context.getString(R.string.set_alias_fail, message.getReason());
            }
        } else if ("unset-alias".equals(command)) {
            commandId = 2026;
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
                log = context.getString(R.string.unset_alias_success, mAlias);
            } else {
                log = context.getString(R.string.unset_alias_fail, message.getReason());
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
                log = context.getString(R.string.set_account_success, mAccount);
            } else {
                log = context.getString(R.string.set_account_fail, message.getReason());
            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
                log = context.getString(R.string.unset_account_success, mAccount);
            } else {
                log = context.getString(R.string.unset_account_fail, message.getReason());
            }
        } else if ("subscribe-topic".equals(command)) {
            commandId = 2023;
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                log = context.getString(R.string.subscribe_topic_success, mTopic);
            } else {
                log = context.getString(R.string.subscribe_topic_fail, message.getReason());
            }
        } else if ("unsubscibe-topic".equals(command)) {
            commandId = 2024;
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                log = context.getString(R.string.unsubscribe_topic_success, mTopic);
            } else {
                log = context.getString(R.string.unsubscribe_topic_fail, message.getReason());
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
                log = context.getString(R.string.set_accept_time_success, mStartTime, mEndTime);
            } else {
                log = context.getString(R.string.set_accept_time_fail, message.getReason());
            }
        } else {
            // Commands not matched above have no stored state, so only the SDK's reason text is
            // logged.
            log = message.getReason();
        }

        // The result code maps to 200 for success and 400 otherwise. For example, a successful
        // subscribe-topic with argument "group:3" sends (2023, 200, null, "group:3", reason). The
        // token slot stays null here; only registration fills it.
        if (commandId != -1) {
            YDConverter.transmitCommandResult(context, commandId,
                    (message.getResultCode() == 0L ? 200 : 400),
                    null, cmdArg1, message.getReason());
        }
        YDLog.i("onCommandResult is called. " + message.toString() + " reason:" + log);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        YDLog.i("onReceiveRegisterResult is called. ");
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String log = null;
        // Forwarded before the command is checked, so a failed register still reports 400; only a
        // successful register replaces the cached token and sends it to the server.
        YDConverter.transmitCommandResult(context, 2021, ("register".equals(command) && message.getResultCode() == 0L ? 200 : 400), cmdArg1, null, message.getReason());
        if ("register".equals(command) && message.getResultCode() == 0L) {
            YDPushCache.putToken(context, cmdArg1);
            registerPushToYoudao(context, cmdArg1, false);
        }

        // A successful register sets the alias to the device IMEI, moves the version topic to the
        // current app version, and sets the user account only when a user id is available.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                // set alias
                MiPushClient.setAlias(context, Env.agent().imei(), null);
                subcribeVersion(context);
                // The account step is skipped when the manager or its user id is null, so a
                // logged-out user registers without an account.
                if (null != YDAccountInfoManager.getInstance() && null != YDAccountInfoManager.getInstance().getUserId()) {
                    MiPushClient.setUserAccount(context, YDAccountInfoManager.getInstance().getUserId(), null);
                }
            }
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                log = context.getString(R.string.register_success);
            } else {
                // On failure the first argument is appended to the log text, which may be the
                // string "null" when no argument was returned.
                log = context.getString(R.string.register_fail) + cmdArg1;
            }
        } else {
            log = message.getReason();
        }

        YDLog.i("onReceiveRegisterResult is called. " + " reason:" + log);
    }

    /**
     * The logout flag is appended to the format string before String.format runs, so the four
     * values (token, IMEI, keyFrom, user id) still fill the placeholders of REGISTER_URL_MI in
     * that order. The request is sent with the account cookie header, and the reply is parsed
     * asynchronously in the callback.
     */
    public static void registerPushToYoudao(Context context, String token, boolean isLogout) {
        String url = String.format(PushHttpConsts.REGISTER_URL_MI + (isLogout ? "&logout=true" : ""), token, Env.agent().imei(),
                Env.agent().keyFrom(), YDAccountInfoManager.getInstance().getUserId());
        RetrofitManager.getInstance().getResponseToString(url, YDAccountInfoManager.getInstance().getCookieHeader(), new MyCallback<String>() {

            @Override
            public void onSuccess(String data) {
                YDLog.i("register miPush succ:" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Group handling happens only when "success" is true and a "group" key is
                    // present. A successful reply without "group" leaves the current group
                    // subscription as it is.
                    if (jsonObject.optBoolean("success", false)) {
                        if (jsonObject.has("group")) { // 订阅一个分组
                            int group = jsonObject.optInt("group", -1);
                            subscribeGroup(context, group);
                        }
                    } else {
                        YDLog.i(String.format("can't register push service for:%s", data));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(ResponseError error, Throwable throwable) {
                YDLog.i("register Push Failed");
            }

        });
    }

    /**
     * Keeps the device in one "group:" topic. If several group topics exist, the last one in the
     * list is taken as the previous one. For example, with topics ["version:1", "group:2"], group
     * 5 subscribes "group:5" and unsubscribes "group:2", while group 2 changes nothing.
     */
    private static void subscribeGroup(Context context, int group) {
        String subscribeGroup = String.format("group:%d", group);
        List<String> topics = MiPushClient.getAllTopic(context);
        String preGroupTopic = null;
        if (topics != null && topics.size() > 0) {
            for (String s : topics) {
                if (s.startsWith("group:")) {
                    preGroupTopic = s;
                }
            }
        }
        // TextUtils.equals accepts a null previous topic, so a first-time group is simply
        // subscribed. The new topic is subscribed before the old one is dropped.
        if (!TextUtils.equals(subscribeGroup, preGroupTopic)) {
            MiPushClient.subscribe(context, subscribeGroup, null);
            if (preGroupTopic != null) {
                MiPushClient.unsubscribe(context, preGroupTopic, null);
            }
        }
    }


    /**
     * Uses the same replace-if-different pattern as subscribeGroup, keyed on "version:" plus the
     * app's current version string. Subscribe and unsubscribe use the application context.
     */
    public static void subcribeVersion(Context context) {
        List<String> topics = MiPushClient.getAllTopic(context);
        String version = String.format("version:%s", Env.agent().version());
        String preVersion = null;
        if (topics != null && topics.size() > 0) {
            for (String s : topics) {
                if (s.startsWith("version:")) {
                    preVersion = s;
                }
            }
        }
        if (!TextUtils.equals(version, preVersion)) {
            MiPushClient.subscribe(context.getApplicationContext(), version, null);
            // An empty or missing previous version topic means there is nothing to drop.
            if (!TextUtils.isEmpty(preVersion)) {
                MiPushClient.unsubscribe(context.getApplicationContext(), preVersion, null);
            }
        }
    }
}
