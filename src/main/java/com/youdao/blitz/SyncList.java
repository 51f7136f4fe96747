/*
 * Wraps a native list of strings bound to a SyncChannel under a name, with changes reported to a
 * SyncListCallback. The four constructors cover every combination of giving or omitting the
 * version and autoSync arguments, and omitted ones take whatever defaults the native constructor
 * uses. AddAll, Add, Remove and Clear forward straight to the native list.
 */
package com.youdao.blitz;

public class SyncList {
    private transient long swigCPtr;

    protected transient boolean swigCMemOwn;

    protected SyncList(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(SyncList obj) {
        return (obj == null)?0:obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if(swigCPtr != 0) {
            if(swigCMemOwn) {
                swigCMemOwn = false;
                ACMEJNI.delete_SyncList(swigCPtr);
            }

            swigCPtr = 0;
        }
    }

    /**
     * The channel and listener are passed both as native addresses and as Java references; a null
     * one becomes address 0.
     */
    public SyncList(SyncChannel channel, String name, long version, SyncListCallback listener, boolean autoSync) {
        this(ACMEJNI.new_SyncList__SWIG_0(SyncChannel.getCPtr(channel), channel, name, version, SyncListCallback.getCPtr(listener), listener, autoSync), true);
    }

    public SyncList(SyncChannel channel, String name, long version, SyncListCallback listener) {
        this(ACMEJNI.new_SyncList__SWIG_1(SyncChannel.getCPtr(channel), channel, name, version, SyncListCallback.getCPtr(listener), listener), true);
    }

    public SyncList(SyncChannel channel, String name, SyncListCallback listener, boolean autoSync) {
        this(ACMEJNI.new_SyncList__SWIG_2(SyncChannel.getCPtr(channel), channel, name, SyncListCallback.getCPtr(listener), listener, autoSync), true);
    }

    public SyncList(SyncChannel channel, String name, SyncListCallback listener) {
        this(ACMEJNI.new_SyncList__SWIG_3(SyncChannel.getCPtr(channel), channel, name, SyncListCallback.getCPtr(listener), listener), true);
    }

    public void AddAll(StringVector data) {
        ACMEJNI.SyncList_AddAll(swigCPtr, this, StringVector.getCPtr(data), data);
    }

    public void Add(String data) {
        ACMEJNI.SyncList_Add(swigCPtr, this, data);
    }

    /**
     * Removes by position; no Java-side range check is made on index.
     */
    public void Remove(int index) {
        ACMEJNI.SyncList_Remove(swigCPtr, this, index);
    }

    public void Clear() {
        ACMEJNI.SyncList_Clear(swigCPtr, this);
    }

}
