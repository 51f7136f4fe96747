/*
 * Exposes three native functions through static synchronized wrappers, so create, process and free
 * calls from different threads run one at a time on the class lock.
 */
package com.youdao.ysdk.audiorecord;

public class AudioProcessModule {

    static native boolean Create(int sampleRate, byte mode, boolean enabled);

    static native void Free();

    static native int Process(byte[] input, int length, byte[] output);

    public static synchronized boolean create(int sampleRate, byte mode, boolean enabled) {
        return Create(sampleRate, mode, enabled);
    }

    public static synchronized int process(byte[] input, int length, byte[] output) {
        return Process(input, length, output);
    }

    public static synchronized void free() {
        Free();
    }
}
