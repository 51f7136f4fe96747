/*
 * Callback base for channel events that native code can call back into Java: the constructor
 * connects this object as a director, so overrides in a subclass receive OnChannelActive,
 * OnChannelInactive and OnChannelError. Each callback chooses its native entry point by checking
 * whether it runs on this exact class or a subclass.
 */
package com.youdao.blitz;

public class SyncChannelListener {
    private transient long swigCPtr;

    protected transient boolean swigCMemOwn;

    protected SyncChannelListener(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(SyncChannelListener obj) {
        return (obj == null)?0:obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if(swigCPtr != 0) {
            if(swigCMemOwn) {
                swigCMemOwn = false;
                ACMEJNI.delete_SyncChannelListener(swigCPtr);
            }

            swigCPtr = 0;
        }
    }

    /**
     * Ownership is cleared before delete, so the pointer is dropped without freeing the native
     * object.
     */
    protected void swigDirectorDisconnect() {
        swigCMemOwn = false;
        delete();
    }

    /**
     * Hands the native object's lifetime to the native side; after this, delete only zeroes the
     * pointer.
     */
    public void swigReleaseOwnership() {
        swigCMemOwn = false;
        ACMEJNI.SyncChannelListener_change_ownership(this, swigCPtr, false);
    }

    public void swigTakeOwnership() {
        swigCMemOwn = true;
        ACMEJNI.SyncChannelListener_change_ownership(this, swigCPtr, true);
    }

    public void OnChannelActive() {
        // On the base class the plain native method is called; from a subclass, for example via
        // super, the explicit base implementation is used, so the call does not dispatch back into
        // the Java override and recurse.
        if(getClass() == SyncChannelListener.class) {
            ACMEJNI.SyncChannelListener_OnChannelActive(swigCPtr, this);
        } else {
            ACMEJNI.SyncChannelListener_OnChannelActiveSwigExplicitSyncChannelListener(swigCPtr, this);
        }
    }

    public void OnChannelInactive(int code) {
        if(getClass() == SyncChannelListener.class) {
            ACMEJNI.SyncChannelListener_OnChannelInactive(swigCPtr, this, code);
        } else {
            ACMEJNI.SyncChannelListener_OnChannelInactiveSwigExplicitSyncChannelListener(swigCPtr, this, code);
        }
    }

    public void OnChannelError(int code) {
        if(getClass() == SyncChannelListener.class) {
            ACMEJNI.SyncChannelListener_OnChannelError(swigCPtr, this, code);
        } else {
            ACMEJNI.SyncChannelListener_OnChannelErrorSwigExplicitSyncChannelListener(swigCPtr, this, code);
        }
    }

    public SyncChannelListener() {
        this(ACMEJNI.new_SyncChannelListener(), true);
        ACMEJNI.SyncChannelListener_director_connect(this, swigCPtr, true, true);
    }

}
