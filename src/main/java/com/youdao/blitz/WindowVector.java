/*
 * Holds the address of a native window vector, set only by the protected constructor. delete frees
 * it at most once, and only while owned, then zeroes the address. finalize calls delete.
 */
package com.youdao.blitz;

public class WindowVector {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected WindowVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(WindowVector obj) {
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
        ACMEJNI.delete_WindowVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
