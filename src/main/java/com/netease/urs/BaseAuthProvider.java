/*
 * Subclasses implement startAuth and report through dispatchResult. dispatchResult stamps the
 * result with the config's channel and posts it to the parent handler as MSG_AUTH_RESULT. After
 * destroy, nothing more is posted.
 */
package com.netease.urs;

import android.app.Activity;
import android.os.Handler;

import com.netease.urs.modules.login.auth.AuthConfig;

/**
 * A third-party authorisation: startAuth opens the provider, and its result is posted to the
 * parent handler (message obj is the ThirdPartyAuthResult).
 */
public abstract class BaseAuthProvider<C extends AuthConfig> {

    public static final int MSG_AUTH_RESULT = 1;

    protected final C config;
    protected final String appId;
    protected final String scope;
    private Handler parentHandler;

    protected BaseAuthProvider(C config, Handler parentHandler) {
        this.config = config;
        // appId and scope are read once here, so later changes to the config are not seen.
        this.appId = config.getAppId();
        this.scope = config.getScope();
        this.parentHandler = parentHandler;
    }

    public abstract void startAuth(Activity activity, String... params);

    protected void dispatchResult(ThirdPartyAuthResult result) {
        result.channel = config.getChannel();
        // The handler is read into a local once, so the handler that passed the null check is the
        // one used for posting.
        Handler handler = parentHandler;
        if (handler != null) {
            handler.obtainMessage(MSG_AUTH_RESULT, result).sendToTarget();
        }
    }

    public void destroy() {
        parentHandler = null;
    }
}
