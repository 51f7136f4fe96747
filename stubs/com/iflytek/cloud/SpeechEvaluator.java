// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, a vendor's cloud service, not served):
// a plain speech evaluator. The evaluation cloud can't be had here, so a session that was started
// and stopped ends with a "no connection" error and never with a score; nothing is sent anywhere.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechEvaluator {
    /** The error a session ends with when the evaluation service can't be reached. */
    public static final int ERROR_NO_NETWORK = 20001;

    private final Map<String, String> params = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EvaluatorListener listener;

    private SpeechEvaluator() {
    }

    public static SpeechEvaluator createEvaluator(Context context, Object initListener) {
        return new SpeechEvaluator();
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    /** Starts a session for the given text; 0 means started. */
    public int startEvaluating(String text, String params, EvaluatorListener listener) {
        this.listener = listener;
        return 0;
    }

    public boolean writeAudio(byte[] data, int start, int length) {
        return listener != null;
    }

    /** Ends the audio; the session then reports that the service could not be reached. */
    public void stopEvaluating() {
        final EvaluatorListener current = listener;
        listener = null;
        if (current != null) {
            handler.post(() -> current.onError(new SpeechError(ERROR_NO_NETWORK, "The evaluation service can't be reached")));
        }
    }

    public void cancel() {
        listener = null;
    }
}
