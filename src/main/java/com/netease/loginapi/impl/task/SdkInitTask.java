/*
 * Returns the decoded RSdkInit reply after storing its id and key, or null when nothing was
 * fetched. Request parameters are product, package name, system name and system version, sent by
 * POST to the HTTPS form of SDK_INIT through a synchronous request. Every URSException, including
 * the one for a reply without id or key, is wrapped in a PretaskException that names this task.
 */
package com.netease.loginapi.impl.task;

import android.content.Context;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.AbstractPretask;
import com.netease.loginapi.http.PretaskException;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.http.impl.URSURLBuilder;
import com.netease.loginapi.library.vo.RSdkInit;
import com.netease.urs.android.http.HttpMethod;
import com.netease.urs.android.http.NameValuePair;
import com.netease.urs.android.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs before a request that needs the SDK's app id and key: when the config has none yet, asks the
 * server's init API for them (the reply is encrypted for the client key) and stores them in the
 * config.
 */
public class SdkInitTask extends AbstractPretask {

    public SdkInitTask(NEConfig config) {
        super(config);
    }

    @Override
    public URSAPI getAPI() {
        return URSAPI.SDK_INIT;
    }

    @Override
    public Object execute() throws PretaskException {
        // Skips the request when isInited is true; a null config is also skipped silently, with no
        // error.
        if (mConfig == null || mConfig.isInited()) {
            return null;
        }
        try {
            Context context = URSdk.getContext();
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("product", mConfig.getProduct()));
            // Without an app context, the package name is sent as an empty value rather than left
            // out.
            params.add(new BasicNameValuePair("pkgName", context == null ? "" : context.getPackageName()));
            params.add(new BasicNameValuePair("systemName", "android"));
            params.add(new BasicNameValuePair("systemVersion", android.os.Build.VERSION.RELEASE));
            // The API builder carries this config's product; want(RSdkInit.class) makes read
            // decode the reply into RSdkInit.
            RSdkInit init = URSHttp.sync()
                    .setURSAPIBuilder(new URSAPIBuilder(context, null, mConfig.getProduct()))
                    .want(RSdkInit.class)
                    .read(HttpMethod.POST, new URSURLBuilder().getHttpsURL(SDK_INIT), params);
            // Both id and key must be present; a reply missing either is reported as IO error
            // 1007, and setInitResult is not called.
            if (init == null || init.getId() == null || init.getKey() == null) {
                throw URSException.ofIO(1007, "SDK init returned no id");
            }
            mConfig.setInitResult(init.getId(), init.getKey());
            return init;
        } catch (URSException e) {
            throw new PretaskException(this, e);
        }
    }
}
