/*
 * Wraps a native keyed set of string values bound to a SyncChannel under a name, with changes
 * reported to a SyncSetCallback. Insert, Update, Remove and Clear forward straight to the native
 * object; unlike SyncSet it has a separate Update and no versioned overloads of the mutators.
 */
package com.youdao.blitz;

public class SyncSeqSet {
    private transient long swigCPtr;

    protected transient boolean swigCMemOwn;

    protected SyncSeqSet(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(SyncSeqSet obj) {
        return (obj == null)?0:obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if(swigCPtr != 0) {
            if(swigCMemOwn) {
                swigCMemOwn = false;
                ACMEJNI.delete_SyncSeqSet(swigCPtr);
            }

            swigCPtr = 0;
        }
    }

    /**
     * The five constructors differ only in their trailing arguments: version, autoStart and
     * autoIncrement can be left off from the end, or version alone dropped while autoStart is
     * kept, and omitted values take the native defaults.
     */
    public SyncSeqSet(SyncChannel channel, String name, long version, SyncSetCallback callback, boolean autoStart, boolean autoIncrement) {
        this(ACMEJNI.new_SyncSeqSet__SWIG_0(SyncChannel.getCPtr(channel), channel, name, version, SyncSetCallback.getCPtr(callback), callback, autoStart, autoIncrement), true);
    }

    public SyncSeqSet(SyncChannel channel, String name, long version, SyncSetCallback callback, boolean autoStart) {
        this(ACMEJNI.new_SyncSeqSet__SWIG_1(SyncChannel.getCPtr(channel), channel, name, version, SyncSetCallback.getCPtr(callback), callback, autoStart), true);
    }

    public SyncSeqSet(SyncChannel channel, String name, long version, SyncSetCallback callback) {
        this(ACMEJNI.new_SyncSeqSet__SWIG_2(SyncChannel.getCPtr(channel), channel, name, version, SyncSetCallback.getCPtr(callback), callback), true);
    }

    public SyncSeqSet(SyncChannel channel, String name, SyncSetCallback callback, boolean autoStart) {
        this(ACMEJNI.new_SyncSeqSet__SWIG_3(SyncChannel.getCPtr(channel), channel, name, SyncSetCallback.getCPtr(callback), callback, autoStart), true);
    }

    public SyncSeqSet(SyncChannel channel, String name, SyncSetCallback callback) {
        this(ACMEJNI.new_SyncSeqSet__SWIG_4(SyncChannel.getCPtr(channel), channel, name, SyncSetCallback.getCPtr(callback), callback), true);
    }

    /**
     * Key and value are passed on without any Java-side checks.
     */
    public void Insert(String key, String value) {
        ACMEJNI.SyncSeqSet_Insert(swigCPtr, this, key, value);
    }

    public void Update(String key, String value) {
        ACMEJNI.SyncSeqSet_Update(swigCPtr, this, key, value);
    }

    public void Remove(String key) {
        ACMEJNI.SyncSeqSet_Remove(swigCPtr, this, key);
    }

    public void Clear() {
        ACMEJNI.SyncSeqSet_Clear(swigCPtr, this);
    }

}
