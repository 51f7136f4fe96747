/*
 * Adapts Huawei push to the shared IPushClient interface. initContext must run first, since every
 * other method uses the stored context. register fetches a token on a background thread, caches it
 * and reports it to the server. login and logout resend the cached token with the logout flag off
 * or on, and alias and tag calls do nothing for this vendor.
 */
package com.youdao.ydpush.huawei;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.youdao.ydpush.pushcore.base.IPushClient;
import com.youdao.ydpush.pushcore.common.PushConsts;
import com.youdao.ydpush.pushcore.common.YDLog;
import com.youdao.ydpush.pushcore.common.YDPushCache;

public class HuaweiPushClient implements IPushClient {

    private Context mContext;

    @Override
    public void initContext(Context context) {
        YDLog.i("huawei initContext");
        // Keeping the application context rather than the caller's context avoids holding an
        // Activity beyond its lifetime.
        mContext = context.getApplicationContext();
    }

    @Override
    public void register() {
        YDLog.i("huawei register");
        // 申请华为Push Token
        new Thread() {
            @Override
            public void run() {
                try {
                    String token = HmsInstanceId.getInstance(mContext).getToken(PushConsts.HUAWEI_APP_ID, PushConsts.HUAWEI_TOKEN_SCOPE);
                    YDLog.i("get token: " + token);
                    if (!TextUtils.isEmpty(token)) {
                        YDPushCache.putToken(mContext, token);
                        // The token is read back from the cache, so the server receives exactly
                        // what YDPushCache stored.
                        HuaweiMessageService.registerPushToYoudao(mContext, YDPushCache.getToken(mContext), false);
                    }
                } catch (ApiException e) {
                    YDLog.i("get token failed, " + e);
                }
            }
        }.start();
    }

    @Override
    public void unRegister() {
        // Unlike register, token deletion runs on the calling thread, and a failure is only
        // logged.
        try {
            // 删除token
            HmsInstanceId.getInstance(mContext).deleteToken(PushConsts.HUAWEI_APP_ID, PushConsts.HUAWEI_TOKEN_SCOPE);
            YDLog.i("token deleted successfully");
        } catch (ApiException e) {
            YDLog.i("deleteToken failed. " + e);
        }
    }

    @Override
    public void bindAlias(String s) {

    }

    @Override
    public void unBindAlias(String s) {

    }

    @Override
    public void login() {
        YDLog.i("huawei register");
        HuaweiMessageService.registerPushToYoudao(mContext, YDPushCache.getToken(mContext), false);
    }

    @Override
    public void logout() {
        HuaweiMessageService.registerPushToYoudao(mContext, YDPushCache.getToken(mContext), true);
    }

    @Override
    public void addTag(String tag) {

    }

    @Override
    public void deleteTag(String tag) {

    }
}
