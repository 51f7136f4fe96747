// Stand-in for the Yixin share SDK (im.yixin.sdk.api, the maker's, not fetched): takes the requests and answers Yixin hands to the app.
package im.yixin.sdk.api;

public interface IYXAPICallbackEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
