/*
 * Entry point to the native engine: SDK returns a wrapper for the native instance, Initialize
 * hands it a Settings object and a listener, and the service getters return ISodaService and
 * IMediaService wrappers. Every wrapper made here is built with ownership false, so its delete
 * only clears the Java pointer and never frees the engine or its services.
 */
package com.youdao.blitz;

public class RtcEngine {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected RtcEngine(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RtcEngine obj) {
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
        ACMEJNI.delete_RtcEngine(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static RtcEngine SDK() {
    long cPtr = ACMEJNI.RtcEngine_SDK();
    // A zero native pointer becomes null; otherwise each call builds a fresh Java wrapper object.
    return (cPtr == 0) ? null : new RtcEngine(cPtr, false);
  }

  public int Initialize(Settings jsonParam, RtcEngineListener listener) {
    // A null Settings or listener is passed as pointer 0, and the Java objects go along too, so
    // they stay reachable during the call.
    return ACMEJNI.RtcEngine_Initialize(swigCPtr, this, Settings.getCPtr(jsonParam), jsonParam, RtcEngineListener.getCPtr(listener), listener);
  }

  public void Terminate() {
    ACMEJNI.RtcEngine_Terminate(swigCPtr, this);
  }

  public String GetVersion() {
    return ACMEJNI.RtcEngine_GetVersion(swigCPtr, this);
  }

  public ISodaService SodaService() {
    long cPtr = ACMEJNI.RtcEngine_SodaService(swigCPtr, this);
    return (cPtr == 0) ? null : new ISodaService(cPtr, false);
  }

  public ISodaService OtherSodaService(String slot) {
    long cPtr = ACMEJNI.RtcEngine_OtherSodaService(swigCPtr, this, slot);
    return (cPtr == 0) ? null : new ISodaService(cPtr, false);
  }

  public IMediaService MediaService() {
    long cPtr = ACMEJNI.RtcEngine_MediaService(swigCPtr, this);
    return (cPtr == 0) ? null : new IMediaService(cPtr, false);
  }

}
