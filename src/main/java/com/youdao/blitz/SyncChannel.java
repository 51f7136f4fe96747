/*
 * Wraps a native channel object: Initialize passes the native addresses of a Settings and a
 * SyncChannelListener and returns the native status code, while Terminate and createRandomString
 * forward to their native calls. Ownership of the native object follows the same delete rules as
 * the other wrappers.
 */
package com.youdao.blitz;

public class SyncChannel {
    private transient long swigCPtr;

    protected transient boolean swigCMemOwn;

    protected SyncChannel(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(SyncChannel obj) {
        return (obj == null)?0:obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if(swigCPtr != 0) {
            if(swigCMemOwn) {
                swigCMemOwn = false;
                ACMEJNI.delete_SyncChannel(swigCPtr);
            }

            swigCPtr = 0;
        }
    }

    /**
     * A null settings or listener reaches the native side as address 0 through getCPtr.
     */
    public int Initialize(Settings settings, SyncChannelListener listener) {
        return ACMEJNI.SyncChannel_Initialize(swigCPtr, this, Settings.getCPtr(settings), settings, SyncChannelListener.getCPtr(listener), listener);
    }

    public void Terminate() {
        ACMEJNI.SyncChannel_Terminate(swigCPtr, this);
    }

    public String createRandomString() {
        return ACMEJNI.SyncChannel_createRandomString(swigCPtr, this);
    }

}
