/*
 * Wraps a native keyed set of string values bound to a SyncChannel under a name, with changes
 * reported to a SyncSetCallback. Insert, Remove and Clear each come in two forms, one of which
 * also passes an explicit version number while the other leaves it out.
 */
package com.youdao.blitz;

public class SyncSet {
    private transient long swigCPtr;

    protected transient boolean swigCMemOwn;

    protected SyncSet(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(SyncSet obj) {
        return (obj == null)?0:obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if(swigCPtr != 0) {
            if(swigCMemOwn) {
                swigCMemOwn = false;
                ACMEJNI.delete_SyncSet(swigCPtr);
            }

            swigCPtr = 0;
        }
    }

    /**
     * These overloads match those of SyncSeqSet: version, autoStart and autoIncrement may be
     * omitted from the end, or version alone omitted while autoStart is given, with native
     * defaults filling the gaps.
     */
    public SyncSet(SyncChannel channel, String name, long version, SyncSetCallback callback, boolean autoStart, boolean autoIncrement) {
        this(ACMEJNI.new_SyncSet__SWIG_0(SyncChannel.getCPtr(channel), channel, name, version, SyncSetCallback.getCPtr(callback), callback, autoStart, autoIncrement), true);
    }

    public SyncSet(SyncChannel channel, String name, long version, SyncSetCallback callback, boolean autoStart) {
        this(ACMEJNI.new_SyncSet__SWIG_1(SyncChannel.getCPtr(channel), channel, name, version, SyncSetCallback.getCPtr(callback), callback, autoStart), true);
    }

    public SyncSet(SyncChannel channel, String name, long version, SyncSetCallback callback) {
        this(ACMEJNI.new_SyncSet__SWIG_2(SyncChannel.getCPtr(channel), channel, name, version, SyncSetCallback.getCPtr(callback), callback), true);
    }

    public SyncSet(SyncChannel channel, String name, SyncSetCallback callback, boolean autoStart) {
        this(ACMEJNI.new_SyncSet__SWIG_3(SyncChannel.getCPtr(channel), channel, name, SyncSetCallback.getCPtr(callback), callback, autoStart), true);
    }

    public SyncSet(SyncChannel channel, String name, SyncSetCallback callback) {
        this(ACMEJNI.new_SyncSet__SWIG_4(SyncChannel.getCPtr(channel), channel, name, SyncSetCallback.getCPtr(callback), callback), true);
    }

    public void Insert(String key, String value) {
        ACMEJNI.SyncSet_Insert__SWIG_0(swigCPtr, this, key, value);
    }

    /**
     * Same as the two-argument Insert, but sends the caller's version to the native side along
     * with key and value.
     */
    public void Insert(String key, String value, long version) {
        ACMEJNI.SyncSet_Insert__SWIG_1(swigCPtr, this, key, value, version);
    }

    public void Remove(String key) {
        ACMEJNI.SyncSet_Remove__SWIG_0(swigCPtr, this, key);
    }

    public void Remove(String key, long version) {
        ACMEJNI.SyncSet_Remove__SWIG_1(swigCPtr, this, key, version);
    }

    public void Clear() {
        ACMEJNI.SyncSet_Clear__SWIG_0(swigCPtr, this);
    }

    /**
     * Clears the set while passing an explicit version, like the versioned Insert and Remove.
     */
    public void Clear(long version) {
        ACMEJNI.SyncSet_Clear__SWIG_1(swigCPtr, this, version);
    }

}
