/*
 * Receives push tokens from Huawei Mobile Services and reports them to the Youdao push server.
 * Each non-empty token is cached through YDPushCache and then registered with a GET request. The
 * static registration call is also used by HuaweiPushClient for its register, login and logout
 * paths.
 */
package com.youdao.ydpush.huawei;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.push.HmsMessageService;
import com.youdao.commoninfo.Env;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.retrofitlib.MyCallback;
import com.youdao.retrofitlib.ResponseError;
import com.youdao.retrofitlib.RetrofitManager;
import com.youdao.ydpush.pushcore.common.PushHttpConsts;
import com.youdao.ydpush.pushcore.common.YDLog;
import com.youdao.ydpush.pushcore.common.YDPushCache;

public class HuaweiMessageService extends HmsMessageService {

    @Override
    public void onNewToken(String token) {
        YDLog.i("receive token:" + token);
        // Empty or null tokens are ignored, so the cached token is never replaced with nothing.
        if (!TextUtils.isEmpty(token)) {
            YDPushCache.putToken(this, token);
            registerPushToYoudao(this, token, false);
        }
    }

    @Override
    public void onNewToken(String s, Bundle bundle) {
        onNewToken(s);
    }

    public static void registerPushToYoudao(Context context, String token, boolean isLogout) {
        // The logout flag is appended to the URL template before formatting, so the four arguments
        // still fill its placeholders in this order: token, IMEI, keyfrom, user id.
        String url = String.format(PushHttpConsts.REGISTER_URL_HUAWEI + (isLogout ? "&logout=true" : ""), token, Env.agent().imei(),
            Env.agent().keyFrom(), YDAccountInfoManager.getInstance().getUserId());
        RetrofitManager.getInstance().getResponseToString(url, YDAccountInfoManager.getInstance().getCookieHeader(), new MyCallback<String>() {

            @Override
            public void onSuccess(String data) {
                YDLog.i("register my succ:" + data);
            }

            @Override
            public void onFail(ResponseError error, Throwable throwable) {
                YDLog.i("register Push Failed");
            }

        });
    }
}
