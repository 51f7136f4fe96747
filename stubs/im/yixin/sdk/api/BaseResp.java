// Stand-in for the Yixin share SDK (im.yixin.sdk.api, the maker's, not fetched): the answer Yixin sends back.
package im.yixin.sdk.api;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
}
