// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, not available). WeChat counts as not
// installed unless a test's own call sets it installed; requests then go nowhere.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

public final class WXAPIFactory {

    private static boolean wxAppInstalled;

    private WXAPIFactory() {
    }

    /**
     * For tests: whether WeChat counts as installed.
     */
    public static void setWXAppInstalled(boolean installed) {
        wxAppInstalled = installed;
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new LocalWXAPI();
    }

    private static final class LocalWXAPI implements IWXAPI {
        private String appId;
        private final List<BaseReq> sent = new ArrayList<>();

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return wxAppInstalled;
        }

        @Override
        public void unregisterApp() {
            appId = null;
        }

        @Override
        public boolean isWXAppInstalled() {
            return wxAppInstalled;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!wxAppInstalled || appId == null) {
                return false;
            }
            sent.add(req);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            return false;
        }
    }
}
