/*
 * Holds a native trace object built from a name and common tags. Java code uses it to add tags,
 * record instant events and create spans or periodic instants. Each call forwards this trace's
 * native pointer and the Java arguments to ACMEJNI.
 */
package com.youdao.blitz;

public class Trace {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected Trace(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Trace obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ACMEJNI.delete_Trace(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Trace(String name, StringMap commonTags) {
    // Both the map's native pointer and the map itself are passed, and the Java reference keeps
    // the wrapper reachable during the native call. Ownership is true, so delete frees the native
    // trace.
    this(ACMEJNI.new_Trace(name, StringMap.getCPtr(commonTags), commonTags), true);
  }

  public void AddTag(String key, String value) {
    ACMEJNI.Trace_AddTag(swigCPtr, this, key, value);
  }

  public void Instant(String name, StringMap tags, StringMap fields) {
    ACMEJNI.Trace_Instant(swigCPtr, this, name, StringMap.getCPtr(tags), tags, StringMap.getCPtr(fields), fields);
  }

  public void InstantWithError(String name, StringMap tags, StringMap fields, String errorName) {
    ACMEJNI.Trace_InstantWithError(swigCPtr, this, name, StringMap.getCPtr(tags), tags, StringMap.getCPtr(fields), fields, errorName);
  }

  public PeriodicalInstant CreatePeriodicalInstant(String name, StringMap tags, int interval, ContentCollector collector) {
    // The returned wrapper owns the new native object, so deleting or finalizing it frees that
    // object separately from this trace.
    return new PeriodicalInstant(ACMEJNI.Trace_CreatePeriodicalInstant(swigCPtr, this, name, StringMap.getCPtr(tags), tags, interval, ContentCollector.getCPtr(collector), collector), true);
  }

  public Span CreateSpan(String name, StringMap tags) {
    return new Span(ACMEJNI.Trace_CreateSpan(swigCPtr, this, name, StringMap.getCPtr(tags), tags), true);
  }

  public Span CreateSpanWithTimeout(String name, StringMap tags, int timeout) {
    return new Span(ACMEJNI.Trace_CreateSpanWithTimeout(swigCPtr, this, name, StringMap.getCPtr(tags), tags, timeout), true);
  }

}
