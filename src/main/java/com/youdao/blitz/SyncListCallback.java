/*
 * Director base class for list events: native code calls the On* methods, and a subclass overrides
 * them to learn that a named list became active, inactive or terminated, hit an error code, or had
 * items added, removed or updated at a given version. The constructor registers this object as a
 * director, and swigReleaseOwnership and swigTakeOwnership move ownership of the native peer.
 */
package com.youdao.blitz;

public class SyncListCallback {
    private transient long swigCPtr;

    protected transient boolean swigCMemOwn;

    protected SyncListCallback(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(SyncListCallback obj) {
        return (obj == null)?0:obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if(swigCPtr != 0) {
            if(swigCMemOwn) {
                swigCMemOwn = false;
                ACMEJNI.delete_SyncListCallback(swigCPtr);
            }

            swigCPtr = 0;
        }
    }

    /**
     * Ownership is dropped first, so delete forgets the native pointer without freeing it.
     */
    protected void swigDirectorDisconnect() {
        swigCMemOwn = false;
        delete();
    }

    public void swigReleaseOwnership() {
        swigCMemOwn = false;
        ACMEJNI.SyncListCallback_change_ownership(this, swigCPtr, false);
    }

    /**
     * Makes delete free the native object again and tells the native side it no longer owns it.
     */
    public void swigTakeOwnership() {
        swigCMemOwn = true;
        ACMEJNI.SyncListCallback_change_ownership(this, swigCPtr, true);
    }

    public void OnListActive(String name) {
        // The exact-class check picks the plain native call for the base class and the explicit
        // base implementation for subclasses, so a subclass calling super does not loop back into
        // its own override; every On* method below follows this pattern.
        if(getClass() == SyncListCallback.class) {
            ACMEJNI.SyncListCallback_OnListActive(swigCPtr, this, name);
        } else {
            ACMEJNI.SyncListCallback_OnListActiveSwigExplicitSyncListCallback(swigCPtr, this, name);
        }
    }

    public void OnListInActive(String name) {
        if(getClass() == SyncListCallback.class) {
            ACMEJNI.SyncListCallback_OnListInActive(swigCPtr, this, name);
        } else {
            ACMEJNI.SyncListCallback_OnListInActiveSwigExplicitSyncListCallback(swigCPtr, this, name);
        }
    }

    public void OnListError(String name, int code) {
        if(getClass() == SyncListCallback.class) {
            ACMEJNI.SyncListCallback_OnListError(swigCPtr, this, name, code);
        } else {
            ACMEJNI.SyncListCallback_OnListErrorSwigExplicitSyncListCallback(swigCPtr, this, name, code);
        }
    }

    public void OnListTerminate(String name) {
        if(getClass() == SyncListCallback.class) {
            ACMEJNI.SyncListCallback_OnListTerminate(swigCPtr, this, name);
        } else {
            ACMEJNI.SyncListCallback_OnListTerminateSwigExplicitSyncListCallback(swigCPtr, this, name);
        }
    }

    /**
     * The StringVector holding the added items is passed as a native address, which is 0 if data
     * is null.
     */
    public void OnListAdd(String name, long version, StringVector data) {
        if(getClass() == SyncListCallback.class) {
            ACMEJNI.SyncListCallback_OnListAdd(swigCPtr, this, name, version, StringVector.getCPtr(data), data);
        } else {
            ACMEJNI.SyncListCallback_OnListAddSwigExplicitSyncListCallback(swigCPtr, this, name, version, StringVector.getCPtr(data), data);
        }
    }

    public void OnListRemove(String name, long version, int index) {
        if(getClass() == SyncListCallback.class) {
            ACMEJNI.SyncListCallback_OnListRemove(swigCPtr, this, name, version, index);
        } else {
            ACMEJNI.SyncListCallback_OnListRemoveSwigExplicitSyncListCallback(swigCPtr, this, name, version, index);
        }
    }

    public void OnListUpdate(String name, long version, StringVector data) {
        if(getClass() == SyncListCallback.class) {
            ACMEJNI.SyncListCallback_OnListUpdate(swigCPtr, this, name, version, StringVector.getCPtr(data), data);
        } else {
            ACMEJNI.SyncListCallback_OnListUpdateSwigExplicitSyncListCallback(swigCPtr, this, name, version, StringVector.getCPtr(data), data);
        }
    }

    /**
     * director_connect has to follow the native construction, since it needs the new swigCPtr to
     * link the native object to this Java instance.
     */
    public SyncListCallback() {
        this(ACMEJNI.new_SyncListCallback(), true);
        ACMEJNI.SyncListCallback_director_connect(this, swigCPtr, true, true);
    }

}
