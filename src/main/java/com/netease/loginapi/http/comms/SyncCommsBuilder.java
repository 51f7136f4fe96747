/*
 * Builds a blocking HttpComms: create makes a URSHttpComms from this builder's shared settings and
 * applies URSHttp's default HttpConfig when one exists.
 */
package com.netease.loginapi.http.comms;

import com.netease.loginapi.http.HttpComms;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.http.impl.URSHttpComms;
import com.netease.urs.android.http.HttpConfig;

/**
 * <p>创建{@link com.netease.loginapi.http.HttpComms}所需的众多参数。</p>
 */
public class SyncCommsBuilder extends HttpCommsBuilder<HttpComms, SyncCommsBuilder> {

    @Override
    public HttpComms create() {
        HttpComms comms = new URSHttpComms(this);

        HttpConfig config = URSHttp.getDefaultHttpConfig();
        if(config != null) {
        	comms.setHttpConfig(config);
        }

        return comms;
    }
}
