/*
 * Carries one queued diagnosis request: the target item, the reason, the kind of check, the
 * traceroute mode and the listener that receives the result.
 */
package com.netease.loginapi.util.network.diagno;

public class DiagnoInfo {
    public final DiagnoseItem item;
    public final String reason;
    public final NetDiagno.DiagnoType type;
    public final NetworkDiagnoListener listener;
    public final NetDiagno.TraceMode tracerouteMode;
    public final boolean autoDiagno;
    /**
     * This is the only mutable field, so a listener's pre-start check can replace the environment
     * value that was passed in at enqueue time.
     */
    public int netEnvironment;

    /**
     * Requests built through this constructor are never marked automatic.
     */
    public DiagnoInfo(DiagnoseItem item, String reason, NetDiagno.DiagnoType type, NetworkDiagnoListener
            listener, int env, NetDiagno.TraceMode traceMode) {
        this(item, reason, type, listener, env, traceMode, false);
    }

    public DiagnoInfo(DiagnoseItem item, String reason, NetDiagno.DiagnoType type, NetworkDiagnoListener
            listener, int env, NetDiagno.TraceMode traceMode, boolean auto) {
        this.item = item;
        this.reason = reason;
        this.type = type;
        this.listener = listener;
        this.netEnvironment = env;
        this.autoDiagno = auto;
        this.tracerouteMode = traceMode;
    }

    public void setNetEnvironment(int env) {
        this.netEnvironment = env;
    }

    public DiagnoseItem getItem() {
        return item;
    }
}
