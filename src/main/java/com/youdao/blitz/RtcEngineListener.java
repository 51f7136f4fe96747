/*
 * Holds a native listener object that callers pass to RtcEngine.Initialize; the public constructor
 * creates and owns it, and delete frees it at most once.
 */
package com.youdao.blitz;

public class RtcEngineListener {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected RtcEngineListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RtcEngineListener obj) {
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
        ACMEJNI.delete_RtcEngineListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RtcEngineListener() {
    this(ACMEJNI.new_RtcEngineListener(), true);
  }

}
