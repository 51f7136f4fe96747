/*
 * Rewrites the scheme and host of ajax requests from the web page, then hands them to the base
 * callback. handleAjaxRequest picks a base address from TikuConsts by a substring of the request
 * url, edits the AjaxInfo in place, and calls the parent exactly once on every path.
 */
package com.youdao.ydtiku.ydk;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.youdao.jssdk.YDKManager;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.model.AjaxInfo;
import com.youdao.ydtiku.common.TikuConsts;
import com.youdao.ydtiku.ydk.base.CourseBaseHandlerCallback;

import java.util.HashMap;

public class TikuHandlerCallback extends CourseBaseHandlerCallback {
    private static final String TAG = "TikuHandlerCallback";
    private Activity mActivity;
    private YDKManager mYDKManager;

    public TikuHandlerCallback(Activity activity, YDKManager ydkManager) {
        super(activity, ydkManager);
        mActivity = activity;
        mYDKManager = ydkManager;
    }

    private HashMap<String, String> params = new HashMap<>();

    @Override
    public void handleAjaxRequest(Message message, final AjaxInfo info) {
        // An empty TIKU_BASE_URL turns off all rewriting, including the cms and common branches.
        if (!TextUtils.isEmpty(TikuConsts.TIKU_BASE_URL)) {
            if (info != null) {
                String url = info.getUrl();
                // Exercise and xue.youdao.com urls, and empty ones, go to the parent untouched;
                // the return keeps the final call below from sending them a second time.
                if ((!TextUtils.isEmpty(url) && (url.contains("/course/exercise") || url.contains("xue.youdao.com"))) || TextUtils.isEmpty(url)) {
                    super.handleAjaxRequest(message, info);
                    return;
                }
                // Rewrite scheme and host of the request to the matching configured base url
                if (url.contains("/tiku")) {
                    Uri orgUri = Uri.parse(TikuConsts.TIKU_BASE_URL);
                    Uri uri = Uri.parse(url);
                    if (uri != null){
                        // URI rebuilding: only the scheme and authority are swapped; the path
                        // and query are kept as they are.
                        url = uri.buildUpon().scheme(orgUri.getScheme())
                                .encodedAuthority(orgUri.getEncodedAuthority()).build().toString();
                        info.setUrl(url);
                    }
                }else if(url.contains("/cms/api")){
                    Uri orgUri = Uri.parse(TikuConsts.CSW_BASE_URL);
                    Uri uri = Uri.parse(url);
                    if(uri != null && orgUri != null){
                        url = uri.buildUpon().scheme(orgUri.getScheme())
                                .encodedAuthority(orgUri.getEncodedAuthority()).build().toString();
                        info.setUrl(url);
                    }
                } else if(!TextUtils.isEmpty(TikuConsts.TIKU_COMMON_BASE_URL)){
                    Uri orgUri = Uri.parse(TikuConsts.TIKU_COMMON_BASE_URL);
                    Uri uri = Uri.parse(url);
                    if(uri != null && orgUri != null){
                        url = uri.buildUpon().scheme(orgUri.getScheme())
                                .encodedAuthority(orgUri.getEncodedAuthority()).build().toString();
                        info.setUrl(url);
                    }
                }

            }
        }
        // Also reached with a null info or an empty base, so the parent still handles those
        // requests.
        super.handleAjaxRequest(message, info);
    }
}
