/*
 * Wraps a native sync-set callback so Java code can receive set events by subclassing and
 * overriding the On* methods. The public constructor creates the native object and then connects
 * it back to this Java instance, so native code can call the overrides. Each On* method forwards
 * the native pointer and its arguments to ACMEJNI. The swigCMemOwn flag decides whether delete
 * frees the native object.
 */
package com.youdao.blitz;

public class SyncSetCallback {
  /**
   * True when this wrapper must free the native object on delete; release or disconnect clear it
   * so the native object stays alive.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected SyncSetCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SyncSetCallback obj) {
    // A null wrapper yields 0, so callers can pass null through to native code as a null pointer.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The first call frees the native object only if it is owned, then zeroes the pointer, so later
   * calls, including the one from finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native free, so the object cannot be freed twice.
        swigCMemOwn = false;
        ACMEJNI.delete_SyncSetCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Dropping ownership first means the following delete only zeroes the pointer and leaves the
    // native object alone.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    ACMEJNI.SyncSetCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    ACMEJNI.SyncSetCallback_change_ownership(this, swigCPtr, true);
  }

  public void OnSetActive(String setName) {
    // A plain SyncSetCallback uses native virtual dispatch. A subclass uses the explicit base
    // entry instead, so a super.OnSetActive call does not loop back into its own Java override.
    if (getClass() == SyncSetCallback.class) ACMEJNI.SyncSetCallback_OnSetActive(swigCPtr, this, setName); else ACMEJNI.SyncSetCallback_OnSetActiveSwigExplicitSyncSetCallback(swigCPtr, this, setName);
  }

  public void OnSetInActive(String setName) {
    if (getClass() == SyncSetCallback.class) ACMEJNI.SyncSetCallback_OnSetInActive(swigCPtr, this, setName); else ACMEJNI.SyncSetCallback_OnSetInActiveSwigExplicitSyncSetCallback(swigCPtr, this, setName);
  }

  public void OnSetError(String setName, int rescode) {
    if (getClass() == SyncSetCallback.class) ACMEJNI.SyncSetCallback_OnSetError(swigCPtr, this, setName, rescode); else ACMEJNI.SyncSetCallback_OnSetErrorSwigExplicitSyncSetCallback(swigCPtr, this, setName, rescode);
  }

  public void OnSetTerminate(String setName) {
    if (getClass() == SyncSetCallback.class) ACMEJNI.SyncSetCallback_OnSetTerminate(swigCPtr, this, setName); else ACMEJNI.SyncSetCallback_OnSetTerminateSwigExplicitSyncSetCallback(swigCPtr, this, setName);
  }

  public void OnSetAdd(String setName, long newVersion, StringMap items) {
    if (getClass() == SyncSetCallback.class) ACMEJNI.SyncSetCallback_OnSetAdd(swigCPtr, this, setName, newVersion, StringMap.getCPtr(items), items); else ACMEJNI.SyncSetCallback_OnSetAddSwigExplicitSyncSetCallback(swigCPtr, this, setName, newVersion, StringMap.getCPtr(items), items);
  }

  public void OnSetRemove(String setName, long newVersion, StringVector keys) {
    if (getClass() == SyncSetCallback.class) ACMEJNI.SyncSetCallback_OnSetRemove(swigCPtr, this, setName, newVersion, StringVector.getCPtr(keys), keys); else ACMEJNI.SyncSetCallback_OnSetRemoveSwigExplicitSyncSetCallback(swigCPtr, this, setName, newVersion, StringVector.getCPtr(keys), keys);
  }

  public void OnSetUpdate(String setName, long newVersion, StringMap items) {
    if (getClass() == SyncSetCallback.class) ACMEJNI.SyncSetCallback_OnSetUpdate(swigCPtr, this, setName, newVersion, StringMap.getCPtr(items), items); else ACMEJNI.SyncSetCallback_OnSetUpdateSwigExplicitSyncSetCallback(swigCPtr, this, setName, newVersion, StringMap.getCPtr(items), items);
  }

  public void OnForceInsertResult(int restCode) {
    if (getClass() == SyncSetCallback.class) ACMEJNI.SyncSetCallback_OnForceInsertResult(swigCPtr, this, restCode); else ACMEJNI.SyncSetCallback_OnForceInsertResultSwigExplicitSyncSetCallback(swigCPtr, this, restCode);
  }

  public void OnForceRemoveResult(int restCode) {
    if (getClass() == SyncSetCallback.class) ACMEJNI.SyncSetCallback_OnForceRemoveResult(swigCPtr, this, restCode); else ACMEJNI.SyncSetCallback_OnForceRemoveResultSwigExplicitSyncSetCallback(swigCPtr, this, restCode);
  }

  public void OnForceClearResult(int restCode) {
    if (getClass() == SyncSetCallback.class) ACMEJNI.SyncSetCallback_OnForceClearResult(swigCPtr, this, restCode); else ACMEJNI.SyncSetCallback_OnForceClearResultSwigExplicitSyncSetCallback(swigCPtr, this, restCode);
  }

  public SyncSetCallback() {
    this(ACMEJNI.new_SyncSetCallback(), true);
    // This call must come after the native allocation because it needs swigCPtr. It links the
    // native object to this instance so the overrides receive callbacks.
    ACMEJNI.SyncSetCallback_director_connect(this, swigCPtr, true, true);
  }

}
