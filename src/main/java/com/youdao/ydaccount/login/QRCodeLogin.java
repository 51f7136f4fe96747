/*
 * Runs a QR-code login: login fetches a QR code, with a 5 s main-thread timeout, delivers its
 * image and logo URLs, then polls the login-status endpoint with the returned token. Polling runs
 * every 2 s at first, restarts at 5 s after about 120 s, and reports expiry at about 300 s. A
 * status response carrying the DICT-PC header and the DICT_LOGIN and DICT_SESS cookies ends
 * polling; those values are stored and login info is refreshed before success is delivered. cancel
 * stops both timeouts and polling. doQRCodeAuth separately sends a scan confirmation with the
 * current user's cookie header.
 */
package com.youdao.ydaccount.login;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.youdao.ydaccount.constant.LoginConsts;
import com.youdao.ydaccount.internet.LoginException;
import com.youdao.ydaccount.internet.LoginLoader;
import com.youdao.ydaccount.internet.LoginRetrofit;
import com.youdao.ydinternet.YDNetworkResponse;
import com.youdao.ydvolley.toolbox.HttpHeaderParser;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 扫码登录
 */
public class QRCodeLogin extends BaseLogin {

    /**
     * Delay in milliseconds given to postDelayed, both for the QR-code fetch and for each status
     * request.
     */
    private static final long REQUEST_TIME_OUT = 5000;

    // 120s后切换到轮询策略
    private static final long QR_CODE_POLLING_CHANGE_SECONDS = 120;
    // 二维码有效期300s，到期后停止轮询
    private static final long QR_CODE_VALIDITY_SECONDS = 300;

    /**
     * Application context set in login; the runnables and every callback read it, so login must
     * run before either timeout or polling can fire.
     */
    private Context context;
    /**
     * Current interval subscription; getCookie replaces it, and a status success checks it to
     * ignore responses that arrive after polling was stopped.
     */
    private Disposable disposable;
    /**
     * Token from the QR-code response; changePollingStrategy reuses it when restarting the poll.
     */
    private String token;

    // 默认间隔
    private long pollingTimeInSeconds = 2;
    // 如果上一个请求没有回应，则忽略
    private boolean canNextRequest = true;

    /**
     * Posting through the main looper makes both timeout runnables run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Set once the QR code request has been reported as failed by the timeout runnable.
    private boolean qrCodeTimedOut;

    /**
     * Reports a network error without releasing the login reference and does not dispose the
     * interval, so polling keeps ticking after a slow status request.
     */
    private final Runnable getStatsTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            YDLoginManager.getInstance(context).deliverErrorWithoutReleaseRef(new LoginException(LoginException.ERROR_CODE.NETWORK_ERROR));
        }
    };

    private final Runnable getQrCodeTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Set before delivering the failure so that a QR-code response arriving later returns
            // early instead of reporting success too.
            qrCodeTimedOut = true;
            YDLoginManager.getInstance(context).deliverGetQRCodeFailure(new LoginException(LoginException.ERROR_CODE.NETWORK_ERROR));
        }
    };

    @Override
    public void login(Activity activity) {
        // Reset so a repeated login starts with the 2 s strategy even if an earlier run had
        // switched to 5 s.
        pollingTimeInSeconds = 2;
        context = activity.getApplicationContext();
        String app = YDLoginManager.getInstance(context).getParams().getApp();
        String sn = YDLoginManager.getInstance(context).getParams().getSN();
        boolean genUrl = YDLoginManager.getInstance(context).getParams().getGenUrl();
        Map<String, String> params = new HashMap<>();
        params.put("app", app);
        params.put("sn", sn);
        params.put("genUrl", String.valueOf(genUrl));
        qrCodeTimedOut = false;
        mainHandler.postDelayed(getQrCodeTimeoutRunnable, REQUEST_TIME_OUT);
        LoginRetrofit.doNetworkResponseRequest(LoginConsts.GET_QR_CODE_URL, null, params, new YDLoginManager.NetworkListener<YDNetworkResponse>() {

            @Override
            public void onSuccess(YDNetworkResponse response) {
                // The timeout is removed first; if it already fired, the flag makes this late
                // response a no-op.
                mainHandler.removeCallbacks(getQrCodeTimeoutRunnable);
                if (qrCodeTimedOut) {
                    return;
                }
                try {
                    String str = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                    JSONObject jsonObject = new JSONObject(str);
                    // If "data" is absent, optJSONObject yields null and the next line throws; the
                    // catch below turns that into an UNKNOWN failure.
                    JSONObject dataJsonObject = jsonObject.optJSONObject("data");
                    String qrCodeUrl = dataJsonObject.optString("qrcode");
                    String logoUrl = dataJsonObject.optString("content");
                    token = dataJsonObject.optString("token");
                    YDLoginManager.getInstance(context).deliverGetQRCodeSuccess(qrCodeUrl,logoUrl);
                    // Polling starts only after the QR code has been handed to the manager.
                    getCookie(token);
                } catch (Exception e) {
                    e.printStackTrace();
                    YDLoginManager.getInstance(context).deliverGetQRCodeFailure(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                }
            }

            @Override
            public void onError(LoginException e) {
                mainHandler.removeCallbacks(getQrCodeTimeoutRunnable);
                YDLoginManager.getInstance(context).deliverGetQRCodeFailure(e);
            }
        });
    }

    private void getCookie(final String token) {
        // Disposing the previous subscription keeps a single interval running at a time.
        if (disposable != null) {
            disposable.dispose();
        }
        // The interval emits 0, 1, 2, … with the first tick one period after subscribing, so tick
        // n arrives (n + 1) periods in.
        disposable = Observable.interval(pollingTimeInSeconds, TimeUnit.SECONDS).takeUntil(new Predicate<Long>() {
            @Override
            public boolean test(Long next) throws Exception {
                // At 2 s, 120 / 2 = 60, so tick 60 (about 122 s in) switches to the 5 s poll; at 5
                // s, (300 − 120) / 5 = 36, so tick 36 (about 185 s after the restart) reports
                // expiry.
                if (pollingTimeInSeconds == 2 && next == (QR_CODE_POLLING_CHANGE_SECONDS / pollingTimeInSeconds)) {
                    changePollingStrategy();
                    return true;
                } else if (pollingTimeInSeconds == 5 && next == ((QR_CODE_VALIDITY_SECONDS - QR_CODE_POLLING_CHANGE_SECONDS) / pollingTimeInSeconds)) {
                    cancelPolling();
                    return true;
                }
                return false;
            }
        }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Skips ticks while a status request is still pending, so at most one is in
                // flight.
                if (!canNextRequest) {
                    return;
                }
                canNextRequest = false;
                mainHandler.postDelayed(getStatsTimeoutRunnable, REQUEST_TIME_OUT);
                Map<String, String> params = new HashMap<String, String>();
                params.put("token", token);
                params.put("app", YDLoginManager.getInstance(context).getParams().getApp());
                params.put("sn", YDLoginManager.getInstance(context).getParams().getSN());
                LoginRetrofit.doNetworkResponseRequest(LoginConsts.LOGIN_STAT_URL_COMMON, null, params, new YDLoginManager.NetworkListener<YDNetworkResponse>() {
                    @Override
                    public void onSuccess(YDNetworkResponse response) {
                      // Both outcomes reset the flag and clear this request's timeout before
                      // anything else.
                      canNextRequest = true;
                      mainHandler.removeCallbacks(getStatsTimeoutRunnable);
                      // A null or disposed subscription means cancel or expiry already stopped
                      // polling, so the response is dropped.
                      if (disposable == null || disposable.isDisposed()) {
                          return;
                      }
                      // Any successful status response ends polling, whether or not it carries
                      // valid login data.
                      disposable.dispose();
                      try {
                          Header dictPCHead = LoginLoader.getHeaderByName(response.allHeaders, "DICT-PC");
                          String dictPC = dictPCHead != null ? dictPCHead.getValue() : null;
                          String dictLoginCookie= LoginLoader.parseSetCookie(response.allHeaders, "DICT_LOGIN");
                          String dictSessCookie = LoginLoader.parseSetCookie(response.allHeaders, "DICT_SESS");

                          // All three values are required; if any is empty an UNKNOWN error is
                          // delivered and polling stays stopped.
                          if (TextUtils.isEmpty(dictPC) || TextUtils.isEmpty(dictLoginCookie) || TextUtils.isEmpty(dictSessCookie)) {
                              YDLoginManager.getInstance(context).deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                              return;
                          }
                          // The values are stored before the refresh, and a failed refresh calls
                          // logout before delivering the error.
                          YDUserManager.getInstance(context)
                                  .update(null, null, dictPC, dictSessCookie, dictLoginCookie, null);
                          LoginLoader.refreshLoginInfoInfo(context, new YDLoginManager.NetworkListener<String>() {
                              @Override
                              public void onSuccess(String loginInfo) {
                                  YDLoginManager.getInstance(context).deliverSuccess(loginInfo);
                              }
                              @Override
                              public void onError(LoginException e) {
                                  YDUserManager.getInstance(context).logout();
                                  YDLoginManager.getInstance(context).deliverError(e);
                              }
                          });
                      } catch (Exception e) {
                          e.printStackTrace();
                          YDLoginManager.getInstance(context).deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                      }
                    }

                    @Override
                    public void onError(LoginException e) {
                        canNextRequest = true;
                        mainHandler.removeCallbacks(getStatsTimeoutRunnable);
                        // SERVER_ERROR_1 is ignored silently and polling goes on; any other error
                        // is delivered without releasing the reference, and polling still
                        // continues.
                        if(LoginException.ERROR_CODE.SERVER_ERROR_1.toString().equals(e.getLoginErrorCode())){
                            return;
                        }
                        YDLoginManager.getInstance(context).deliverErrorWithoutReleaseRef(e);
                    }
                });
            }
        });
    }

    @Override
    public void cancel() {
        // Clears both pending timeouts and stops the interval; canNextRequest is left as it is.
        mainHandler.removeCallbacks(getQrCodeTimeoutRunnable);
        mainHandler.removeCallbacks(getStatsTimeoutRunnable);
        if (null != disposable) {
            disposable.dispose();
        }
    }

    private void changePollingStrategy() {
        // Must be set before getCookie so the new interval uses 5 s and the predicate's expiry
        // branch applies.
        pollingTimeInSeconds = 5;
        if (disposable != null) {
           disposable.dispose(); 
        }
        getCookie(token);
    }

    private void cancelPolling() {
        // Reports QR_CODE_EXPIRED first, then cancel clears the timeouts and disposes the poll.
        YDLoginManager.getInstance(context).deliverGetQRCodeFailure(new LoginException(LoginException.ERROR_CODE.QR_CODE_EXPIRED));
        cancel();
    }

    /**
     * A response with code 0 calls onAuthSuccess. Another code reports data.ecode when "data"
     * exists, else the top-level code; for example {"code":1,"data":{"ecode":5}} gives 5, and a
     * "data" without ecode gives 0 from optInt. A parse failure gives UNKNOWN_ERROR (-4) and a
     * network error gives NETWORK_ERROR (-1). A null listener is tolerated.
     */
    public static void doQRCodeAuth(Context context, Map<String, String> params, final OnQRCodeAuthListener qrCodeAuthListener) {
        LoginRetrofit.doNetworkResponseRequest(LoginConsts.SHARE_LOGIN_URL_COMMON, YDUserManager.getInstance(context).getCookieHeader(), params, new YDLoginManager.NetworkListener<YDNetworkResponse>() {
            @Override
            public void onSuccess(YDNetworkResponse response) {
                try {
                    String str = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                    JSONObject jsonObject = new JSONObject(str);
                    int code = jsonObject.getInt("code");
                    if (code == QRCodeLoginConst.RESULT_SUCCESS) {
                        if (qrCodeAuthListener != null) {
                            qrCodeAuthListener.onAuthSuccess();
                        }
                    } else if (qrCodeAuthListener != null) {
                        JSONObject dataJsonObject = jsonObject.optJSONObject("data");
                        if (dataJsonObject != null) {
                            code = dataJsonObject.optInt("ecode");
                        }
                        qrCodeAuthListener.onAuthFailure(code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (qrCodeAuthListener != null) {
                        qrCodeAuthListener.onAuthFailure(QRCodeLoginConst.UNKNOWN_ERROR);
                    }
                }
            }

            @Override
            public void onError(LoginException e) {
                if (qrCodeAuthListener != null) {
                    qrCodeAuthListener.onAuthFailure(QRCodeLoginConst.NETWORK_ERROR);
                }
            }
        });
    }

    /**
     * Callback for doQRCodeAuth; onAuthFailure receives either a server code or one of the
     * QRCodeLoginConst values.
     */
    public interface OnQRCodeAuthListener {
        void onAuthSuccess();
        void onAuthFailure(int errorCode);
    }

    /**
     * RESULT_SUCCESS is compared with the server's "code"; doQRCodeAuth passes NETWORK_ERROR or
     * UNKNOWN_ERROR itself for local failures.
     */
    public static class QRCodeLoginConst{
        public static final int NETWORK_ERROR = -1;
        public static final int COOKIE_ERROR = -2;
        public static final int TOKEN_INVALID = -3;
        public static final int UNKNOWN_ERROR = -4;
        public static final int RESULT_SUCCESS = 0;
    }
}
