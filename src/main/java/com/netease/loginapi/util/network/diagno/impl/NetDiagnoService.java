/*
 * Runs one network diagnosis per DiagnoInfo and packs the findings into a NetDiagnoResult.
 * diagno() picks ping, traceroute, name-server info or all three by the request type, and records
 * start and end times. For ping output it derives a Good or Bad verdict with extractPingResult.
 * Ping goes through NetPing and traceroute through the NetTraceRoute singleton, with a local
 * listener that captures the trace text. That text is handed back in the instance field
 * tracerouteResult, which diagno() clears at the start of each call.
 */
package com.netease.loginapi.util.network.diagno.impl;

import android.text.TextUtils;
import android.util.Log;

import com.netease.loginapi.util.network.diagno.DiagnoInfo;
import com.netease.loginapi.util.network.diagno.DiagnoseItem;
import com.netease.loginapi.util.network.diagno.NetDiagno;
import com.netease.loginapi.util.network.diagno.NetDiagnoResult;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetDiagnoService {

    /**
     * Lazy holder: the instance is created when getInstance() first touches this nested class.
     */
    public static class HolderClass {
        private final static NetDiagnoService instance = new NetDiagnoService();
    }
    private static  NetDiagnoService instance;
    private static final int PING_COUNT = 10;

    /**
     * Limits used by extractPingResult: average delay and mdev must both exceed theirs to count as
     * Bad, any loss above zero percent is Bad, and a TTL below 45 is Bad.
     */
    private static final double NETWORK_DELAY_THRESHOLD = 50;    //ms
    private static final double NETWORK_MDEV_THRESHOLD = 15;     //ms
    private static final int NETWORK_LOSS_RATE_THRESHOLD = 0;    //%
    private static final int NETWORK_TTL_THRESHOLD = 45;

    private static final String NETWORK_STATUS_GOOD = "Good";
    private static final String NETWORK_STATUS_BAD = "Bad";
    private static final String NETWORK_ACCESS_DENIED = "network access is not allow by client，maybe wifi only or free data user ！";


    /**
     * Matched against the summary lines of the ping output: group 2 of the rtt line is the average
     * and group 4 the mean deviation; the loss pattern needs the comma that follows the
     * percentage.
     */
    private static final Pattern PING_RTT_RESULT_PATTERN =
            Pattern.compile("rtt min/avg/max/mdev = (.+)/(.+)/(.+)/(.+) ms");
    private static final Pattern PING_LOSS_RATE_RESULT_PATTERN =
            Pattern.compile("received, (\\d+)% packet loss,");

    private static final Pattern PING_TTL_RESULT_PATTERN =
            Pattern.compile("ttl=(\\d+) ");

    /**
     * Written by getTraceroute and read by diagno within the same call, and shared by every caller
     * of the singleton.
     */
    private String tracerouteResult;

    private NetDiagnoService() {

    }

    public static NetDiagnoService getInstance() {
        instance = HolderClass.instance;
        return instance;
    }

    /**
     * Starts from the rtt verdict, and each later check can only switch it to Bad. Example: rtt
     * 10.1/60.2/90.0/20.5 gives delay 60.2 > 50 and mdev 20.5 > 15, so Bad; with mdev 10 it would
     * stay Good. A missing line leaves its value at 0, so no rtt or loss line raises no objection,
     * but no ttl line gives 0 < 45 and forces Bad.
     */
    private static String extractPingResult(String pingResult) {
        String parseNetWorkState = "";

        double delay = 0;
        double mdev = 0;

        Matcher matcher = PING_RTT_RESULT_PATTERN.matcher(pingResult);
        if (matcher.find()) {
            delay = Double.valueOf(matcher.group(2));
            mdev = Double.valueOf(matcher.group(4));
        }

        parseNetWorkState = (delay > NETWORK_DELAY_THRESHOLD && mdev > NETWORK_MDEV_THRESHOLD)
                ? NETWORK_STATUS_BAD : NETWORK_STATUS_GOOD;

        int loss = 0;
        matcher = PING_LOSS_RATE_RESULT_PATTERN.matcher(pingResult);
        if (matcher.find()) {
            loss = Integer.valueOf(matcher.group(1));
        }

        parseNetWorkState = (loss > NETWORK_LOSS_RATE_THRESHOLD) ? NETWORK_STATUS_BAD
                : parseNetWorkState;

        int ttl = 0;

        matcher = PING_TTL_RESULT_PATTERN.matcher(pingResult);
        if (matcher.find()) {
            ttl = Integer.valueOf(matcher.group(1));
        }

        parseNetWorkState = (ttl < NETWORK_TTL_THRESHOLD) ? NETWORK_STATUS_BAD : parseNetWorkState;

        return parseNetWorkState;
    }

    /**
     * 执行系统ping命令并返回其输出
     */
    private static String getPingResultUseJava(String ipToPing) {
        if (!NetDiagno.checkNetwork()) {
            return NETWORK_ACCESS_DENIED;
        }
        String pingResult = NetPing.execPing(new NetPing.PingTask(ipToPing, PING_COUNT));
        // The placeholder is added only when ping produced no output at all; any error text is
        // returned as is.
        if (!Pattern.compile("(?<=from ).*(?=: icmp_seq=1 ttl=)").matcher(pingResult).find()
                && pingResult.length() == 0) {

            pingResult += "unknown host or network error\n";
        }

        return pingResult;
    }

    /**
     * Returns null when the request has no DiagnoseItem; otherwise the fields for tests that were
     * not run stay empty strings.
     */
    NetDiagnoResult diagno(DiagnoInfo diagnoInfo) {
        String pingResult = "";
        String nsInfo = "";
        tracerouteResult = "";

        DiagnoseItem item = diagnoInfo.getItem();
        if (item == null) {
            return null;
        }

        NetDiagnoResult diagnoResult = new NetDiagnoResult();
        diagnoResult.setDiagnoseStart(System.currentTimeMillis());
        diagnoResult.setDomain(item.getDomain());
        diagnoResult.setNetEnvironment(diagnoInfo.netEnvironment);
        diagnoResult.setDiagnoseReason(diagnoInfo.reason);
        diagnoResult.setDiagnoseIp(item.getDiagnoseIp());
        diagnoResult.setProxy(item.isNetworkFrameProxy());

        switch (diagnoInfo.type) {
            case PING:
                pingResult = getPingResultUseJava(item.getDiagnoTarget());
                break;
            case TRACEROUTE:
                getTraceroute(item.getDiagnoTarget());
                break;
            case NSINFO:
                nsInfo = getNsInfo();
                break;
            // Any other type runs all three tests in turn, traceroute first, so the end time
            // covers their combined run.
            default:
                getTraceroute(item.getDiagnoTarget());
                pingResult = getPingResultUseJava(item.getDiagnoTarget());
                nsInfo = getNsInfo();
                break;
        }

        diagnoResult.setDiagnoseEnd(System.currentTimeMillis());
        diagnoResult.setNsinfo(nsInfo);
        diagnoResult.setPingResult(pingResult);
        diagnoResult.setTraceRouteResult(tracerouteResult);
        // The verdict is set only for real ping output, not for the network-denied message.
        if (!TextUtils.isEmpty(pingResult) && !pingResult.equals(NETWORK_ACCESS_DENIED)) {
            String netWorkState = extractPingResult(pingResult);
            diagnoResult.setNetworkState(netWorkState);
        }

        return diagnoResult;
    }

    /**
     * Failures are turned into descriptive text, so they reach diagno as a string rather than an
     * exception.
     */
    private String getNsInfo() {
        String nsInfo = "";

        try {
            nsInfo = NetDiagno.getNsInfo();
        } catch (IOException e) {
            nsInfo = "can't get nsInfo: " + e.getMessage();
        } catch (Exception exception) {
            nsInfo = "can't get nsInfo, client network limited : " + exception.getMessage();
        }

        return nsInfo;
    }

    private void getTraceroute(String ipToPing) {
        if (!NetDiagno.checkNetwork()) {
            tracerouteResult = (NETWORK_ACCESS_DENIED);
            return;
        }
        TracerouteListener listener = new TracerouteListener();
        // NetTraceRoute runs the trace on this thread and calls the listener before returning, so
        // the text can be read right after; if a trace is already running it returns at once and
        // the listener reports failure.
        NetTraceRoute.getInstance().startTraceRoute(ipToPing, listener);
        tracerouteResult = listener.getTraceResult();
        Log.d("NetDiagnoService", "tracerouteResult = " + tracerouteResult);
    }

    /**
     * Captures one trace's outcome: onTraceSuccess stores the hop listing, onTraceFailed only
     * clears the success flag.
     */
    private static class TracerouteListener implements NetTraceRoute.TraceRouteListener {


        private boolean mIsSuccess = false;
        private String mResult;

        private String formatFailedResult() {
            return "";
        }

        private String formatSuccessResult() {
            return mResult;
        }

        public TracerouteListener() {
        }

        @Override
        public void onTraceFailed() {
            Log.d("NetTraceRoute", "onTraceFailed: ");
            mIsSuccess = false;
        }

        @Override
        public void onTraceSuccess(String paramString) {
            Log.d("NetTraceRoute", "onTraceSuccess: " + paramString);
            mResult = paramString;
            mIsSuccess = true;
        }

        public boolean checkResult() {

            return !TextUtils.isEmpty(mResult);
        }

        public String getTraceResult() {
            String result = "";
            if (mIsSuccess) {
                result = formatSuccessResult();
            } else {
                result = formatFailedResult();
            }

            // With a non-empty stored result the text ends in traceroute_end_success; a failure
            // yields just traceroute_end_failed.
            return  checkResult() ? result + "traceroute_end_success" : result + "traceroute_end_failed";
        }
    }





}
