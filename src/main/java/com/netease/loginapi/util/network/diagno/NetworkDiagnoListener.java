/*
 * Callbacks for one diagnosis: a check before it starts, then the result.
 */
package com.netease.loginapi.util.network.diagno;

public interface NetworkDiagnoListener {
    boolean onPreDiagnoseStartCheck(DiagnoInfo diagnoInfo);

    void onDiagnoFinished(NetDiagnoResult result);
}
