package com.netease.loginapi.util.network.diagno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.netease.loginapi.util.network.diagno.impl.NetTraceRoute;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Network diagnosis: requests are queued to one worker, and each result reaches the listener as
 * JSON. Only the name-server lookup runs here (ping and traceroute need the system tools); of the
 * traceroute, only how it reads a ping's output is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class NetDiagnoTest {

    @Test
    public void nameServerLookupReportsAndBlankTargetsAreDropped() throws Exception {
        final BlockingQueue<String> results = new LinkedBlockingQueue<>();
        UserDiagnoListener listener = new UserDiagnoListener(new OnNetDiagnoListener() {
            @Override
            public void onDiagnoFinished(String diagnoseResult) {
                results.add(diagnoseResult);
            }
        });
        NetDiagno diagno = NetDiagno.init(new NetDiagnoseConfig());
        // A ping without a target is dropped before it is queued.
        diagno.diagno(" ", "login failed", NetDiagno.DiagnoType.PING, listener, 0);
        diagno.diagno("", "login failed", NetDiagno.DiagnoType.NSINFO, listener, 0);

        String first = results.poll(10, TimeUnit.SECONDS);
        JSONObject json = new JSONObject(first);
        assertEquals("can't get nsInfo: response is null", json.getString("nsinfo"));
        assertEquals("login failed", json.getString("diagnoseReason"));
        assertEquals("", json.getString("pingResult"));
        assertTrue(json.getLong("diagnoseEnd") >= json.getLong("diagnoseStart"));
        diagno.stop();
    }

    @Test
    public void traceRouteTakesNoAddressFromAHopThatDidNotAnswer() throws Exception {
        Method parse = NetTraceRoute.class.getDeclaredMethod("parseIpFromPing", String.class);
        parse.setAccessible(true);
        String header = "PING host.example (10.0.0.9) 56(84) bytes of data.\n";
        String lost = header + "\n--- host.example ping statistics ---\n"
                + "1 packets transmitted, 0 received, 100% packet loss, time 0ms\n";
        assertEquals("", parse.invoke(NetTraceRoute.getInstance(), lost));
        String reply = header + "64 bytes from 10.0.0.9: icmp_seq=1 ttl=57 time=1.20 ms\n";
        assertEquals("10.0.0.9", parse.invoke(NetTraceRoute.getInstance(), reply));
    }

    @Test
    public void traceRouteTakesALastHopThatSendsNoTime() throws Exception {
        Class<?> taskClass = Class.forName(NetTraceRoute.class.getName() + "$TraceTask");
        Constructor<?> newTask = taskClass.getDeclaredConstructor(NetTraceRoute.class, String.class, int.class);
        newTask.setAccessible(true);
        Method build = NetTraceRoute.class.getDeclaredMethod("buildContainer", taskClass, String.class);
        build.setAccessible(true);
        // The 30th hop is still a router on the way: its time-exceeded reply has no time= value.
        String exceeded = "PING host.example (10.0.0.9) 56(84) bytes of data.\n"
                + "From 127.0.0.1 icmp_seq=1 Time to live exceeded\n\n--- host.example ping statistics ---\n"
                + "1 packets transmitted, 0 received, +1 errors, 100% packet loss, time 0ms\n";
        NetTraceRoute trace = NetTraceRoute.getInstance();
        NetTraceRoute.TraceRouteContainer hop = (NetTraceRoute.TraceRouteContainer)
                build.invoke(trace, newTask.newInstance(trace, "host.example", 30), exceeded);
        assertEquals("127.0.0.1", hop.getIp());
    }

    @Test(expected = NullPointerException.class)
    public void aListenerIsRequired() {
        NetDiagno.init(new NetDiagnoseConfig()).diagno("127.0.0.1", "r", NetDiagno.DiagnoType.PING, null, 0);
    }
}
