/*
 * Adapts a string-based callback to NetworkDiagnoListener, refreshing the network type before each
 * run and passing the result on as JSON.
 */
package com.netease.loginapi.util.network.diagno;

import com.netease.loginapi.util.network.NetworkUtils;
import com.netease.loginapi.util.network.PackUtils;

import org.json.JSONException;

public class UserDiagnoListener implements NetworkDiagnoListener {
    private OnNetDiagnoListener mListener;

    public UserDiagnoListener(OnNetDiagnoListener listener) {
        this.mListener = listener;
    }

    @Override
    public boolean onPreDiagnoseStartCheck(DiagnoInfo diagnoInfo) {
        // Overwrites the environment given at enqueue time with the current mobile network type,
        // and always approves the run.
        diagnoInfo.setNetEnvironment(NetworkUtils.getNetworkTypeInMobile());
        return true;
    }

    @Override
    public void onDiagnoFinished(NetDiagnoResult result) {
        if (result == null) {
            return;
        }
        if (mListener != null) {
            String res;
            try {
                res = PackUtils.packNetDiagnoJSON(result);
            } catch (JSONException e) {
                // A packing failure still reaches the callback, as text starting with error:
                // rather than JSON.
                res = "error: " + e.toString();
            }
            mListener.onDiagnoFinished(res);
        }
    }
}
