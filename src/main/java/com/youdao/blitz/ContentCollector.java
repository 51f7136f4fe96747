/*
 * Wraps a native collector whose Collect passes a StringMap to the native side by handle.
 * IMetricService.StartInstantPeriodically accepts it as its timer argument.
 */
package com.youdao.blitz;

public class ContentCollector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ContentCollector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ContentCollector obj) {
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
        ACMEJNI.delete_ContentCollector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void Collect(StringMap gather) {
    // A null gather passes handle 0.
    ACMEJNI.ContentCollector_Collect(swigCPtr, this, StringMap.getCPtr(gather), gather);
  }

  public ContentCollector() {
    // The new native object is owned by this wrapper and freed in delete.
    this(ACMEJNI.new_ContentCollector(), true);
  }

}
