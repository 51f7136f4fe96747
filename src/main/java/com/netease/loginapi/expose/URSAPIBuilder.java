package com.netease.loginapi.expose;

import android.content.Context;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.URSdkImpl;
import com.netease.urs.URSInstance;

/**
 * Settings of the API calls of one product: the callback, its tag, the progress UI and the
 * shortest time a call may take. build() gives the APIs.
 */
public class URSAPIBuilder {

    private final Context context;
    private final URSAPICallback callback;
    private final String product;
    private Object tag;
    private Progress progress;
    private int minInterval;
    private boolean interruptErrorDisallowed;

    public URSAPIBuilder(Context context, URSAPICallback callback, String product) {
        this.context = context;
        this.callback = callback;
        this.product = product;
    }

    public String getProduct() {
        return product;
    }

    public NEConfig getConfig() {
        return URSdk.getConfig(product);
    }

    /**
     * The product's account SDK instance.
     */
    public URSInstance getDatUrsInstance() {
        return URSdk.getURSInstance(product);
    }

    public URSAPICallback getCallback() {
        return callback;
    }

    public Object getTag() {
        return tag;
    }

    public URSAPIBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Progress getProgress() {
        return progress;
    }

    public URSAPIBuilder setProgress(Progress progress) {
        this.progress = progress;
        return this;
    }

    public int getMinInterval() {
        return minInterval;
    }

    public URSAPIBuilder setMinInterval(int minInterval) {
        this.minInterval = minInterval;
        return this;
    }

    /**
     * True keeps the global error handlers out of this builder's calls.
     */
    public boolean isInterruptErrorDisallowed() {
        return interruptErrorDisallowed;
    }

    public URSAPIBuilder disallowInterruptError(boolean disallowed) {
        this.interruptErrorDisallowed = disallowed;
        return this;
    }

    public URSAPIs build() {
        return new URSdkImpl(context, this);
    }
}
