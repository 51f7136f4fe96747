// Stand-in for the maker's speech-recognition client (com.youdao.ydasr, not fetched): what a recognition session
// tells its listener. No recognition service can be reached here, so a session only ever reports
// AsrResultCode.SERVICE_UNAVAILABLE through onAsrError.
package com.youdao.ydasr;

import com.youdao.ydasr.asrengine.model.AsrResult;
import com.youdao.ydasr.asrengine.model.AsrResultCode;

public interface AsrListener {
    void onAsrStart();

    void onAsrVolumeChange(float volume);

    void onAsrRestart();

    void onAsrStop();

    void onAsrError(AsrResultCode error);

    void onAsrNext(AsrResult result, boolean isSentence);

    void onAsrReconnecting();

    void onAsrSilentStart();

    void onAsrSilentEnd();

    void onBluetoothAudioConnected();

    void onBluetoothAudioDisconnected();
}
