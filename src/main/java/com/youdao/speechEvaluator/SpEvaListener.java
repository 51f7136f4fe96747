package com.youdao.speechEvaluator;

/**
 * Told how a spoken-answer evaluation ended: the result with the text that was read, or an error
 * code.
 */
public interface SpEvaListener {

    void onResult(SpEvaResult result, String input);

    void onError(int errorCode);
}
