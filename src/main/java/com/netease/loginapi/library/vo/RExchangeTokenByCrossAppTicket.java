/*
 * Decodes a cross-app ticket exchange. After the parent's decoding, the decrypted message is read
 * as URL query parameters into a UrsUser, which becomes the exposed data.
 */
package com.netease.loginapi.library.vo;

import android.text.TextUtils;

import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.UrsUser;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;
import com.netease.loginapi.util.Commons;

public class RExchangeTokenByCrossAppTicket extends URSJsonResponse implements Exposed {
    private UrsUser ursUser;

    @Override
    public void onResponseDecoded() throws URSException {
        super.onResponseDecoded();
        String allParamStr = getDecryptMessage();
        // A null or empty plaintext leaves ursUser null, so getExposedData then returns null
        // instead of an error being raised.
        if (!TextUtils.isEmpty(allParamStr))
            ursUser = Commons.fromUrlQuery(allParamStr,UrsUser.class);
    }

    @Override
    public Object getExposedData(boolean isNeedFilter) {
        return ursUser;
    }
}
