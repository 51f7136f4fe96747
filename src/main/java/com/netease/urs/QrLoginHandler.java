/*
 * Handles QR-code login in two flows that share a static cache of checked QR content. scanQrCode
 * validates its arguments, then asynchronously submits the code twice through postQrNotify: first
 * with optflag 0 and, only after that succeeds, with optflag 9. checkQrCode either posts a qrCheck
 * request and caches its result under the raw code, or submits the code directly with optflag -1.
 * submitQrLogin parses the raw code and swaps in the cached content when the parsed info needs
 * checking, so for such codes checkQrCode has to run before scanQrCode.
 */
package com.netease.urs;

import android.text.TextUtils;

import com.netease.android.extension.func.NFunc0;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.err.URSException;
import com.netease.urs.ext.http.RequestBuilder2;
import com.netease.urs.model.LoginResult;

import java.util.HashMap;

public class QrLoginHandler extends BaseHandler {
    /**
     * Maps a raw scanned string to the toString() of its QrCheckResult; it is static, so all
     * handlers share it, and it is touched only through the two synchronized static methods below.
     */
    private static final HashMap<String, String> qrCache = new HashMap<>(); //扫码缓存

    public QrLoginHandler(RequestContext context, IServiceKeeperMaster serviceKeeperMaster) {
        super(context, serviceKeeperMaster);
    }

    @Override
    public void onInit() {

    }

    @Override
    public void onRelease() {

    }

    /**
     * A null key gives an empty string, while a key that was never cached gives the map's null.
     */
    public static synchronized String getCachedQr(String qrcode) {
        if (qrcode == null) return "";
        return qrCache.get(qrcode);
    }


    /**
     * 处理手机扫描登录的二位码。
     *
     * @param isForMail 是否是用于邮箱扫码登录
     * @param qrcode    二维码信息
     * @param token     Token
     */
    public void scanQrCode(final boolean isForMail, final String qrcode, final String token, final ResultCallback2<LoginResult> resultCallback) {
        // Tracking happens before validation, so calls with empty arguments are still recorded.
        ApiTracker.event("START_LOGIN").operation("ScanQRCode").param("isForMail", isForMail).param("qrCode", qrcode).param("token", token).track(serviceKeeperMaster);
        // Empty arguments fail at once with code 661009 and send no request.
        if (ResponseCodes.anyEmpty(qrcode, token)) {
            if (resultCallback != null) {
                resultCallback.onError(URSException.create(661009,
                        "参数不能为空，请传入有效参数！"));
            }
            return;
        }
        // Runs asynchronously; a submission error reaches resultCallback only when it is not null,
        // as on the empty-argument path above.
        ProxyHelper.run(serviceKeeperMaster, resultCallback, new NFunc0() {
            @Override
            public void call() {
                try {
                    // Mail scans post to the qrnotify path and other scans to notify; checkQrCode
                    // makes the same choice.
                    postQrNotify(isForMail ? "/uns/sdk/login/qr/v1/qrnotify" : "/uns/sdk/login/qr/v1/notify", qrcode, token, 0, resultCallback);
                } catch (URSException e) {
                    e.printStackTrace();
                    if (resultCallback != null) {
                        resultCallback.onError(e);
                    }
                }
            }
        });
    }

    /**
     * Nothing is stored when either value is empty; caching the same code again replaces the
     * earlier content.
     */
    public static synchronized void cacheQr(String qrcode, String content) {
        if (ResponseCodes.allNotEmpty(qrcode, content))
            qrCache.put(qrcode, content);
    }

    /**
     * 检查二维码的状态。
     *
     * @param qrcode 二维码信息
     * @param token  Token
     */
    public void checkQrCode(final boolean isForMail, final String qrcode, final String token, final ResultCallback2<LoginResult> resultCallback) {
        ApiTracker.event("CHECK_QRCODE_START").param("isForMail", isForMail).param("qrCode", qrcode).param("token", token).track(serviceKeeperMaster);
        if (ResponseCodes.anyEmpty(qrcode, token)) {
            if (resultCallback != null) {
                resultCallback.onError(URSException.create(661009,
                        "参数不能为空，请传入有效参数！"));
            }
            return;
        }
        ProxyHelper.run(serviceKeeperMaster, resultCallback, new NFunc0() {
            @Override
            public void call() {
                try {
                    checkQrStatus(isForMail ? "/uns/sdk/login/qr/v1/qrnotify" : "/uns/sdk/login/qr/v1/notify", qrcode, token, resultCallback);
                } catch (URSException e) {
                    if (resultCallback != null) {
                        resultCallback.onError(e);
                    }
                }
            }
        });
    }

    /**
     * The first submission reports to an internal callback that drops its LoginResult, so the
     * caller only ever sees the optflag-9 result or the first error.
     */
    private void postQrNotify(final String url, final String qrcode, final String token, final int optflag, final ResultCallback2<LoginResult> resultCallback) throws URSException {
        submitQrLogin(url, qrcode, token, optflag, new ResultCallback2<LoginResult>(LoginResult.class) {

            @Override
            public void onSuccess(int code, LoginResult result) {
                try {
                    submitQrLogin(url, qrcode, token, 9, resultCallback);
                } catch (URSException e) {
                    e.printStackTrace();
                    resultCallback.onError(e);
                }
            }

            @Override
            public void onError(URSException innerException) {
                resultCallback.onError(innerException);
            }
        });
    }

    private void checkQrStatus(final String url, final String qrcode, final String token, final ResultCallback2<LoginResult> resultCallback) throws URSException {
        QrInfo info = new QrInfo(qrcode);
        // When the parsed info needs checking, its uuid and two urls go to qrCheck instead of
        // being submitted; otherwise the code is submitted straight away with optflag -1.
        if (info.needsCheck()) {
            RequestBuilder2 request = new RequestBuilder2()
                    .setPath("/uns/sdk/login/qr/v1/qrCheck")
                    .putParam("uuid", info.uuid)
                    .putParam("url", info.url)
                    .putParam("url2", info.url2)
                    .addRetryCodes(201)
                    .post();
            HttpExecutorHelper.execute(request, new ResultCallback2<QrCheckResult>(QrCheckResult.class) {
                @Override
                public void onSuccess(int code, QrCheckResult result) {
                    // Caching under the raw code lets a later submitQrLogin for the same code
                    // parse the checked content.
                    cacheQr(qrcode, result.toString());
                    // A successful check reports its response code with no LoginResult.
                    resultCallback.onSuccess(code, null);
                }

                @Override
                public void onError(URSException innerException) {
                    resultCallback.onError(innerException);
                }
            });
        } else {
            submitQrLogin(url, qrcode, token, -1, resultCallback);
        }
    }

    /**
     * 向 url 提交二维码登录请求，optflag 作为操作标记一并提交
     */
    private void submitQrLogin(String url, String qrcode, String token, int optflag, ResultCallback2<LoginResult> callback) throws URSException {
        // These checks throw instead of calling back; each caller catches URSException and
        // forwards it to onError.
        if (TextUtils.isEmpty(qrcode)) {
            throw URSException.create(661009,
                    "二维码内容为空");
        }
        if (TextUtils.isEmpty(token)) {
            throw URSException.create(661009,
                    "Token为空");
        }
        QrInfo info = new QrInfo(qrcode);
        // Codes that need checking are parsed again from the content cached by checkQrStatus.
        if (info.needsCheck()) {
            info = new QrInfo(getCachedQr(qrcode));
        }
        if (!info.isValid()) {
            throw URSException.create(661009,
                    "解析二维码结果失败:" + qrcode);
        }

        String qrProduct = info.product;
        String uuid = info.uuid;
        // Both the product and the uuid must be present, because each is sent as its own request
        // parameter.
        if (!ResponseCodes.allNotEmpty(qrProduct, uuid)) {
            throw URSException.create(661009,
                    "二维码内容无效:" + qrcode);
        }
        RequestBuilder2 request = new RequestBuilder2().setPath(url)
                .addRetryCodes(201)
                .putParam("token", token)
                .post();
        request.putParam("token", token);
        String userip = "";
        //通过ServiceKeeper 获取 userip
        try {
            // Any failure to read the options leaves userip as an empty string, and the request is
            // still sent.
            userip = ProxyHelper.get(serviceKeeperMaster).getUrsOptions().getUserIp();
        } catch (Exception ignore) {
        }

        request.putParam("authflag", 0);
        request.putParam("qrProduct", qrProduct);
        request.putParam("uuid", uuid);
        request.putParam("userip", userip);
        // optflag is 0 or 9 when it comes from postQrNotify and -1 when it comes from
        // checkQrStatus.
        request.putParam("optflag", optflag);
        HttpExecutorHelper.execute(request, callback);
    }
}
