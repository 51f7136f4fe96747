/*
 * Holds the address of a native microphone object, set only by the protected constructor. delete
 * frees it only when owned, at most once, and then zeroes the address. finalize calls delete.
 */
package com.youdao.blitz;

public class Microphone {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected Microphone(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Microphone obj) {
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
        ACMEJNI.delete_Microphone(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
