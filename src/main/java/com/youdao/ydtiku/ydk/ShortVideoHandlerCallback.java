/*
 * Redirects every non-empty ajax URL to the CSW_BASE_URL host without the parent's exclusion list,
 * so "/course/exercise" requests are rewritten too. Recording, login and logging are inherited
 * unchanged.
 */
package com.youdao.ydtiku.ydk;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.youdao.jssdk.YDKManager;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.model.AjaxInfo;
import com.youdao.ydtiku.common.TikuConsts;

public class ShortVideoHandlerCallback extends CswHandlerCallback {

    public ShortVideoHandlerCallback(Activity activity, YDKManager manager) {
        super(activity, manager);
    }

    @Override
    public void handleAjaxRequest(Message msg, AjaxInfo ajaxInfo) {
        String originalUrl;
        Uri cswUri, originUri;
        if (!TextUtils.isEmpty(TikuConsts.CSW_BASE_URL) && ajaxInfo != null) {
            originalUrl = ajaxInfo.getUrl();

            if (TextUtils.isEmpty(originalUrl)) {
                //空地址不替换
                super.handleAjaxRequest(msg, ajaxInfo);
                return;
            }
            cswUri = Uri.parse(TikuConsts.CSW_BASE_URL);
            originUri = Uri.parse(originalUrl);
            if  (originUri != null && cswUri != null) {
                // Only the scheme and host are swapped; the path and query are kept as they are.
                originalUrl = originUri.buildUpon().scheme(cswUri.getScheme())
                        .encodedAuthority(cswUri.getEncodedAuthority()).build().toString();
                ajaxInfo.setUrl(originalUrl);
            }
        }
        // Here super is CswHandlerCallback, so the URL goes through its rewrite as well; since the
        // scheme and authority already match CSW_BASE_URL, that second swap leaves the URL the
        // same, and excluded paths keep the host set above.
        super.handleAjaxRequest(msg, ajaxInfo);
    }

}
