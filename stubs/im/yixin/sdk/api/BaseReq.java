// Stand-in for the Yixin share SDK (im.yixin.sdk.api, the maker's, not fetched): a request sent to Yixin.
package im.yixin.sdk.api;

public abstract class BaseReq {
    public String transaction;
}
