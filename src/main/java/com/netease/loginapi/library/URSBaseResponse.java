package com.netease.loginapi.library;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.util.AESUtil;
import com.netease.urs.android.http.Header;
import com.netease.urs.android.http.HttpMessage;

/**
 * A server response: its code, message and description, the config of the API that asked for it
 * and the headers it came with. onResponseDecoded runs once the fields are filled.
 */
public abstract class URSBaseResponse implements HttpMessage {

    protected transient NEConfig mConfig;
    private transient Header[] responseHeaders;

    public abstract int getCode();

    public abstract String getMessage();

    public abstract void setMessage(String message);

    public abstract String getDescription();

    /**
     * Checks the filled fields and decodes what needs decoding; throws when they are unusable.
     */
    public void onResponseDecoded() throws URSException {
    }

    public void setConfig(NEConfig config) {
        this.mConfig = config;
    }

    public NEConfig getConfig() {
        return mConfig;
    }

    /**
     * The message decrypted with the config's key.
     */
    public String getDecryptMessage() {
        return AESUtil.decrypt(getMessage(), mConfig == null ? null : mConfig.getKey());
    }

    public void setResponseHeaders(Header[] headers) {
        this.responseHeaders = headers;
    }

    @Override
    public Header getFirstHeader(String name) {
        if (responseHeaders != null) {
            for (Header header : responseHeaders) {
                if (header.getName() != null && header.getName().equalsIgnoreCase(name)) {
                    return header;
                }
            }
        }
        return null;
    }

    @Override
    public Header[] getAllHeaders() {
        return responseHeaders == null ? new Header[0] : responseHeaders;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + getCode() + ", message='" + getMessage() + "'}";
    }
}
