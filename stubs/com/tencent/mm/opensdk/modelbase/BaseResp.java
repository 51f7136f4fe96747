// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, not served): the answer WeChat sends back to the app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;

    /** Which command this answers (ConstantsAPI.COMMAND_*). */
    public abstract int getType();

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }
}
