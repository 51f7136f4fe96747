/*
 * Wraps a native list of cameras. A list can be built empty or from another list. Get hands out
 * Camera views that do not own their native objects, and Add passes a camera's handle to the
 * native list.
 */
package com.youdao.blitz;

public class CameraList {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CameraList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CameraList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ACMEJNI.delete_CameraList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CameraList() {
    this(ACMEJNI.new_CameraList__SWIG_0(), true);
  }

  public CameraList(CameraList other) {
    // A null other passes handle 0; the resulting native list is owned by this wrapper.
    this(ACMEJNI.new_CameraList__SWIG_1(CameraList.getCPtr(other), other), true);
  }

  public int Size() {
    return ACMEJNI.CameraList_Size(swigCPtr, this);
  }

  public Camera Get(int i) {
    long cPtr = ACMEJNI.CameraList_Get(swigCPtr, this, i);
    // The returned Camera is built without ownership, so deleting it never frees the entry; a
    // native null becomes null.
    return (cPtr == 0) ? null : new Camera(cPtr, false);
  }

  public void Add(Camera c) {
    // Passes the handle together with c itself; a null c passes handle 0.
    ACMEJNI.CameraList_Add(swigCPtr, this, Camera.getCPtr(c), c);
  }

}
