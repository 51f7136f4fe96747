/*
 * Wraps a native metric service. After Initialize with settings and a listener, callers start
 * traces, add tags, record instants once or periodically, and open and close spans, each keyed by
 * an int id; Termiante ends the service. Each method forwards the handle and its arguments to one
 * native call. StringMap and ContentCollector arguments pass as handles, with null as 0.
 */
package com.youdao.blitz;

public class IMetricService {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IMetricService(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMetricService obj) {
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
        ACMEJNI.delete_IMetricService(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void Initialize(Settings settings, MetricServiceListener listener) {
    ACMEJNI.IMetricService_Initialize(swigCPtr, this, Settings.getCPtr(settings), settings, MetricServiceListener.getCPtr(listener), listener);
  }

  public void Termiante() {
    ACMEJNI.IMetricService_Termiante(swigCPtr, this);
  }

  public int StartTrace(String name, StringMap tags) {
    // Returns the native int result; StopTrace and AddTraceTag take an int id.
    return ACMEJNI.IMetricService_StartTrace(swigCPtr, this, name, StringMap.getCPtr(tags), tags);
  }

  public void StopTrace(int id) {
    ACMEJNI.IMetricService_StopTrace(swigCPtr, this, id);
  }

  public void AddTraceTag(int id, String key, String value) {
    ACMEJNI.IMetricService_AddTraceTag(swigCPtr, this, id, key, value);
  }

  public void Instant(int id, String scene, StringMap tags, StringMap values) {
    ACMEJNI.IMetricService_Instant(swigCPtr, this, id, scene, StringMap.getCPtr(tags), tags, StringMap.getCPtr(values), values);
  }

  public void InstantWithError(int id, String scene, StringMap tags, StringMap values, String err) {
    // Same as Instant plus an err string, passed through unchanged.
    ACMEJNI.IMetricService_InstantWithError(swigCPtr, this, id, scene, StringMap.getCPtr(tags), tags, StringMap.getCPtr(values), values, err);
  }

  public void StartInstantPeriodically(int id, String scene, StringMap tags, int intervalMs, ContentCollector timer) {
    // timer passes both its handle and the object, so it stays reachable during the call;
    // StopInstantPeriodically takes the same id and scene.
    ACMEJNI.IMetricService_StartInstantPeriodically(swigCPtr, this, id, scene, StringMap.getCPtr(tags), tags, intervalMs, ContentCollector.getCPtr(timer), timer);
  }

  public void StopInstantPeriodically(int id, String scene) {
    ACMEJNI.IMetricService_StopInstantPeriodically(swigCPtr, this, id, scene);
  }

  public int StartSpan(int id, String scene, StringMap tags) {
    return ACMEJNI.IMetricService_StartSpan(swigCPtr, this, id, scene, StringMap.getCPtr(tags), tags);
  }

  public int StartSpanWithTimeout(int id, String scene, StringMap tags, int timeout) {
    // Same as StartSpan, with timeout passed unchanged as an int.
    return ACMEJNI.IMetricService_StartSpanWithTimeout(swigCPtr, this, id, scene, StringMap.getCPtr(tags), tags, timeout);
  }

  public void StopSpan(int id) {
    ACMEJNI.IMetricService_StopSpan(swigCPtr, this, id);
  }

  public void StopSpanWithError(int id, String err) {
    // Like StopSpan, but also passes an err string.
    ACMEJNI.IMetricService_StopSpanWithError(swigCPtr, this, id, err);
  }

}
