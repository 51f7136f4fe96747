/*
 * Traces the route to a host by running the system ping command once per TTL, from 1 up to
 * MAX_TTL, and reading each hop's address from the reply of the router where the TTL expired. One
 * shared instance holds the per-trace state (the hop list, the target IP, the last elapsed time)
 * and the listener. startTraceRoute runs the whole trace synchronously on the calling thread, then
 * reports either a formatted hop table or a failure and clears that state. The target IP comes
 * from the first ping's header; once a hop's reply comes from it, that hop is replaced by a final
 * ping at MAX_TTL.
 */
package com.netease.loginapi.util.network.diagno.impl;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class NetTraceRoute {

    /**
     * Max ttl of trace route
     */
    private static final int MAX_TTL = 30;

    /**
     * pattern to judge the error
     */
    private static final String EXCEED_PING = "exceed";
    private static final String UNREACHABLE_PING = "100%";

    /**
     * tag to parse ping result
     */
    private static final String FROM_PING = "From";
    private static final String SMALL_FROM_PING = "from";
    private static final String PING = "PING";
    private static final String PARENTHESE_OPEN_PING = "(";
    private static final String PARENTHESE_CLOSE_PING = ")";
    private static final String TIME_PING = "time=";

    /**
     * traceroute result list
     */
    private List<TraceRouteContainer> containers = new ArrayList<TraceRouteContainer>();

    /**
     * Elapsed time
     */
    private float elapsedTime;

    /**
     * ip used by ping command
     */
    private String ipToPing;

    /**
     * Listener of the running trace; non-null while a trace is executing
     */
    private TraceRouteListener mListener;

    /**
     * traceroute container to save the ip , hostname and time of hop
     *
     */
    public class TraceRouteContainer {
        private String hostname;
        private String ip;
        private float ms;

        public TraceRouteContainer(String hostname, String ip, float ms) {
            this.hostname = hostname;
            this.ip = ip;
            this.ms = ms;
        }

        public String getHostname() {
            return hostname;
        }

        public void setHostname(String hostname) {
            this.hostname = hostname;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public float getMs() {
            return ms;
        }

        public void setMs(float ms) {
            this.ms = ms;
        }

        @Override
        public String toString() {
            // Only the address and time are printed, padded into columns; for example, ms 12.345
            // prints as "12.35" right-aligned in ten characters followed by "ms" and a newline.
            return String.format("%-35s%-10.2fms\n", ip, ms);
        }

    }

    /**
     * Listener of traceroute
     */
    public interface TraceRouteListener {

        /**
         * Launch after traceroute
         *
         * @param result traceroute result
         */
        public void onTraceSuccess(String result);

        /**
         * Launch when trace route error
         */
        public void onTraceFailed();

    }

    /**
     * Private constructor of class
     */
    private NetTraceRoute() {
    }

    /**
     * Get the static instance of the singleton
     *
     * @return instance of singleton
     */
    public static NetTraceRoute getInstance() {
        // The holder class is initialised on first access, so the instance is created lazily and
        // the JVM's class initialisation guarantees a single instance.
        return NetTraceRouteHolder.sInstance;
    }

    /**
     * Start trace route
     *
     * @param host     Host to trace
     * @param listener Listener to notify
     */
    public void startTraceRoute(String host, TraceRouteListener listener) {
        reset();
        if (listener == null) {
            throw new IllegalArgumentException("listener is null");
        }
        // A non-null listener means a trace is still running, so this call returns without ever
        // notifying its own listener.
        if (this.mListener != null) {
            LogUtils.logInfo("Tracing is executing.");
            return;
        }
        this.mListener = listener;

        try {
            execTrace(new TraceTask(host, 1));
        } catch (UnsatisfiedLinkError e) {
            exeError();
        }

    }

    private void reset() {
        ipToPing = "";
        elapsedTime = 0;
        containers.clear();
    }

    private void execTrace(TraceTask task) {
        String result;
        while (task.hop <= MAX_TTL) {
            try {
                result = launchPing(task);
            } catch (IOException e) {
                e.printStackTrace();
                result = "";
            }


            // An empty ping output fails the whole trace at once rather than recording a blank
            // hop.
            if (result.equals("")) {
                exeError();
                return;
            }

            TraceRouteContainer container = buildContainer(task, result);
            containers.add(container);
            // Once the target answers before MAX_TTL, its entry is dropped and hop jumps to
            // MAX_TTL, so the next pass re-pings at TTL 30 and records the final hop with the
            // reply's own time; for example, target at hop 7 gives hops 1 to 6 plus one entry from
            // the TTL 30 ping.
            if (container.getIp().equals(ipToPing)) {
                if (task.hop < MAX_TTL) {
                    task.hop = MAX_TTL;
                    containers.remove(containers.size() - 1);
                    continue;
                } else {
                    exeSuccess();
                    return;
                }
            }

            if (task.hop <= MAX_TTL) {
                task.hop++;
            }
        }
        // Reached only when no hop's address matched the target IP within MAX_TTL hops.
        exeError();
    }

    private TraceRouteContainer buildContainer(TraceTask task, String result) {
        TraceRouteContainer container;
        // A reply with "100%" and no "exceed" always takes the measured elapsed time.
        if (result.contains(UNREACHABLE_PING) && !result.contains(EXCEED_PING)) {
            container = new TraceRouteContainer("", parseIpFromPing(result), elapsedTime);
        } else {
            // Only at MAX_TTL is the reply's own time= value used; a reply without one, such as a
            // time-exceeded message, keeps the measured elapsed time.
            container = new TraceRouteContainer("", parseIpFromPing(result), task.hop == MAX_TTL && result.contains(TIME_PING) ? Float.parseFloat(parseTimeFromPing(result)) : elapsedTime);
        }


        try {
            // A reverse lookup replaces the empty hostname; if it fails, the hostname stays empty
            // and the hop is still kept.
            container.setHostname(InetAddress.getByName(container.getIp()).getHostName());
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return container;
    }

    private void exeSuccess() {
        StringBuilder builder = new StringBuilder();
        for (TraceRouteContainer container : containers) {
            builder.append(container.toString());
        }
        mListener.onTraceSuccess(builder.toString());
        // The listener is cleared before reset so that a new startTraceRoute call is accepted
        // afterwards.
        mListener = null;
        reset();
    }

    private void exeError() {
        mListener.onTraceFailed();
        mListener = null;
        reset();
    }

    private String launchPing(TraceTask task) throws IOException {
        BufferedReader bufferedReader = null;
        Process process = null;
        String result = "";

        // "-c 1" sends a single packet and "-t" sets its TTL to the current hop; for example, hop
        // 3 gives "ping -c 1 -t 3 <host>".
        String command = String.format("ping -c 1 -t %d %s", task.hop, task.host);
        Log.d("NetTraceRoute", "command = " + command);
        long beginTime = System.nanoTime();
        process = Runtime.getRuntime().exec(command);
        bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line;

        while ((line = bufferedReader.readLine()) != null) {
            result += line + "\n";
            // elapsedTime is measured from just before exec to the moment a line containing "From"
            // or "from" is read, in milliseconds; without such a line it keeps its previous value.
            if (line.contains(FROM_PING) || line.contains(SMALL_FROM_PING)) {
                elapsedTime = (System.nanoTime() - beginTime) / 1000000f;
            }
        }
        try {
            process.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result.equals("")) {
            return "";
        }

        // Only the first hop's output sets the target IP that later hops are compared against.
        if (task.hop == 1) {
            ipToPing = parseIpToPingFromPing(result);
        }
        return result;
    }

    private String parseIpToPingFromPing(String result) {
        // Takes the text between the first "(" and the first ")", which in the PING header line is
        // the resolved address, e.g. "PING h (a.b.c.d) ..." gives "a.b.c.d".
        return result.contains(PING) ? result.substring(result.indexOf(PARENTHESE_OPEN_PING) + 1, result.indexOf(PARENTHESE_CLOSE_PING)) : "";
    }

    private String parseIpFromPing(String result) {
        String ip = "";
        if (result.contains(FROM_PING)) {
            // Adding 5 skips "From" and the following space.
            result = result.substring(result.indexOf(FROM_PING) + 5);
            if (result.contains(PARENTHESE_OPEN_PING)) {
                ip = result.substring(result.indexOf(PARENTHESE_OPEN_PING) + 1, result.indexOf(PARENTHESE_CLOSE_PING));
            } else {
                // Without parentheses the address runs to the end of the line and is cut at the
                // first ":" or, failing that, at the first space.
                ip = result.substring(0, result.indexOf("\n"));
                // Check if the Time exceeded
                if (ip.contains(":")) {
                    ip = ip.substring(0, ip.indexOf(":"));
                } else {
                    ip = ip.substring(0, ip.indexOf(" "));
                }
            }
        } else if (result.contains(SMALL_FROM_PING)) {
            // The target's own reply ("bytes from"): its address is the one in the PING header.
            // A hop that did not answer keeps an empty address.
            ip = result.substring(result.indexOf(PARENTHESE_OPEN_PING) + 1, result.indexOf(PARENTHESE_CLOSE_PING));
        }
        return ip;
    }

    private String parseTimeFromPing(String result) {
        String ms = "";
        if (result.contains(TIME_PING)) {
            // Adding 5 skips "time=", and the value runs to the next space, e.g. "time=12.3 ms"
            // gives "12.3", which buildContainer parses as a float.
            result = result.substring(result.indexOf(TIME_PING) + 5);
            ms = result.substring(0, result.indexOf(" "));
        }
        return ms;
    }

    private static class NetTraceRouteHolder {
        private static NetTraceRoute sInstance = new NetTraceRoute();
    }

    /**
     * hop is raised in place by execTrace as the trace advances, so one task object carries the
     * current TTL for the whole trace.
     */
    private class TraceTask {
        /**
         * Host to trace
         */
        private final String host;

        /**
         * Hop
         */
        private int hop;

        public TraceTask(String host, int hop) {
            this.host = host;
            this.hop = hop;
        }

        public String getHost() {
            return host;
        }

        public int getHop() {
            return hop;
        }

        public void setHop(int hop) {
            this.hop = hop;
        }
    }

}
