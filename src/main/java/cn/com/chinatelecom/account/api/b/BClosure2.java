/*
 * Callback handed to a network-switch step for one reqId, holding everything needed to continue
 * that request. On success it subtracts the switch time from totalTimeout and, if more than 100
 * remains, runs the request on the switched network through outer. On timeout, failure or too
 * little time, it reports a status code through b.access$8100. Unlike the inline callback in b.b,
 * it does not call outer's no-argument a() before reporting, and it labels its failures with a
 * "(4.x)" type string.
 */
package cn.com.chinatelecom.account.api.b;

import android.content.Context;
import android.net.Network;

import cn.com.chinatelecom.account.api.a.d;
import cn.com.chinatelecom.account.api.e.f;
import cn.com.chinatelecom.account.api.e.j;

class BClosure2 implements cn.com.chinatelecom.account.api.c.b {
    final b outer;
    final String reqId;
    final int totalTimeout;
    final Context context;
    final String accessToken;
    final String openId;
    final a_2 callback;

    BClosure2(b outer, String reqId, int totalTimeout, Context context, String accessToken, String openId,
              a_2 callback) {
        this.outer = outer;
        this.reqId = reqId;
        this.totalTimeout = totalTimeout;
        this.context = context;
        this.accessToken = accessToken;
        this.openId = openId;
        this.callback = callback;
    }

    @Override
    public void a() {
        // A timeout reports status 80800 with a fixed duration of 2500, since this callback
        // receives no measured time.
        b.access$8100(outer, 80800, d.a(j.o), reqId, 2500L, "Switching network timeout (4.x)", callback);
    }

    @Override
    public void a(long duration) {
        b.access$8100(outer, 80801, d.a(j.p), reqId, duration, "Switching network failed (4.x)", callback);
    }

    @Override
    public void a(Network network, long duration) {
        f.a(reqId).b(duration);
        // For example, totalTimeout 5000 and duration 1200 leave 3800, which becomes the request's
        // own timeout. Duration 4950 leaves 50, so 80000 is reported instead. A remainder of
        // exactly 100 also fails.
        long remain = totalTimeout - duration;
        if (remain > 100L) {
            outer.a(context, accessToken, openId, network, remain, reqId, "", callback);
        } else {
            b.access$8100(outer, 80000, d.a(j.a), reqId, duration, "", callback);
        }
    }
}
