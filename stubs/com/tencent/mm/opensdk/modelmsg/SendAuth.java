// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, not available): the login request.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    /**
     * Unlike the WeChat SDK's SendAuth.Req, this stub has no checkArgs, so an empty scope is not
     * refused.
     */
    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }

        public String code;
        public String state;
    }
}
