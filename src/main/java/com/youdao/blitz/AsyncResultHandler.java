/*
 * Wraps a native result-handler object through a long handle and an ownership flag, and lets Java
 * subclasses receive result codes by overriding onAsyncResult. The public constructor creates the
 * native object, owns it, and connects it as a SWIG director so native callbacks reach this Java
 * instance. delete frees the native object at most once, and the ownership methods decide whether
 * it frees anything at all.
 */
package com.youdao.blitz;

public class AsyncResultHandler {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected AsyncResultHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AsyncResultHandler obj) {
    // A null wrapper maps to handle 0, so the native side receives no object.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Handle 0 marks an already deleted wrapper, so repeated calls and the finalizer do nothing;
    // the native object is freed only while this wrapper owns it.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ACMEJNI.delete_AsyncResultHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Ownership is dropped before delete, so this only clears the handle and never frees the
    // native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    ACMEJNI.AsyncResultHandler_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    ACMEJNI.AsyncResultHandler_change_ownership(this, swigCPtr, true);
  }

  public AsyncResultHandler() {
    this(ACMEJNI.new_AsyncResultHandler(), true);
    ACMEJNI.AsyncResultHandler_director_connect(this, swigCPtr, true, true);
  }

  public void onAsyncResult(int code) {
    // A plain AsyncResultHandler takes the normal native call; a subclass takes the explicit base
    // version, so a super call from an override does not dispatch back into Java.
    if (getClass() == AsyncResultHandler.class) ACMEJNI.AsyncResultHandler_onAsyncResult(swigCPtr, this, code); else ACMEJNI.AsyncResultHandler_onAsyncResultSwigExplicitAsyncResultHandler(swigCPtr, this, code);
  }

}
