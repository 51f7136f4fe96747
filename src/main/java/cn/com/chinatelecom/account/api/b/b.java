/*
 * Runs a pre-code request and delivers the outcome to an a_2 callback as a JSON string.
 * a(accessToken, openId, callback) sends it on the current network; b(...) sends it after a c
 * object reports a switched Network. Both routes end in the package-private a(...) that schedules
 * an e task: its a() builds and sends the request, its b() reports status 80000, and each checks
 * c() and calls a(true) under the task's lock before delivering. The g_3 field, set by b(...), is
 * reached through the private a() once a switched-network request finishes or fails. A separate
 * a(paramStr, callback) builds a parameter string for callbackPreCodeParams.
 */
package cn.com.chinatelecom.account.api.b;

import android.content.Context;
import android.net.Network;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;
import cn.com.chinatelecom.account.api.Helper;
import cn.com.chinatelecom.account.api.a.d;
import cn.com.chinatelecom.account.api.c.c;
import cn.com.chinatelecom.account.api.c.e;
import cn.com.chinatelecom.account.api.d.g;
import cn.com.chinatelecom.account.api.e.f;
import cn.com.chinatelecom.account.api.e.h;
import cn.com.chinatelecom.account.api.e.j;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class b {

    private static final String f_3 = "";

    public static final byte[] a = {};
    public static final byte[] b_3 = {};
    public static final byte[] c_3 = {};
    public static final byte[] d_3 = {};
    public static final byte[] e = {};

    /**
     * Null until b(...) runs. Each call to b(...) replaces it with a new c.
     */
    private c g_3;

    /**
     * Sends one request on the given network and returns the response JSON. Any Throwable, Errors
     * included, is caught: the result then comes from j.g(), and 80102 with the message is
     * recorded for reqId, so callers see no exception.
     */
    private JSONObject a(Context context, String accessToken, String openId, Network network,
                                 String reqId, String authType) {
        JSONObject temp = null;
        try {

            g.a_2 builder = new g.a_2();

            builder.a(authType);
            builder.a(false, cn.com.chinatelecom.account.api.d.c.a(), d.a(cn.com.chinatelecom.account.api.e.b.f));
            builder.b(reqId);
            builder.a(network);
            // Connect and read timeouts come from CtSetting, separate from the overall limit the e
            // task is given.
            builder.a(CtSetting.getConnTimeout(null));
            builder.b(CtSetting.getReadTimeout(null));

            Map<String, String> headerMap = new HashMap<String, String>();
            headerMap.put(d.a(a), Helper.dnprecohdjs());
            builder.a(headerMap);

            g request = builder.a();

            temp = cn.com.chinatelecom.account.api.e.a_2.a(context,
                    new cn.com.chinatelecom.account.api.d.b(context).a(openId, "", 0, request), accessToken, network,
                    true, reqId);
            f.b(reqId, temp, openId);

        } catch (Throwable t) {
            temp = j.g();
            f.a(reqId).g("" + t.getMessage()).a(80102).e(d.a(j.k));
            CtAuth.warn(f_3, "GPM Throwable", t);
        }
        return temp;
    }


    /**
     * Does nothing while g_3 is null, that is, before b(...) has run.
     */
    private void a() {
        if (g_3 != null) {
            g_3.a();
        }
    }


    /**
     * Records status, detail, duration and type against reqId, then formats j.a(status, detail,
     * reqId) and delivers it. With a null callback the recording still happens, but nothing is
     * delivered.
     */
    private void a(int status, String detail, String reqId, long duration, String type, a_2 callback) {
        f.a(reqId).a(status).e(detail).b(duration).g(type);
        f.c(reqId);
        String res = j.a(status, detail, reqId);

        if (callback != null) {
            callback.callbackPreCode(res);
        }
    }


    /**
     * timeout becomes the e task's limit. In b(...) it is what remains of the total after the
     * network switch. Network, reqId and authType pass unchanged to the request builder.
     */
    final void a(final Context context, final String accessToken, final String openId,
                            final Network network, long timeout, final String reqId, final String authType,
                            final a_2 callback) {

        new cn.com.chinatelecom.account.api.c.d().a(new e(timeout) {

            @Override
            public void a() {
                // The request runs before the lock is taken, so a slow network call does not hold
                // the lock that b() needs to report the timeout.
                JSONObject request = b.this.a(context, accessToken, openId, network, reqId, authType);

                synchronized (this) {
                    // Both a() and b() test c() and call a(true) while holding the same task
                    // object's lock, so one path's test and set cannot interleave with the
                    // other's.
                    if (!c()) {
                        a(true);
                        d();

                        if (callback != null) {
                            try {
                                // reqId is added to the response before it is serialized. A
                                // JSONException is only printed, and the response is still
                                // delivered.
                                request.put("reqId", reqId);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            callback.callbackPreCode(request.toString());
                        }

                        f.c(reqId);
                    }
                }

                // Network is non-null only on the switched-network route, so the plain route from
                // a(accessToken, openId, callback) never reaches g_3.
                if (network != null) {
                    b.this.a();
                }
            }

            @Override
            public void b() {
                super.b();
                synchronized (this) {
                    if (!c()) {
                        a(true);
                        // The timeout result carries duration 0 and an empty type.
                        b.this.a(80000, d.a(j.a), reqId, 0L, "", callback);
                    }
                }

                if (network != null) {
                    b.this.a();
                }
            }
        });
    }

    // Accessor used by BClosure2 to report a failure.
    static void access$8100(b instance, int status, String detail, String reqId, long duration, String type,
                            a_2 callback) {
        // The private a(...) cannot be called from the separate BClosure2 class, so this static
        // method forwards its arguments unchanged.
        instance.a(status, detail, reqId, duration, type, callback);
    }

    public void a(String paramStr, final a_2 callback) {
        final Context context = CtAuth.getInstance().getContext();
        String type = null, accessToken = "", openId = null;
        // A null or empty paramStr skips parsing, leaving accessToken empty and openId and type
        // null. Invalid JSON makes the constructor throw before any value is read, with the same
        // result.
        if (!TextUtils.isEmpty(paramStr)) {
            try {
                JSONObject params = new JSONObject(paramStr);
                accessToken = params.optString("");
                openId = params.optString("");
                type = params.optString("authType");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Unlike the other routes, reqId here is a long obtained from the context.
        long reqId = cn.com.chinatelecom.account.api.e.a_2.a(context);

        StringBuffer sb = new StringBuffer();
        sb.append(d.a(b_3)).append(CtAuth.mAppId);
        sb.append(d.a(c_3)).append(accessToken);
        // A missing openId becomes an empty string, and a missing type defaults to "2".
        sb.append(d.a(d_3)).append(TextUtils.isEmpty(openId) ? "" : openId);
        sb.append(d.a(e)).append(TextUtils.isEmpty(type) ? "2" : type);
        String result = h.a(context, reqId, sb.toString());
        if (callback != null) {
            callback.callbackPreCodeParams(result);
        }
    }

    public void a(String accessToken, String openId, a_2 callback) {
        Context context = CtAuth.getInstance().getContext();
        // The full total timeout goes to the task because no time was spent switching networks.
        int timeout = CtSetting.getTotalTimeout(null);
        String reqId = cn.com.chinatelecom.account.api.e.d.a();
        String networkType = cn.com.chinatelecom.account.api.e.d.a(context);
        f.a(reqId).a(networkType).c("").b(cn.com.chinatelecom.account.api.e.g.e(context))
                .f(cn.com.chinatelecom.account.api.e.g.i(context));

        // A null network means no switch was made, so g_3 is left alone afterwards.
        a(context, accessToken, openId, null, timeout, reqId, "", callback);
    }

    public void b(final String accessToken, final String openId, final a_2 callback) {
        final Context context = CtAuth.getInstance().getContext();
        final int totalTimeout = CtSetting.getTotalTimeout(null);
        final String reqId = cn.com.chinatelecom.account.api.e.d.a();

        String networkType = cn.com.chinatelecom.account.api.e.d.a(context);
        // "BOTH" is recorded here, where the plain route records a value taken from the context.
        f.a(reqId).a(networkType).c("").b("BOTH").f(cn.com.chinatelecom.account.api.e.g.i(context));

        // A new c replaces any earlier one in g_3 before the switch callback is registered.
        g_3 = new c(context);
        g_3.a(new cn.com.chinatelecom.account.api.c.b() {
            @Override
            public void a(Network network, long duration) {
                f.a(reqId).b(duration);
                // Same budget rule as in BClosure2: totalTimeout 5000 and duration 4950 leave 50,
                // which is not above 100, so 80000 is reported instead of sending.
                long remain = totalTimeout - duration;
                if (remain > 100) {
                    b.this.a(context, accessToken, openId, network, remain, reqId, "", callback);
                } else {
                    // No request will run to call a() later, so it is called here before
                    // reporting.
                    b.this.a();
                    b.this.a(80000, d.a(j.a), reqId, duration, "", callback);
                }
            }

            @Override
            public void a() {
                b.this.a();
                // The timeout callback has no measured duration, so a fixed 2500 is reported.
                b.this.a(80800, d.a(j.o), reqId, 2500L, "", callback);
            }

            @Override
            public void a(long duration) {
                b.this.a();
                // A failed switch reports 80801 with the measured duration.
                b.this.a(80801, d.a(j.p), reqId, duration, "", callback);
            }
        });
    }
}
