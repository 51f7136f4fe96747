package com.netease.loginapi.http;

import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.comms.AsyncCommsBuilder;
import com.netease.urs.android.http.HttpMethod;
import com.netease.urs.android.http.NameValuePair;
import com.netease.urs.android.http.utils.parameter.library.Parameterizable;

import java.util.List;

/**
 * A request sent in the background; the result goes to the builder's callback on the main thread.
 */
public interface AsyncHttpComms {

    void get(String path, List<NameValuePair> params);

    void get(String path, Parameterizable params);

    void post(String path, Object params);

    void request(HttpMethod method, String path, Object params);

    interface AsyncCommsCallback {
        /**
         * @param what the API code of the request
         * @param extra the builder's tag
         */
        void onSuccess(Object result, AsyncCommsBuilder builder, int what, Object extra);

        void onError(URSException exception, AsyncCommsBuilder builder, int what, Object extra);
    }
}
