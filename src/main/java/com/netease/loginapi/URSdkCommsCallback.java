/*
 * Turns the results of asynchronous HTTP calls into SDK callbacks. On success, the subclass's
 * onIntercept may consume the result; if it does not, compatCallback and the builder's callback
 * receive it. Either way, a device-info upload may be requested from the response headers. On
 * error, the API is resolved and the device-info upload runs first. Then compatCallback fires, and
 * two levels of global error handlers run: the one registered under type 7, then the one for the
 * error's own type. The builder's callback receives the error only if neither handler claims it.
 */
package com.netease.loginapi;

import android.content.Context;
import android.util.SparseArray;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.URSErrorHandler;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.AsyncHttpComms;
import com.netease.loginapi.http.PretaskException;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.http.comms.AsyncCommsBuilder;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.util.CodeMerge;
import com.netease.loginapi.util.Commons;
import com.netease.urs.android.http.Header;
import com.netease.urs.android.http.HttpMessage;

public abstract class URSdkCommsCallback implements AsyncHttpComms.AsyncCommsCallback {

    /**
     * Maps an error type to the APIs for which global error handlers are skipped. A type with no
     * entry gives null from get(type, null), and that null is what Commons.inArray receives.
     */
    private static SparseArray<URSAPI[]> IGNORES = new SparseArray<URSAPI[]>();

    @Override
    public void onSuccess(Object result, AsyncCommsBuilder nextChain, int code, Object tag) {
        final URSAPI ursapi = URSAPI.from(code);
        final URSAPIBuilder apiBuilder = nextChain.getURSAPIBuilder();

        // When onIntercept returns true, no callback runs, but the device-info header step below
        // still does.
        if (!onIntercept(result, apiBuilder, code, tag)) {
            // callback
            compatCallback(ursapi, result);
            if (apiBuilder != null && apiBuilder.getCallback() != null) {

                // notify success codes
                Object data = null;
                // Results that are not Exposed reach the callback with null data.
                if (result instanceof Exposed) {
                    data = ((Exposed) result).getExposedData(false);
                }

                //noinspection unchecked
                apiBuilder.getCallback().onSuccess(ursapi, data, apiBuilder.getTag());
            }
        }

        // extract header
        if (result instanceof HttpMessage) {
            final HttpMessage message = (HttpMessage) result;

            // apiBuilder may be null, so the upload needs both a builder and its config.
            final NEConfig config = apiBuilder == null ? null : apiBuilder.getConfig();

            // 业务配置不为空，才能执行
            if (config != null) {
                uploadDeviceInfo(SDKManager.getContext(), ursapi, message, config.getId(), config.getProduct(), apiBuilder);
            }
        }
    }

    /**
     * Called before any callback; returning true stops both compatCallback and the builder's
     * callback for this result.
     */
    protected abstract boolean onIntercept(Object result, URSAPIBuilder apiBuilder, int code, Object tag);

    @Override
    public void onError(URSException e, AsyncCommsBuilder nextChain, int code, Object tag) {
        URSAPI ursapi = URSAPI.UNKNOWN;
        final URSAPIBuilder apiBuilder = nextChain.getURSAPIBuilder();

        // A PretaskException names its own API; any other error derives it from the request code.
        if (e instanceof PretaskException) {
            ursapi = ((PretaskException) e).getAPI();
        } else {
            ursapi = URSAPI.from(code);
        }

        final NEConfig config = apiBuilder == null ? null : apiBuilder.getConfig();
        // 业务配置不为空，才能执行
        if (config != null) {
            uploadDeviceInfo(SDKManager.getContext(), ursapi, e, config.getId(), config.getProduct(), nextChain.getURSAPIBuilder());
        }

        // The device-info upload above must run before this line, because it reads the header from
        // e.
        e.setHeaders(null);
        // callback
        compatCallback(ursapi, e);

        final Context context = SDKManager.getContext();
        final int type = e.getType();

        // do global error handlers
        if (apiBuilder != null) {
            Object error;
            // Picks what handlers and callback receive: the exposed error response first, then the
            // URS error info, then the exception itself.
            if (e.getExposedErrorResponse() == null) {
                error = e.getUrsErrorInfo();
            } else {
                error = e.getExposedErrorResponse();
            }

            if (error == null) {
                error = e;
            }

            boolean handled = false;
            URSErrorHandler handler;

            URSAPI[] ignores = IGNORES.get(type, null);
            final String msg = e.getUrsMsg();

            // pre-intercept (handler registered under type 7)
            if ((handler = URSdk.getGlobalErrorHandler(7)) != null) {
                if (!apiBuilder.isInterruptErrorDisallowed() &&
                        (!Commons.inArray(ursapi, ignores))) {
                    handled = handler.handle(context, ursapi, type, e.getCode(), msg, error);
                }
            }

            // normal
            handler = URSdk.getGlobalErrorHandler(type);
            // The type's own handler runs only if the pre-handler did not claim the error, and
            // under the same interruption and ignore rules.
            boolean canHandle = !handled && handler != null &&
                    !apiBuilder.isInterruptErrorDisallowed() &&
                    (!Commons.inArray(ursapi, ignores));

            // If the type handler ran, the callback fires only when it returns false. Otherwise
            // the callback fires only when the pre-handler did not handle the error. For example,
            // a pre-handler returning true leaves canHandle false and !handled false, so no
            // callback.
            if ((canHandle ? !handler.handle(context, ursapi, type, e.getCode(), msg, error) : !handled) &&
                    apiBuilder.getCallback() != null) {
                //noinspection unchecked
                apiBuilder.getCallback().onError(ursapi, type, e.getCode(), e.getSubCode(), msg, error, apiBuilder.getTag());
            }
        }
    }

    /**
     * Splits the API code into high and low parts with CodeMerge and does nothing when either part
     * is 0. For an exception, the low part replaces ownership and exCode is the exception's code.
     * For Exposed data, getExposedData(true) is passed on.
     */
    protected final void compatCallback(URSAPI ursapi, Object data) {
        int ownership = CodeMerge.getHighCode(ursapi.code);
        int callbackSign = CodeMerge.getLowCode(ursapi.code);
        if (!(ownership == 0 || callbackSign == 0)) {
            int exCode = 0;
            int dataCode = ursapi.code;
            Object exposed = null;

            if (data instanceof URSException) {
                URSException exception = (URSException) data;
                exCode = exception.getCode();
                if (exception.getExposedErrorResponse() == null) {
                    exposed = exception.getMessage();
                } else {
                    exposed = exception.getExposedErrorResponse();
                }
                ownership = callbackSign;
            } else if (data instanceof Exposed) {
                exposed = ((Exposed) data).getExposedData(true);
            }

            AbstractURSSdk.compatCallback(ownership, exCode, dataCode, exposed);
        }
    }

    /**
     * Reads the local device-info header and requests an upload only for init, token-check, login
     * and third-party auth APIs. Any Throwable is swallowed, so a failed upload never interrupts
     * the callback flow.
     */
    private void uploadDeviceInfo(Context ctx, URSAPI api, HttpMessage result, String urs, String product, URSAPIBuilder builder) {
        try {
            Header h = result.getFirstHeader(URSHttp.getLocalHeaderName("LH_DeviceInfo"));
            if (h == null) {
                return;
            }
            switch (api) {
                case SDK_INIT:
                case CHECK_TOKEN:
                case CHECK_MOBILE_TOKEN:
                case LOGIN:
                case MOBILE_LOGIN:
                case AUTH_ALIPAY:
                case AUTH_ALIPY_V2:
                case AUTH_QQ:
                case AUTH_QQ_UNIONID:
                case AUTH_SINA_WEIBO:
                case AUTH_WX:
                    DeviceInfoUploader.INSTANCE.requestUpload(ctx.getApplicationContext(), h.getValue(), urs, product, builder);
                    break;
                default:
                    break;
            }
        } catch (Throwable t) {
            // ignore.
        }
    }

}
