/*
 * Holds the address of native network statistics. MediaServiceListener.OnNetworkStats reads that
 * address through getCPtr. delete frees the object only when owned, at most once, and finalize
 * calls delete.
 */
package com.youdao.blitz;

public class NetworkStats {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected NetworkStats(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NetworkStats obj) {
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
        ACMEJNI.delete_NetworkStats(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
