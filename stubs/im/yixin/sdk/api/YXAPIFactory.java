// Stand-in for the Yixin share SDK (im.yixin.sdk.api, the maker's, not fetched): makes the app's link to Yixin, which is never installed here.
package im.yixin.sdk.api;

import android.content.Context;
import android.content.Intent;

public final class YXAPIFactory {

    private YXAPIFactory() {
    }

    public static IYXAPI createYXAPI(Context context, String appId) {
        return new IYXAPI() {
            @Override
            public boolean registerApp() {
                return false;
            }

            @Override
            public boolean isYXAppInstalled() {
                return false;
            }

            @Override
            public boolean sendRequest(BaseReq req) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IYXAPICallbackEventHandler handler) {
                return false;
            }
        };
    }
}
