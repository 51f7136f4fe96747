/*
 * Holds the address of a native metric listener, which the public constructor creates and owns.
 * delete frees it once, only while it is owned, then zeroes the pointer, and finalize calls
 * delete. No director is connected here.
 */
package com.youdao.blitz;

public class MetricServiceListener {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected MetricServiceListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MetricServiceListener obj) {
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
        ACMEJNI.delete_MetricServiceListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MetricServiceListener() {
    this(ACMEJNI.new_MetricServiceListener(), true);
  }

}
