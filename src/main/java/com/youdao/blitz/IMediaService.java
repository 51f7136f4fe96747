/*
 * Wraps a native media service. A caller initializes it with settings and a listener, joins and
 * leaves sessions or groups, and reaches channels, the device, live, the sync channel and video
 * processors, then calls Terminate. Each method forwards the handle and its arguments to one
 * native call. Accessors build a new wrapper without ownership on each call, so two calls give
 * distinct Java objects for one native pointer. LastError turns the native int into a
 * MediaServiceError.
 */
package com.youdao.blitz;

public class IMediaService {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * No public constructor exists here, so instances wrap handles obtained elsewhere.
   */
  protected IMediaService(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMediaService obj) {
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
        ACMEJNI.delete_IMediaService(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int Initialize(Settings settings, MediaServiceListener listener) {
    // Null settings or listener pass handle 0; the Java objects travel alongside their handles, so
    // they stay reachable during the native call.
    return ACMEJNI.IMediaService_Initialize__SWIG_0(swigCPtr, this, Settings.getCPtr(settings), settings, MediaServiceListener.getCPtr(listener), listener);
  }

  public int Initialize(Settings settings, MediaServiceListener listener, Object jvm, Object android_context) {
    // This overload also passes a JVM object and an Android context to the native side as plain
    // Objects.
    return ACMEJNI.IMediaService_Initialize__SWIG_1(swigCPtr, this, Settings.getCPtr(settings), settings, MediaServiceListener.getCPtr(listener), listener, jvm, android_context);
  }

  public void Terminate() {
    ACMEJNI.IMediaService_Terminate(swigCPtr, this);
  }

  public int JoinSession(String sessionId, Settings settings) {
    return ACMEJNI.IMediaService_JoinSession(swigCPtr, this, sessionId, Settings.getCPtr(settings), settings);
  }

  public void LeaveSession() {
    ACMEJNI.IMediaService_LeaveSession(swigCPtr, this);
  }

  public int JoinGroup(String groupId, Settings settings) {
    return ACMEJNI.IMediaService_JoinGroup(swigCPtr, this, groupId, Settings.getCPtr(settings), settings);
  }

  public void LeaveGroup() {
    ACMEJNI.IMediaService_LeaveGroup(swigCPtr, this);
  }

  public MediaChannel RealtimeChannel() {
    long cPtr = ACMEJNI.IMediaService_RealtimeChannel(swigCPtr, this);
    // The wrapper does not own the channel; a native null becomes null, and the same holds for the
    // other accessors below.
    return (cPtr == 0) ? null : new MediaChannel(cPtr, false);
  }

  public MediaChannel LiveChannel() {
    long cPtr = ACMEJNI.IMediaService_LiveChannel(swigCPtr, this);
    return (cPtr == 0) ? null : new MediaChannel(cPtr, false);
  }

  public MediaChannel LightLiveChannel() {
    long cPtr = ACMEJNI.IMediaService_LightLiveChannel(swigCPtr, this);
    return (cPtr == 0) ? null : new MediaChannel(cPtr, false);
  }

  public MediaChannel GroupChannel() {
    long cPtr = ACMEJNI.IMediaService_GroupChannel(swigCPtr, this);
    return (cPtr == 0) ? null : new MediaChannel(cPtr, false);
  }

  public MediaDevice Device() {
    long cPtr = ACMEJNI.IMediaService_Device(swigCPtr, this);
    return (cPtr == 0) ? null : new MediaDevice(cPtr, false);
  }

  public MediaLive Live() {
    long cPtr = ACMEJNI.IMediaService_Live(swigCPtr, this);
    return (cPtr == 0) ? null : new MediaLive(cPtr, false);
  }

  public SyncChannel GetSyncChannel() {
    long cPtr = ACMEJNI.IMediaService_GetSyncChannel(swigCPtr, this);
    return (cPtr == 0) ? null : new SyncChannel(cPtr, false);
  }

  public MediaServiceError LastError() {
    // swigToEnum throws IllegalArgumentException if the native int matches no MediaServiceError
    // constant.
    return MediaServiceError.swigToEnum(ACMEJNI.IMediaService_LastError(swigCPtr, this));
  }

  public void ReportAction(String name, int value, String reportUri) {
    ACMEJNI.IMediaService_ReportAction(swigCPtr, this, name, value, reportUri);
  }

  public SodaVideoProccessor CreateSodaVideoProccessor(int width, int height) {
    long cPtr = ACMEJNI.IMediaService_CreateSodaVideoProccessor(swigCPtr, this, width, height);
    // The result does not own its native object, so delete on it only clears the handle;
    // DestorySodaVideoProccessor hands it back to this service.
    return (cPtr == 0) ? null : new SodaVideoProccessor(cPtr, false);
  }

  public void DestorySodaVideoProccessor(SodaVideoProccessor p) {
    // A null p passes handle 0.
    ACMEJNI.IMediaService_DestorySodaVideoProccessor(swigCPtr, this, SodaVideoProccessor.getCPtr(p), p);
  }

}
