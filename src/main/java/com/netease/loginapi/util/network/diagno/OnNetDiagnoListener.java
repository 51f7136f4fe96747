/*
 * Receives a diagnosis result that has already been turned into a string, as UserDiagnoListener
 * delivers it.
 */
package com.netease.loginapi.util.network.diagno;

public interface OnNetDiagnoListener {
    void onDiagnoFinished(String diagnoseResult);
}
