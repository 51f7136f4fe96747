// Stand-in for the Yixin share SDK (im.yixin.sdk.api, the maker's, not fetched): the app's link to Yixin. Yixin is not installed here: requests are refused and no answer comes.
package im.yixin.sdk.api;

import android.content.Intent;

public interface IYXAPI {
    boolean registerApp();

    boolean isYXAppInstalled();

    boolean sendRequest(BaseReq req);

    boolean handleIntent(Intent intent, IYXAPICallbackEventHandler handler);
}
