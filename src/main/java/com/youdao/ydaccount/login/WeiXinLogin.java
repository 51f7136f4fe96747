/*
 * Starts a third-party authorization login through the IWXAPI client. If the client app is
 * installed, it registers the configured app id and sends a SendAuth request whose scope and state
 * come from YDAccountShareConfig. login only sends the request; nothing here waits for or handles
 * the reply.
 */
package com.youdao.ydaccount.login;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.youdao.YDAccountShareConfig;
import com.youdao.sharesdk.platform.weixin.WeiXinClient;
import com.youdao.tools.Toaster;
import com.youdao.ydccountshare.login.R;

public class WeiXinLogin extends BaseLogin {
    public static final String STATE = "youdao_wechat_login";
    public static SendAuth.Resp resp;

    @Override
    public void login(Activity activity) {
        //1.判断微信App是否安装，没安装则不登录
        Context context = activity.getApplicationContext();
        IWXAPI wxapi = WeiXinClient.getInstance(context).getWXAPI();
        // When the app is missing, the user sees a toast and the method returns without sending
        // anything or calling any delivery method.
        if (!wxapi.isWXAppInstalled()) {
            Toaster.show(activity, R.string.wx_not_installed);
            return;
        }

        //2.发起微信授权请求
        wxapi.registerApp(YDAccountShareConfig.getInstance().getWxAppId());
        SendAuth.Req req = new SendAuth.Req();
        req.scope = YDAccountShareConfig.getInstance().getWxAppScope();
        req.state = YDAccountShareConfig.getInstance().getWxState();
        wxapi.sendReq(req);
    }
}
