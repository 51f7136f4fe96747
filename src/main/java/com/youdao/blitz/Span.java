/*
 * Wraps a native span created from a trace id; Stop ends it normally and StopWithError ends it
 * with an info string. The public constructor owns the native object, and delete frees it at most
 * once, after which calls pass pointer 0.
 */
package com.youdao.blitz;

public class Span {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected Span(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Span obj) {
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
        ACMEJNI.delete_Span(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Span(int traceId) {
    this(ACMEJNI.new_Span(traceId), true);
  }

  public void Stop() {
    ACMEJNI.Span_Stop(swigCPtr, this);
  }

  public void StopWithError(String info) {
    ACMEJNI.Span_StopWithError(swigCPtr, this, info);
  }

}
