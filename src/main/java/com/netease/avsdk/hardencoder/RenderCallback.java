package com.netease.avsdk.hardencoder;

/**
 * Progress of an encode or a track copy: percent done, then the end.
 */
public interface RenderCallback {
    void onUpdate(int percent);

    void onEncodeEnd();
}
