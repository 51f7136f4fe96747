package com.ralrato.listener;

/**
 * Told how a scored recording goes: its start, its level while it runs, and the scoring result
 * (a JSON text; a failure carries "errId").
 */
public interface OnRecordListener {

    void onRecordStart();

    void onRecording(int value, int volume);

    void onRecordEnd(String result);
}
