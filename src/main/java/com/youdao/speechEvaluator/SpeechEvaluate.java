package com.youdao.speechEvaluator;

import com.youdao.commoninfo.Env;
import com.youdao.speechEvaluator.other.ServerEvaluator;

/**
 * Scores a recorded answer against the text that should have been read, with the parameters it
 * was made with; the server's answer reaches the listener.
 */
public class SpeechEvaluate {

    private final SpEvaParameters parameters;

    private SpeechEvaluate(SpEvaParameters parameters) {
        this.parameters = parameters;
    }

    public static SpeechEvaluate getInstance(SpEvaParameters parameters) {
        return new SpeechEvaluate(parameters);
    }

    /**
     * @param base64Audio the recording, Base64-encoded in the parameters' format
     * @param text        the text that should have been read
     */
    public void evaluate(String base64Audio, String text, SpEvaListener listener) {
        ServerEvaluator.evaluate(Env.context(), base64Audio, text, parameters, listener);
    }
}
