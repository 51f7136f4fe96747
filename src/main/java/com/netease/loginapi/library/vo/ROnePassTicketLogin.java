/*
 * Builds a URSAccount straight from the raw reply body. setStringResponse stores the text, and
 * onResponseDecoded, which needs it stored first, parses that text as JSON after the parent has
 * decoded. The account is the exposed data.
 */
package com.netease.loginapi.library.vo;

import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;
import com.netease.loginapi.library.UrsStringResponse;
import com.netease.loginapi.util.json.SJson;
import com.netease.urs.android.http.utils.parameter.annotation.Skip;

public class ROnePassTicketLogin extends URSJsonResponse implements UrsStringResponse, Exposed {
    private String responseString;
    @Skip private URSAccount account;

    @Override
    public String getStringResponse() {
        return responseString;
    }

    @Override
    public void setStringResponse(String strResponse) {
        this.responseString = strResponse;
    }

    @Override
    public void onResponseDecoded() throws URSException {
        super.onResponseDecoded();
        // Any parse exception is swallowed so that every failure, thrown or null, ends in the
        // single 1023 exception below. That exception quotes the raw reply.
        try {
            account = SJson.fromJson(getStringResponse(), URSAccount.class);
        } catch (Exception e) {
            // ignored
        }
        if (account == null) {
            throw URSException.ofIO(1023, "Can not convert " + getStringResponse() + " to URSAccount");
        }
    }

    public URSAccount getAccount() {
        return account;
    }

    @Override
    public Object getExposedData(boolean isNeedFilter) {
        return getAccount();
    }
}
