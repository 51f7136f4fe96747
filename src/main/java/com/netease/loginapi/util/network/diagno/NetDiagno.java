/*
 * Runs network diagnoses one at a time on a single background thread fed from a bounded queue. One
 * process-wide instance is made by init and fetched by get. Each diagno overload builds a
 * DiagnoseItem and a DiagnoInfo and ends in the seven-argument form, which starts the worker if
 * needed and enqueues the request. DiagnoTask takes requests off the shared queue; stop ends it
 * and shuts the executor, and a later diagno call starts a fresh task on the same queue.
 */
package com.netease.loginapi.util.network.diagno;

import android.text.TextUtils;

import com.netease.loginapi.util.network.diagno.impl.DiagnoTask;
import com.netease.loginapi.util.network.diagno.request.NapmRequest;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class NetDiagno {
    private static final TraceMode DEFAULT_TRACE_MODE = TraceMode.AUTO;
    private static NetDiagno diagno;
    private static volatile boolean running = false;
    private DiagnoTask task;
    private ExecutorService executorService;
    private BlockingQueue<DiagnoInfo> diagnoQueue;
    private NetDiagnoseConfig config;

    private NetDiagno(NetDiagnoseConfig config) {
        // LinkedBlockingQueue rejects a capacity below 1, so a config queue size of zero or less
        // makes this constructor throw IllegalArgumentException.
        diagnoQueue = new LinkedBlockingQueue<DiagnoInfo>(config.getQueueSize());
        this.config = config;
    }

    public static NetDiagno get() {
        return diagno;
    }

    /**
     * Only the first call's config is used, and later calls return the existing instance
     * unchanged. get returns null until this has run.
     */
    public static synchronized NetDiagno init(NetDiagnoseConfig config) {
        if (diagno == null) {
            diagno = new NetDiagno(config);
        }
        return diagno;
    }

    /**
     * Exceptions from the request propagate to the caller. An empty reply, or one lacking the dns
     * marker, is turned into an explanatory message instead of the raw text.
     */
    public static String getNsInfo() throws Exception {
        final String javaType = "dns =";
        NapmRequest request = new NapmRequest(6,
                null, null);
        String response = request.getResponse();
        if (TextUtils.isEmpty(response)) {//请求为空
            return "can't get nsInfo: response is null";
        }
        if (!response.contains(javaType)) {
            return "can't get nsInfo: response does not contains dns info.";
        }
        return response;
    }

    public NetDiagnoseConfig getConfig() {
        return config;
    }

    public void diagno(String domain, String reason, DiagnoType type, NetworkDiagnoListener listener, int
            env, TraceMode traceMode) {
        // The domain doubles as the diagnose IP, so getDiagnoTarget returns it.
        diagno(new DiagnoseItem(domain, domain, false), reason, type, listener, env, traceMode, false);
    }

    public void diagno(String domain, String reason, DiagnoType type, NetworkDiagnoListener listener, int
            env) {
        diagno(domain, reason, type, listener, env, DEFAULT_TRACE_MODE);
    }

    public void diagno(String domain, String reason, DiagnoType type, NetworkDiagnoListener listener, int
            env, boolean auto) {
        diagno(new DiagnoseItem(domain, domain, false), reason, type, listener, env, DEFAULT_TRACE_MODE, auto);
    }

    public void diagno(DiagnoseItem diagnoseItem, String reason, DiagnoType type, NetworkDiagnoListener listener, int
            env, boolean auto) {
        diagno(diagnoseItem, reason, type, listener, env, DEFAULT_TRACE_MODE, auto);
    }

    public void diagno(DiagnoseItem diagnoseItem, String reason, DiagnoType type, NetworkDiagnoListener listener, int
            env, TraceMode traceMode, boolean auto) {
        if (listener == null) {
            throw new NullPointerException("listener is null");
        }
        // The worker starts before the target check, so a rejected request still leaves it
        // running.
        start();
        String diagnoTarget = diagnoseItem.getDiagnoTarget();
        // NSINFO requests need no target and skip this check; any other request with a null or
        // blank target is dropped without notice.
        if (!type.equals(DiagnoType.NSINFO)) {
            if (diagnoTarget == null) {
                return;
            }
            if (diagnoTarget.trim().equals("")) {
                return;
            }
        }
        try {
            // add throws when the queue is full, and the exception is swallowed, so the request is
            // dropped without notice.
            diagnoQueue.add(new DiagnoInfo(diagnoseItem, reason, type, listener, env, traceMode, auto));
        } catch (Throwable e) {
            //ignore
        }
    }

    private synchronized void start() {
        if (!running) {
            running = true;
            task = new DiagnoTask(diagnoQueue);
            executorService = Executors.newSingleThreadExecutor();
            executorService.submit(task);
        }
    }

    public synchronized void stop() {
        if (running) {
            task.stop();
            executorService.shutdown();
            running = false;
        }
    }

    public static boolean checkNetwork() {
        return true;
    }

    public enum DiagnoType {
        NETDIAGNO, PING, TRACEROUTE, NSINFO
    }

    public enum TraceMode {
        AUTO("a"), UDP("-U"), ICMP("-I");
        private String mModeStr;

        TraceMode(String modeStr) {
            this.mModeStr = modeStr;
        }

        public String getModeStr() {
            return mModeStr;
        }
    }
}
