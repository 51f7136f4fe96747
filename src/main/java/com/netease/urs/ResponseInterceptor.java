/*
 * Turns the raw stream from the rest of the chain into a decoded body string: it runs the request
 * first, then parses the JSON envelope with Gson. An error code the request does not accept is
 * thrown as a URSException, and two specific codes first clear stored app id or session state.
 * Otherwise the payload is SM4-decrypted when the envelope flags it, then stored on the response
 * together with its code.
 */
package com.netease.urs;

import android.text.TextUtils;

import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.android.extension.servicekeeper.service.IServiceTick;
import com.netease.android.extension.servicekeeper.service.observable.IObservableService;
import com.netease.urs.err.URSException;
import com.netease.urs.ext.http.RequestBuilder2;
import com.netease.urs.utils.GsonHelper;
import com.netease.urs.utils.LogcatUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class ResponseInterceptor extends BaseInterceptor {

    public ResponseInterceptor(IServiceKeeperMaster master) {
        super(master);
    }

    @Override
    public HttpResponse2 intercept(InterceptorChain2 chain) throws Exception {
        RequestBuilder2 request = chain.getRequest();
        // proceed runs before any inspection, so this interceptor acts only on the response side.
        HttpResponse2 response = chain.proceed(request);
        // This URL is returned with its stream unread and with no body or code set.
        if (request.getUri().toString().startsWith("https://collect.example/urs/__utm.gif")) {
            return response;
        }
        InputStream in = response.getStream();
        ApiResponse value = GsonHelper.INSTANCE.responseDataGson.get().fromJson(
                new InputStreamReader(in, StandardCharsets.UTF_8), ApiResponse.class
        );
        int code = value.getCode();

        IServiceKeeperMaster master = getMaster();
        // Code 200 and any code that ResponseCodes.isAcceptable allows for the request's retry
        // codes both take the success path. For example, 12056 listed among the retry codes is
        // returned with code 12056 instead of clearing the session.
        if (code != 200 && !ResponseCodes.isAcceptable(code, request.getRetryCodes())) {
            if (12025 == code) {
                IServiceTick appIdService = master.obtainServiceOrNull(BasicSDKInstanceService.APP_ID_SERVICE);
                AppIdManager appIdManager =
                        master.obtainProxyOrNull(BasicSDKInstanceService.APP_ID_PROXY);
                // If the service or proxy is absent, the cast or call throws and the catch absorbs
                // it, so 12025 still ends in the exception thrown below.
                try {
                    ((IObservableService) appIdService).send(null);
                    appIdManager.clearAppId();
                } catch (Exception e) {
                    // ignore
                }
            } else if (12056 == code) {
                SessionStore sessionStore = master.obtainProxyOrNull(BasicSDKInstanceService.SESSION_PROXY);
                if (sessionStore != null) {
                    // Only the session stored under this request's URI path is cleared.
                    sessionStore.clearSession(request.getUriPath());
                }
            }
            String message = value.getMessage();
            // A null or empty server message falls back to a generic failure text, so the
            // exception always carries a message.
            if (TextUtils.isEmpty(message)) {
                message = "接口请求失败";
            }
            throw URSException.create(code, request.getUri().getPath(), message, value.getDetail());
        }
        ResponseDecryptor responseDecryptor = ProxyHelper.getDecryptor(master);
        String body;
        String data = value.getData();
        // The key and IV come from the same envelope as the ciphertext; unencrypted data is used
        // as it is.
        if (value.isEncrypted()) {
            body = responseDecryptor.decryptSm4(value.getKey(), value.getIv(), data);
        } else {
            body = data;
        }
        response.setBody(body);
        // The log text is built inside call rather than here, and it reads the body set just
        // above.
        LogcatUtils.d(new NFunc0R<String>() {
            @Override
            public String call() {
                return "接口返回 ------- url = " + response.getRequest().getPath() + "\n response = " + response.getBody();
            }
        });
        // The code is set after the body, so a response returned from here carries both the body
        // and either 200 or the accepted code.
        response.setCode(code);
        return response;
    }
}
