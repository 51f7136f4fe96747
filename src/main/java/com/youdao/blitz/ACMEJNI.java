/*
 * Bridges Java to a native media, sync and metrics library over JNI, with every native entry point
 * kept as a static method of one class. Calls run both ways. Java wrappers call the native
 * methods, passing the raw native address as a long next to the wrapper object. Native code calls
 * back into Java through the static SwigDirector_ methods, which pass events on to listener and
 * callback objects. The static initializer runs swig_module_init once when the class loads, before
 * either direction is used, and a zero address stands for a null object wherever addresses cross.
 */
package com.youdao.blitz;

/**
 * Holds no state; every member is static. JNI binds each native method by the class's fully
 * qualified name plus the method name, unless the native side registers them explicitly. Moving
 * the class to another package or renaming a native therefore makes the first call fail with
 * UnsatisfiedLinkError.
 */
public class ACMEJNI {

  static {
    // Runs once, when the JVM initializes this class. Because it calls a native method, the shared
    // library must already be loaded, for example with System.loadLibrary, before any code touches
    // ACMEJNI. Otherwise initialization fails with UnsatisfiedLinkError, and later uses of the
    // class get NoClassDefFoundError.
    swig_module_init();
  }

  /**
   * Native code calls this to deliver an asynchronous int result to a Java AsyncResultHandler.
   * Under SWIG's director scheme the native side finds each SwigDirector_ method by its exact name
   * and JNI signature, so their names, static modifier and parameter types must stay unchanged. An
   * exception thrown by the handler is left pending for the native caller, not delivered to Java
   * code.
   */
  public static void SwigDirector_AsyncResultHandler_onAsyncResult(AsyncResultHandler handler, int result) {
    handler.onAsyncResult(result);
  }

  /**
   * The sync-set upcalls from here to OnForceClearResult pass names, versions and ints straight
   * through. Only those that carry a native container convert an address before calling the
   * callback.
   */
  public static void SwigDirector_SyncSetCallback_OnSetActive(SyncSetCallback callback, String name) {
    callback.OnSetActive(name);
  }

  public static void SwigDirector_SyncSetCallback_OnSetInActive(SyncSetCallback callback, String name) {
    callback.OnSetInActive(name);
  }

  public static void SwigDirector_SyncSetCallback_OnSetError(SyncSetCallback callback, String name, int error) {
    callback.OnSetError(name, error);
  }

  public static void SwigDirector_SyncSetCallback_OnSetTerminate(SyncSetCallback callback, String name) {
    callback.OnSetTerminate(name);
  }

  /**
   * Version arrives as a Java long and is passed unchanged. The second long, items, is not a
   * count: it is the native address of a string map holding the added entries.
   */
  public static void SwigDirector_SyncSetCallback_OnSetAdd(SyncSetCallback callback, String name, long version, long items) {
    // A zero address becomes null, so OnSetAdd must accept a null map. Example: items 0L gives
    // callback.OnSetAdd(name, version, null). Any other address is wrapped with the flag false,
    // which under SWIG's convention means the wrapper does not free the map; the native caller
    // keeps ownership.
    callback.OnSetAdd(name, version, items == 0L ? null : new StringMap(items, false));
  }

  /**
   * Removals carry only keys, so the payload is wrapped as a StringVector rather than a StringMap.
   * The same zero-to-null rule and non-owning wrapper apply.
   */
  public static void SwigDirector_SyncSetCallback_OnSetRemove(SyncSetCallback callback, String name, long version, long items) {
    callback.OnSetRemove(name, version, items == 0L ? null : new StringVector(items, false));
  }

  /**
   * Updates carry key/value pairs again, so this takes the same StringMap path as OnSetAdd,
   * including null for a zero address.
   */
  public static void SwigDirector_SyncSetCallback_OnSetUpdate(SyncSetCallback callback, String name, long version, long items) {
    callback.OnSetUpdate(name, version, items == 0L ? null : new StringMap(items, false));
  }

  /**
   * The three OnForce*Result upcalls carry only an int status and no set name. A callback shared
   * by several sets therefore cannot tell from the arguments alone which set a result belongs to.
   */
  public static void SwigDirector_SyncSetCallback_OnForceInsertResult(SyncSetCallback callback, int result) {
    callback.OnForceInsertResult(result);
  }

  public static void SwigDirector_SyncSetCallback_OnForceRemoveResult(SyncSetCallback callback, int result) {
    callback.OnForceRemoveResult(result);
  }

  public static void SwigDirector_SyncSetCallback_OnForceClearResult(SyncSetCallback callback, int result) {
    callback.OnForceClearResult(result);
  }

  /**
   * The list callbacks mirror the set callbacks, except that their payloads are StringVectors
   * throughout, because list entries have no keys.
   */
  public static void SwigDirector_SyncListCallback_OnListActive(SyncListCallback callback, String name) {
    callback.OnListActive(name);
  }

  public static void SwigDirector_SyncListCallback_OnListInActive(SyncListCallback callback, String name) {
    callback.OnListInActive(name);
  }

  public static void SwigDirector_SyncListCallback_OnListError(SyncListCallback callback, String name, int error) {
    callback.OnListError(name, error);
  }

  public static void SwigDirector_SyncListCallback_OnListTerminate(SyncListCallback callback, String name) {
    callback.OnListTerminate(name);
  }

  /**
   * Added list items arrive as a vector address: zero maps to null, and any other address gets a
   * non-owning wrapper, as for the set events.
   */
  public static void SwigDirector_SyncListCallback_OnListAdd(SyncListCallback callback, String name, long version, long items) {
    callback.OnListAdd(name, version, items == 0L ? null : new StringVector(items, false));
  }

  /**
   * Unlike the other change events, a list removal carries a plain int position instead of a
   * container. Nothing is wrapped here, so there is no null case, and version is still passed as a
   * long.
   */
  public static void SwigDirector_SyncListCallback_OnListRemove(SyncListCallback callback, String name, long version, int index) {
    callback.OnListRemove(name, version, index);
  }

  /**
   * Updated list items follow the OnListAdd path: a vector address becomes null when zero and a
   * non-owning StringVector otherwise.
   */
  public static void SwigDirector_SyncListCallback_OnListUpdate(SyncListCallback callback, String name, long version, long items) {
    callback.OnListUpdate(name, version, items == 0L ? null : new StringVector(items, false));
  }

  /**
   * Channel activation carries no arguments. The inactive and error upcalls below pass the int
   * error through untouched, so its meaning is whatever the native side assigns.
   */
  public static void SwigDirector_SyncChannelListener_OnChannelActive(SyncChannelListener listener) {
    listener.OnChannelActive();
  }

  public static void SwigDirector_SyncChannelListener_OnChannelInactive(SyncChannelListener listener, int error) {
    listener.OnChannelInactive(error);
  }

  public static void SwigDirector_SyncChannelListener_OnChannelError(SyncChannelListener listener, int error) {
    listener.OnChannelError(error);
  }

  /**
   * The SodaServiceListener upcalls have the same shape as the channel ones: no argument on
   * activation and a raw int error for inactive and error.
   */
  public static void SwigDirector_SodaServiceListener_OnSodaServiceActive(SodaServiceListener listener) {
    listener.OnSodaServiceActive();
  }

  public static void SwigDirector_SodaServiceListener_OnSodaServiceInActive(SodaServiceListener listener, int error) {
    listener.OnSodaServiceInActive(error);
  }

  public static void SwigDirector_SodaServiceListener_OnSodaServiceError(SodaServiceListener listener, int error) {
    listener.OnSodaServiceError(error);
  }

  /**
   * Session states arrive as native ints and are converted on the Java side. Both swigToEnum calls
   * run before the listener is entered, so if a conversion throws, the listener never sees the
   * event and the exception is left pending for the native caller.
   */
  public static void SwigDirector_MediaServiceListener_OnSessionStateChanged(MediaServiceListener listener, String sessionId, int oldState, int newState) {
    listener.OnSessionStateChanged(sessionId, MediaSessionState.swigToEnum(oldState), MediaSessionState.swigToEnum(newState));
  }

  /**
   * Group state changes use GroupState instead of MediaSessionState, but otherwise follow the same
   * convert-then-call order as the session upcall.
   */
  public static void SwigDirector_MediaServiceListener_OnGroupStateChanged(MediaServiceListener listener, String group, int oldState, int newState) {
    listener.OnGroupStateChanged(group, GroupState.swigToEnum(oldState), GroupState.swigToEnum(newState));
  }

  /**
   * Stats come by address. A zero address gives null; any other gives a NetworkStats wrapper whose
   * fields are reached through the NetworkStats_*_get and _set natives below, each of which takes
   * the same address.
   */
  public static void SwigDirector_MediaServiceListener_OnNetworkStats(MediaServiceListener listener, long stats) {
    listener.OnNetworkStats(stats == 0L ? null : new NetworkStats(stats, false));
  }

  /**
   * The alternate server list is delivered as a StringVector address, converted with the same
   * zero-to-null rule.
   */
  public static void SwigDirector_MediaServiceListener_OnAlternateServerAvailable(MediaServiceListener listener, long servers) {
    listener.OnAlternateServerAvailable(servers == 0L ? null : new StringVector(servers, false));
  }

  /**
   * Each call creates a new non-owning VideoFrame wrapper around the native frame address, so the
   * frame's memory stays under native control. A zero address reaches the processor as null.
   */
  public static void SwigDirector_VideoFrameProcessor_OnVideoFrame(VideoFrameProcessor processor, long frame) {
    processor.OnVideoFrame(frame == 0L ? null : new VideoFrame(frame, false));
  }

  /**
   * Audio frames take the same path as video frames: a zero address becomes null, and any other
   * address becomes a non-owning AudioFrame wrapper.
   */
  public static void SwigDirector_AudioFrameProcessor_OnAudioFrame(AudioFrameProcessor processor, long frame) {
    processor.OnAudioFrame(frame == 0L ? null : new AudioFrame(frame, false));
  }

  /**
   * Combines both kinds of conversion. The int stream becomes a StreamType constant, the id list
   * address becomes a non-owning StringVector or null, and clientId is passed as a raw int.
   */
  public static void SwigDirector_MediaChannelListener_OnStreamAdd(MediaChannelListener listener, String uid, int stream, int clientId, long streamIds) {
    listener.OnStreamAdd(uid, StreamType.swigToEnum(stream), clientId, streamIds == 0L ? null : new StringVector(streamIds, false));
  }

  /**
   * Stream removal converts only the stream type; no id list accompanies it.
   */
  public static void SwigDirector_MediaChannelListener_OnStreamRemove(MediaChannelListener listener, String uid, int stream, int clientId) {
    listener.OnStreamRemove(uid, StreamType.swigToEnum(stream), clientId);
  }

  /**
   * The int event is turned into an AudioEvent before the call, so a value swigToEnum rejects
   * stops the event here.
   */
  public static void SwigDirector_MediaChannelListener_OnAudioEvent(MediaChannelListener listener, String uid, int event) {
    listener.OnAudioEvent(uid, AudioEvent.swigToEnum(event));
  }

  public static void SwigDirector_MediaChannelListener_OnVideoEvent(MediaChannelListener listener, String uid, int event) {
    listener.OnVideoEvent(uid, VideoEvent.swigToEnum(event));
  }

  public static void SwigDirector_MediaChannelListener_OnAudioLevelChanged(MediaChannelListener listener, String uid, int level) {
    listener.OnAudioLevelChanged(uid, level);
  }

  /**
   * OnVideoSizeFirst and OnVideoSizeChanged share the (uid, width, height) shape. The sizes are
   * raw ints with no check here, so zero or negative values reach the listener as given.
   */
  public static void SwigDirector_MediaChannelListener_OnVideoSizeFirst(MediaChannelListener listener, String uid, int width, int height) {
    listener.OnVideoSizeFirst(uid, width, height);
  }

  public static void SwigDirector_MediaChannelListener_OnVideoSizeChanged(MediaChannelListener listener, String uid, int width, int height) {
    listener.OnVideoSizeChanged(uid, width, height);
  }

  /**
   * Both level and levelIds arrive as strings and are passed on without parsing.
   */
  public static void SwigDirector_MediaChannelListener_OnVideoLevelChanged(MediaChannelListener listener, String uid, String level, String levelIds) {
    listener.OnVideoLevelChanged(uid, level, levelIds);
  }

  /**
   * Audio file playback results are reported by the file path string, with an int error for
   * failures and no error value on completion.
   */
  public static void SwigDirector_MediaChannelListener_OnAudioFilePlayError(MediaChannelListener listener, String filePath, int error) {
    listener.OnAudioFilePlayError(filePath, error);
  }

  public static void SwigDirector_MediaChannelListener_OnAudioFilePlayCompleted(MediaChannelListener listener, String filePath) {
    listener.OnAudioFilePlayCompleted(filePath);
  }

  /**
   * MediaLiveListener events carry no uid, unlike the MediaChannelListener methods of the same
   * names, yet they use the same VideoEvent and AudioEvent conversions.
   */
  public static void SwigDirector_MediaLiveListener_OnVideoEvent(MediaLiveListener listener, int event) {
    listener.OnVideoEvent(VideoEvent.swigToEnum(event));
  }

  public static void SwigDirector_MediaLiveListener_OnAudioEvent(MediaLiveListener listener, int event) {
    listener.OnAudioEvent(AudioEvent.swigToEnum(event));
  }

  /**
   * change_ownership switches which side keeps the Java director object alive. In SWIG's director
   * scheme, take true makes the native director hold a weak global reference, so Java controls
   * lifetime; false makes it hold a strong one. The Java object comes first in these natives,
   * unlike the method natives, where cPtr leads.
   */
  public static final native void AsyncResultHandler_change_ownership(AsyncResultHandler obj, long cPtr, boolean take);
  /**
   * director_connect binds a native director to its Java object so that later virtual calls reach
   * the Java overrides. mem_own records whether Java owns the native memory. weak_global chooses a
   * weak or strong global reference; a weak one lets the Java object be collected while native
   * code still holds the director.
   */
  public static final native void AsyncResultHandler_director_connect(AsyncResultHandler obj, long cPtr, boolean mem_own, boolean weak_global);
  /**
   * Instance natives take the native address first and the Java wrapper second. The wrapper
   * argument keeps the proxy reachable for the length of the call, so the garbage collector cannot
   * finalize it and free the native object while the call runs.
   */
  public static final native void AsyncResultHandler_onAsyncResult(long cPtr, AsyncResultHandler obj, int result);
  /**
   * The plain form dispatches virtually and may come back into Java through the director. The
   * SwigExplicit form calls the native base implementation directly; a Java subclass that does not
   * override the method uses it, so the call does not bounce back into the same Java method and
   * recurse.
   */
  public static final native void AsyncResultHandler_onAsyncResultSwigExplicitAsyncResultHandler(long cPtr, AsyncResultHandler obj, int result);
  /**
   * Object parameters come in pairs: a raw address (frame) followed by its wrapper (frame_). The
   * native code uses the address, and the wrapper is passed only to stay reachable, so both must
   * refer to the same object.
   */
  public static final native void AudioFrameProcessor_OnAudioFrame(long cPtr, AudioFrameProcessor obj, long frame, AudioFrame frame_);
  public static final native void AudioFrameProcessor_OnAudioFrameSwigExplicitAudioFrameProcessor(long cPtr, AudioFrameProcessor obj, long frame, AudioFrame frame_);
  public static final native void AudioFrameProcessor_change_ownership(AudioFrameProcessor obj, long cPtr, boolean take);
  public static final native void AudioFrameProcessor_director_connect(AudioFrameProcessor obj, long cPtr, boolean mem_own, boolean weak_global);
  /**
   * Struct fields come as _get/_set pairs that read or write native memory at cPtr. A setter
   * called through one wrapper is therefore visible through any other wrapper holding the same
   * address.
   */
  public static final native int AudioFrame_channels_get(long cPtr, AudioFrame obj);
  public static final native void AudioFrame_channels_set(long cPtr, AudioFrame obj, int value);
  /**
   * The audio sample buffer is exposed only as a native address, a long, not as a Java array. The
   * setter likewise stores an address, and the memory it names must outlive the frame's use.
   */
  public static final native long AudioFrame_data_get(long cPtr, AudioFrame obj);
  public static final native void AudioFrame_data_set(long cPtr, AudioFrame obj, long value);
  public static final native int AudioFrame_freq_get(long cPtr, AudioFrame obj);
  public static final native void AudioFrame_freq_set(long cPtr, AudioFrame obj, int value);
  public static final native int AudioFrame_size_get(long cPtr, AudioFrame obj);
  public static final native void AudioFrame_size_set(long cPtr, AudioFrame obj, int value);
  /**
   * The argument-less _get natives, such as this one, the E_* values, the *Source values and
   * kVideoRotation_*, read a constant from the native library at call time. Java code therefore
   * uses the native values instead of copies of the numbers kept in Java.
   */
  public static final native int AudioStream_get();
  /**
   * Add takes the element as an address plus a wrapper. Get returns only a bare address, which the
   * Java list class has to wrap, and Size returns the int count that bounds the indexes passed to
   * Get.
   */
  public static final native void CameraList_Add(long cPtr, CameraList obj, long idxcamera, Camera camera);
  public static final native long CameraList_Get(long cPtr, CameraList obj, int index);
  public static final native int CameraList_Size(long cPtr, CameraList obj);
  public static final native int CameraSource_get();
  /**
   * Camera fields are plain accessors: guid and name cross as Java strings and index as an int.
   */
  public static final native String Camera_guid_get(long cPtr, Camera obj);
  public static final native void Camera_guid_set(long cPtr, Camera obj, String value);
  public static final native int Camera_index_get(long cPtr, Camera obj);
  public static final native void Camera_index_set(long cPtr, Camera obj, int value);
  public static final native String Camera_name_get(long cPtr, Camera obj);
  public static final native void Camera_name_set(long cPtr, Camera obj, String value);
  /**
   * Collect receives its StringMap as an address plus a wrapper, the same pairing every object
   * argument in this class uses.
   */
  public static final native void ContentCollector_Collect(long cPtr, ContentCollector obj, long extra, StringMap extra_);
  public static final native int E_Auth_get();
  public static final native int E_Device_get();
  public static final native int E_Forbid_get();
  public static final native int E_Kicked_get();
  public static final native int E_Network_get();
  public static final native int E_NoServer_get();
  public static final native int E_None_get();
  public static final native int E_Server_get();
  public static final native int E_Unknow_get();
  public static final native int ExternalAudioSource_get();
  public static final native int ExternalVideoSource_get();
  public static final native int FailToStartAudioStream_get();
  public static final native int FailToStartVideoStream_get();
  public static final native int FirstImage_get();
  public static final native int FirstVoice_get();
  public static final native int GroupInit_get();
  /**
   * The create call returns a processor as a bare address built from the int src and dst. The
   * destroy call, spelled Destory as the native symbol requires, takes it back as an address plus
   * a wrapper.
   */
  public static final native long IMediaService_CreateSodaVideoProccessor(long cPtr, IMediaService obj, int src, int dst);
  public static final native void IMediaService_DestorySodaVideoProccessor(long cPtr, IMediaService obj, long sodaVideoProccessor, SodaVideoProccessor sodaVideoProccessor_);
  /**
   * Device, GetSyncChannel, GroupChannel, Live, LiveChannel, LightLiveChannel and RealtimeChannel
   * return bare addresses of objects reached through the service. The Java side must wrap them,
   * and no ownership is transferred by these natives.
   */
  public static final native long IMediaService_Device(long cPtr, IMediaService obj);
  public static final native long IMediaService_GetSyncChannel(long cPtr, IMediaService obj);
  public static final native long IMediaService_GroupChannel(long cPtr, IMediaService obj);
  /**
   * SWIG marks overloads with __SWIG_n suffixes, and the Java wrapper picks one by the arguments
   * it receives. The second Initialize adds two Object arguments that reach native code as plain
   * jobject references, so the compiler checks nothing about their types.
   */
  public static final native int IMediaService_Initialize__SWIG_0(long cPtr, IMediaService obj, long settings, Settings settings_, long listener, MediaServiceListener listener_);
  public static final native int IMediaService_Initialize__SWIG_1(long cPtr, IMediaService obj, long settings, Settings settings_, long listener, MediaServiceListener listener_, Object extra1, Object extra2);
  public static final native int IMediaService_JoinGroup(long cPtr, IMediaService obj, String initialGroup, long settings, Settings settings_);
  public static final native int IMediaService_JoinSession(long cPtr, IMediaService obj, String sessionId, long settings, Settings settings_);
  /**
   * Returns the last error as a raw int. The other service calls that return an int hand back
   * their status directly, so LastError is the route for failures from the void calls such as
   * LeaveGroup.
   */
  public static final native int IMediaService_LastError(long cPtr, IMediaService obj);
  public static final native void IMediaService_LeaveGroup(long cPtr, IMediaService obj);
  public static final native void IMediaService_LeaveSession(long cPtr, IMediaService obj);
  public static final native long IMediaService_LightLiveChannel(long cPtr, IMediaService obj);
  public static final native long IMediaService_Live(long cPtr, IMediaService obj);
  public static final native long IMediaService_LiveChannel(long cPtr, IMediaService obj);
  public static final native long IMediaService_RealtimeChannel(long cPtr, IMediaService obj);
  /**
   * Reports an action with a string name, an int status and a string reason, all passed unchanged.
   */
  public static final native void IMediaService_ReportAction(long cPtr, IMediaService obj, String action, int status, String reason);
  public static final native void IMediaService_Terminate(long cPtr, IMediaService obj);
  /**
   * Metric calls identify a span by an int id. StartSpan, StartSpanWithTimeout and StartTrace
   * return such ids, and the stop, tag and instant calls take them back, so an id has to be kept
   * from its start call to its stop.
   */
  public static final native void IMetricService_AddTraceTag(long cPtr, IMetricService obj, int spanId, String key, String value);
  public static final native void IMetricService_Initialize(long cPtr, IMetricService obj, long settings, Settings settings_, long listener, MetricServiceListener listener_);
  /**
   * Both maps cross as an address plus a wrapper. The two Instant forms differ only in the
   * trailing error string.
   */
  public static final native void IMetricService_Instant(long cPtr, IMetricService obj, int spanId, String type, long annotationsMap, StringMap annotationsMap_, long tagsMap, StringMap tagsMap_);
  public static final native void IMetricService_InstantWithError(long cPtr, IMetricService obj, int spanId, String type, long annotationsMap, StringMap annotationsMap_, long tagsMap, StringMap tagsMap_, String error);
  /**
   * StartInstantPeriodically takes a period in milliseconds (timesInMS) and a ContentCollector.
   * StopInstantPeriodically is keyed by both spanId and type, so the same pair given at start must
   * be given again to stop it.
   */
  public static final native void IMetricService_StartInstantPeriodically(long cPtr, IMetricService obj, int spanId, String type, long annotationsMap, StringMap annotationsMap_, int timesInMS, long collector, ContentCollector collector_);
  public static final native int IMetricService_StartSpan(long cPtr, IMetricService obj, int spanId, String type, long annotationsMap, StringMap annotationsMap_);
  /**
   * Units differ between these calls: this timeout is in seconds, while the periodic interval
   * above is in milliseconds. Passing 5000 here means 5000 seconds, not five.
   */
  public static final native int IMetricService_StartSpanWithTimeout(long cPtr, IMetricService obj, int spanId, String type, long annotationsMap, StringMap annotationsMap_, int timeoutInSeconds);
  public static final native int IMetricService_StartTrace(long cPtr, IMetricService obj, String type, long tagsMap, StringMap tagsMap_);
  public static final native void IMetricService_StopInstantPeriodically(long cPtr, IMetricService obj, int spanId, String type);
  public static final native void IMetricService_StopSpan(long cPtr, IMetricService obj, int spanId);
  public static final native void IMetricService_StopSpanWithError(long cPtr, IMetricService obj, int spanId, String error);
  public static final native void IMetricService_StopTrace(long cPtr, IMetricService obj, int spanId);
  /**
   * The spelling Termiante is part of the native symbol name and must match it exactly for JNI to
   * link.
   */
  public static final native void IMetricService_Termiante(long cPtr, IMetricService obj);
  /**
   * Looks up a string property by key; defaultValue is what the native side is handed for a
   * missing key, and the result comes back as a Java string.
   */
  public static final native String ISodaService_GetProperty(long cPtr, ISodaService obj, String key, String defaultValue);
  /**
   * Both sync channel getters return bare addresses. The session variant takes serviceId and
   * sessionId; the service variant takes only sessionId.
   */
  public static final native long ISodaService_GetSyncServiceChannel(long cPtr, ISodaService obj, String sessionId);
  public static final native long ISodaService_GetSyncSessionChannel(long cPtr, ISodaService obj, String serviceId, String sessionId);
  /**
   * Service initialization takes Settings and a SodaServiceListener, each as an address plus a
   * wrapper, and returns an int status.
   */
  public static final native int ISodaService_Initialize(long cPtr, ISodaService obj, long settings, Settings settings_, long listener, SodaServiceListener listener_);
  public static final native long ISodaService_MetricService(long cPtr, ISodaService obj);
  public static final native void ISodaService_Terminate(long cPtr, ISodaService obj);
  public static final native int Init_get();
  /**
   * MediaChannelListener natives come in plain and SwigExplicit pairs for each upcall above; the
   * Java listener's default method bodies call the explicit form.
   */
  public static final native void MediaChannelListener_OnAudioEvent(long cPtr, MediaChannelListener obj, String uid, int event);
  public static final native void MediaChannelListener_OnAudioEventSwigExplicitMediaChannelListener(long cPtr, MediaChannelListener obj, String uid, int event);
  public static final native void MediaChannelListener_OnAudioFilePlayCompleted(long cPtr, MediaChannelListener obj, String filePath);
  public static final native void MediaChannelListener_OnAudioFilePlayCompletedSwigExplicitMediaChannelListener(long cPtr, MediaChannelListener obj, String filePath);
  public static final native void MediaChannelListener_OnAudioFilePlayError(long cPtr, MediaChannelListener obj, String filePath, int error);
  public static final native void MediaChannelListener_OnAudioFilePlayErrorSwigExplicitMediaChannelListener(long cPtr, MediaChannelListener obj, String filePath, int error);
  public static final native void MediaChannelListener_OnAudioLevelChanged(long cPtr, MediaChannelListener obj, String uid, int level);
  public static final native void MediaChannelListener_OnAudioLevelChangedSwigExplicitMediaChannelListener(long cPtr, MediaChannelListener obj, String uid, int level);
  public static final native void MediaChannelListener_OnStreamAdd(long cPtr, MediaChannelListener obj, String uid, int stream, int clientId, long streamIds, StringVector streamIds_);
  public static final native void MediaChannelListener_OnStreamAddSwigExplicitMediaChannelListener(long cPtr, MediaChannelListener obj, String uid, int stream, int clientId, long streamIds, StringVector streamIds_);
  public static final native void MediaChannelListener_OnStreamRemove(long cPtr, MediaChannelListener obj, String uid, int stream, int clientId);
  public static final native void MediaChannelListener_OnStreamRemoveSwigExplicitMediaChannelListener(long cPtr, MediaChannelListener obj, String uid, int stream, int clientId);
  public static final native void MediaChannelListener_OnVideoEvent(long cPtr, MediaChannelListener obj, String uid, int event);
  public static final native void MediaChannelListener_OnVideoEventSwigExplicitMediaChannelListener(long cPtr, MediaChannelListener obj, String uid, int event);
  public static final native void MediaChannelListener_OnVideoLevelChanged(long cPtr, MediaChannelListener obj, String uid, String level, String levelIds);
  public static final native void MediaChannelListener_OnVideoLevelChangedSwigExplicitMediaChannelListener(long cPtr, MediaChannelListener obj, String uid, String level, String levelIds);
  public static final native void MediaChannelListener_OnVideoSizeChanged(long cPtr, MediaChannelListener obj, String uid, int width, int height);
  public static final native void MediaChannelListener_OnVideoSizeChangedSwigExplicitMediaChannelListener(long cPtr, MediaChannelListener obj, String uid, int width, int height);
  public static final native void MediaChannelListener_OnVideoSizeFirst(long cPtr, MediaChannelListener obj, String uid, int width, int height);
  public static final native void MediaChannelListener_OnVideoSizeFirstSwigExplicitMediaChannelListener(long cPtr, MediaChannelListener obj, String uid, int width, int height);
  public static final native void MediaChannelListener_change_ownership(MediaChannelListener obj, long cPtr, boolean take);
  public static final native void MediaChannelListener_director_connect(MediaChannelListener obj, long cPtr, boolean mem_own, boolean weak_global);
  /**
   * Processors are registered under a string tag, and RemoveAudioProcessor and
   * RemoveVideoProcessor take only that tag, so the tag is the handle for removal. The processor
   * itself crosses as an address plus a wrapper.
   */
  public static final native int MediaChannel_AddAudioProcessor(long cPtr, MediaChannel obj, String tag, long processor, AudioFrameProcessor processor_);
  public static final native int MediaChannel_AddVideoProcessor(long cPtr, MediaChannel obj, String tag, long processor, VideoFrameProcessor processor_);
  public static final native int MediaChannel_ChangeAudioSource(long cPtr, MediaChannel obj, int channelSource);
  /**
   * ChangeVideoSource and PublishVideo each have two overloads: __SWIG_0 takes only the source
   * int, and __SWIG_1 adds a deviceId string.
   */
  public static final native int MediaChannel_ChangeVideoSource__SWIG_0(long cPtr, MediaChannel obj, int source);
  public static final native int MediaChannel_ChangeVideoSource__SWIG_1(long cPtr, MediaChannel obj, int channelSource, String deviceId);
  public static final native int MediaChannel_DeliverAudioFrame(long cPtr, MediaChannel obj, long frame, AudioFrame frame_);
  public static final native int MediaChannel_DeliverVideoFrame__SWIG_0(long cPtr, MediaChannel obj, long frame, VideoFrame frame_);
  /**
   * The extended DeliverVideoFrame overload adds channelSource, degrade, blockFactor and quality
   * as plain ints, passed unchanged. The __SWIG_0 form sends only the frame.
   */
  public static final native int MediaChannel_DeliverVideoFrame__SWIG_1(long cPtr, MediaChannel obj, long videoFrame, VideoFrame videoFrame_, int channelSource, int degrade, int blockFactor, int quality);
  public static final native int MediaChannel_Initialize(long cPtr, MediaChannel obj, long settings, Settings settings_, long listener, MediaChannelListener listener_);
  public static final native int MediaChannel_MixOutput(long cPtr, MediaChannel obj, boolean bMixOutput);
  public static final native int MediaChannel_MuteAudio(long cPtr, MediaChannel obj, boolean mute);
  public static final native int MediaChannel_MuteOtherAudio(long cPtr, MediaChannel obj, String uid, boolean mute);
  /**
   * PauseRender and PauseUser return nothing, unlike PauseVideo and MuteAudio, which return an int
   * status.
   */
  public static final native void MediaChannel_PauseRender(long cPtr, MediaChannel obj, String uid, boolean bPause);
  public static final native void MediaChannel_PauseUser(long cPtr, MediaChannel obj, String uid, boolean bPause);
  public static final native int MediaChannel_PauseVideo(long cPtr, MediaChannel obj, boolean pause);
  public static final native int MediaChannel_PublishAudio(long cPtr, MediaChannel obj, int channelSource);
  public static final native int MediaChannel_PublishVideo__SWIG_0(long cPtr, MediaChannel obj, int channelSource);
  public static final native int MediaChannel_PublishVideo__SWIG_1(long cPtr, MediaChannel obj, int channelSource, String deviceId);
  public static final native void MediaChannel_ReConfigVideo(long cPtr, MediaChannel obj, long settings, Settings settings_);
  public static final native void MediaChannel_RemoveAudioProcessor(long cPtr, MediaChannel obj, String tag);
  public static final native void MediaChannel_RemoveVideoProcessor(long cPtr, MediaChannel obj, String tag);
  public static final native void MediaChannel_RtcEnableLiveAudio(long cPtr, MediaChannel obj, boolean enable);
  /**
   * Volume crosses as a Java float and reaches native code as a C float.
   */
  public static final native void MediaChannel_SetPlayAudioFileVolume(long cPtr, MediaChannel obj, float fVolume);
  /**
   * The cropping rectangle is given as ints x, y, width and height for one uid, with no range
   * check on the Java side of this call.
   */
  public static final native int MediaChannel_SetRenderCropping(long cPtr, MediaChannel obj, String uid, int x, int y, int width, int height);
  public static final native int MediaChannel_StartPlayAudioFile(long cPtr, MediaChannel obj, String filePath, boolean grap, boolean loop);
  public static final native int MediaChannel_StartPlayout(long cPtr, MediaChannel obj, String uid);
  /**
   * Render surfaces are typed as plain Object and reach native code as a jobject. Java checks
   * nothing about their type, so a wrong kind of object is detected, if at all, only in native
   * code.
   */
  public static final native int MediaChannel_StartRender(long cPtr, MediaChannel obj, String uid, Object surface);
  public static final native int MediaChannel_StartRenderWithSetting(long cPtr, MediaChannel obj, String uid, Object surface, long settings, Settings settings_);
  public static final native void MediaChannel_StopPlayAudioFile(long cPtr, MediaChannel obj);
  public static final native void MediaChannel_StopPlayout(long cPtr, MediaChannel obj, String uid);
  public static final native void MediaChannel_StopRender(long cPtr, MediaChannel obj, String uid);
  public static final native void MediaChannel_Terminate(long cPtr, MediaChannel obj);
  public static final native void MediaChannel_UnPublishAudio(long cPtr, MediaChannel obj);
  public static final native void MediaChannel_UnPublishVideo(long cPtr, MediaChannel obj);
  public static final native int MediaChannel_UpdateRenderSetting(long cPtr, MediaChannel obj, String uid, Object surface, long settings, Settings settings_);
  /**
   * Cameras, Microphones, Speakers, Screens and Windows return bare addresses of device
   * collections that the Java side wraps.
   */
  public static final native long MediaDevice_Cameras(long cPtr, MediaDevice obj);
  public static final native void MediaDevice_CloseAllDevice(long cPtr, MediaDevice obj);
  public static final native void MediaDevice_CloseCamera__SWIG_0(long cPtr, MediaDevice obj);
  public static final native void MediaDevice_CloseCamera__SWIG_1(long cPtr, MediaDevice obj, String device);
  public static final native void MediaDevice_DisableYoudaoNS(long cPtr, MediaDevice obj);
  public static final native int MediaDevice_EnableYoudaoNS(long cPtr, MediaDevice obj, String ext);
  /**
   * GetCurrentAudioLevel has an overload with the bReceiverLevel flag (__SWIG_0) and one without
   * it (__SWIG_1).
   */
  public static final native int MediaDevice_GetCurrentAudioLevel__SWIG_0(long cPtr, MediaDevice obj, boolean bReceiverLevel);
  public static final native int MediaDevice_GetCurrentAudioLevel__SWIG_1(long cPtr, MediaDevice obj);
  public static final native int MediaDevice_GetMicrophoneVolume(long cPtr, MediaDevice obj);
  public static final native int MediaDevice_GetSpeakerVolume(long cPtr, MediaDevice obj);
  public static final native int MediaDevice_GetSystemSpeakerVolume(long cPtr, MediaDevice obj);
  public static final native long MediaDevice_Microphones(long cPtr, MediaDevice obj);
  public static final native int MediaDevice_MuteMicrophone(long cPtr, MediaDevice obj, boolean bMute);
  public static final native int MediaDevice_MuteSpeaker(long cPtr, MediaDevice obj, boolean bMute);
  /**
   * OpenCameraAsync returns nothing directly; its int result reaches the AsyncResultHandler
   * through the SwigDirector_AsyncResultHandler_onAsyncResult upcall at the top of this class. The
   * OpenCamera overloads return their int straight away, by index or by device string.
   */
  public static final native void MediaDevice_OpenCameraAsync(long cPtr, MediaDevice obj, int index, long res, AsyncResultHandler res_);
  public static final native int MediaDevice_OpenCamera__SWIG_0(long cPtr, MediaDevice obj, int nIndex);
  public static final native int MediaDevice_OpenCamera__SWIG_1(long cPtr, MediaDevice obj, String device);
  public static final native int MediaDevice_PauseCamera(long cPtr, MediaDevice obj, boolean bPause);
  public static final native void MediaDevice_ScaleMicrophone(long cPtr, MediaDevice obj, float scale);
  public static final native void MediaDevice_ScaleSpeaker(long cPtr, MediaDevice obj, float scale);
  public static final native long MediaDevice_Screens(long cPtr, MediaDevice obj);
  public static final native int MediaDevice_SetCameraRotation(long cPtr, MediaDevice obj, int rotation);
  /**
   * The camera processor overloads differ by an optional device string. Screen and window capture
   * processors are set by separate natives that return nothing.
   */
  public static final native int MediaDevice_SetCameraVideoProcessor__SWIG_0(long cPtr, MediaDevice obj, long processor, VideoFrameProcessor processor_);
  public static final native int MediaDevice_SetCameraVideoProcessor__SWIG_1(long cPtr, MediaDevice obj, long processor, VideoFrameProcessor processor_, String device);
  public static final native int MediaDevice_SetLoudSpeakerStatus(long cPtr, MediaDevice obj, boolean enableSpeaker);
  public static final native int MediaDevice_SetMicrophone(long cPtr, MediaDevice obj, int nSel);
  public static final native int MediaDevice_SetMicrophoneEnhanceLevel(long cPtr, MediaDevice obj, int level);
  public static final native int MediaDevice_SetMicrophoneVolume(long cPtr, MediaDevice obj, int volume);
  public static final native void MediaDevice_SetScreenCaptureProcessor(long cPtr, MediaDevice obj, long processor, VideoFrameProcessor processor_);
  public static final native int MediaDevice_SetSpeaker(long cPtr, MediaDevice obj, int nSel);
  public static final native int MediaDevice_SetSpeakerVolume(long cPtr, MediaDevice obj, int volume);
  public static final native int MediaDevice_SetSystemSpeakerVolume(long cPtr, MediaDevice obj, int volume);
  public static final native void MediaDevice_SetWindowCaptureProcessor(long cPtr, MediaDevice obj, long processor, VideoFrameProcessor processor_);
  public static final native long MediaDevice_Speakers(long cPtr, MediaDevice obj);
  /**
   * Screen and window capture take the target as an address plus a wrapper, with the address
   * parameter named idxscreen or idxwindow. Each has a matching parameterless Stop native.
   */
  public static final native int MediaDevice_StartCaptureScreen(long cPtr, MediaDevice obj, long idxscreen, Screen screen);
  public static final native int MediaDevice_StartCaptureWindow(long cPtr, MediaDevice obj, long idxwindow, Window window);
  public static final native int MediaDevice_StartMicrophoneTest(long cPtr, MediaDevice obj);
  public static final native int MediaDevice_StartPreview__SWIG_0(long cPtr, MediaDevice obj, Object surface);
  public static final native int MediaDevice_StartPreview__SWIG_1(long cPtr, MediaDevice obj, Object surface, String deviceId);
  /**
   * StartSpeakerTest has four overloads covering an optional result handler and an optional
   * volume: __SWIG_0 has volume only, __SWIG_1 neither, __SWIG_2 both and __SWIG_3 the handler
   * only.
   */
  public static final native int MediaDevice_StartSpeakerTest__SWIG_0(long cPtr, MediaDevice obj, String audioFile, float volume);
  public static final native int MediaDevice_StartSpeakerTest__SWIG_1(long cPtr, MediaDevice obj, String audioFile);
  public static final native int MediaDevice_StartSpeakerTest__SWIG_2(long cPtr, MediaDevice obj, String audioFile, long result, AsyncResultHandler result_, float volume);
  public static final native int MediaDevice_StartSpeakerTest__SWIG_3(long cPtr, MediaDevice obj, String audioFile, long result, AsyncResultHandler result_);
  public static final native void MediaDevice_StopCaptureScreen(long cPtr, MediaDevice obj);
  public static final native void MediaDevice_StopCaptureWindow(long cPtr, MediaDevice obj);
  public static final native void MediaDevice_StopMicrophoneTest(long cPtr, MediaDevice obj);
  /**
   * StopPreview mirrors StartPreview: __SWIG_0 has no device and __SWIG_1 takes a deviceId.
   */
  public static final native void MediaDevice_StopPreview__SWIG_0(long cPtr, MediaDevice obj);
  public static final native void MediaDevice_StopPreview__SWIG_1(long cPtr, MediaDevice obj, String deviceId);
  public static final native void MediaDevice_StopSpeakerTest(long cPtr, MediaDevice obj);
  public static final native long MediaDevice_Windows(long cPtr, MediaDevice obj);
  /**
   * MediaLiveListener natives pair plain and explicit forms as for the other listeners, taking
   * only the event int.
   */
  public static final native void MediaLiveListener_OnAudioEvent(long cPtr, MediaLiveListener obj, int event);
  public static final native void MediaLiveListener_OnAudioEventSwigExplicitMediaLiveListener(long cPtr, MediaLiveListener obj, int event);
  public static final native void MediaLiveListener_OnVideoEvent(long cPtr, MediaLiveListener obj, int event);
  public static final native void MediaLiveListener_OnVideoEventSwigExplicitMediaLiveListener(long cPtr, MediaLiveListener obj, int event);
  public static final native void MediaLiveListener_change_ownership(MediaLiveListener obj, long cPtr, boolean take);
  public static final native void MediaLiveListener_director_connect(MediaLiveListener obj, long cPtr, boolean mem_own, boolean weak_global);
  /**
   * MediaLive takes Settings at initialization, a url string to start and a surface Object to
   * render; the stop and terminate calls take no arguments.
   */
  public static final native int MediaLive_Initialize(long cPtr, MediaLive obj, long settings, Settings settings_);
  public static final native int MediaLive_StartLive(long cPtr, MediaLive obj, String url);
  public static final native int MediaLive_StartRender(long cPtr, MediaLive obj, Object surface);
  public static final native void MediaLive_StopLive(long cPtr, MediaLive obj);
  public static final native void MediaLive_StopRender(long cPtr, MediaLive obj);
  public static final native void MediaLive_Terminate(long cPtr, MediaLive obj);
  /**
   * MediaServiceListener natives carry states as ints and stats and server lists as an address
   * plus a wrapper, the reverse of the conversions the upcalls perform.
   */
  public static final native void MediaServiceListener_OnAlternateServerAvailable(long cPtr, MediaServiceListener obj, long servers, StringVector servers_);
  public static final native void MediaServiceListener_OnAlternateServerAvailableSwigExplicitMediaServiceListener(long cPtr, MediaServiceListener obj, long servers, StringVector servers_);
  public static final native void MediaServiceListener_OnGroupStateChanged(long cPtr, MediaServiceListener obj, String group, int oldState, int newState);
  public static final native void MediaServiceListener_OnGroupStateChangedSwigExplicitMediaServiceListener(long cPtr, MediaServiceListener obj, String group, int oldState, int newState);
  public static final native void MediaServiceListener_OnNetworkStats(long cPtr, MediaServiceListener obj, long stats, NetworkStats stats_);
  public static final native void MediaServiceListener_OnNetworkStatsSwigExplicitMediaServiceListener(long cPtr, MediaServiceListener obj, long stats, NetworkStats stats_);
  public static final native void MediaServiceListener_OnSessionStateChanged(long cPtr, MediaServiceListener obj, String sessionId, int oldState, int newState);
  public static final native void MediaServiceListener_OnSessionStateChangedSwigExplicitMediaServiceListener(long cPtr, MediaServiceListener obj, String sessionId, int oldState, int newState);
  public static final native void MediaServiceListener_change_ownership(MediaServiceListener obj, long cPtr, boolean take);
  public static final native void MediaServiceListener_director_connect(MediaServiceListener obj, long cPtr, boolean mem_own, boolean weak_global);
  /**
   * Another source constant read from native code; like the others, it is fetched on each call,
   * not cached here.
   */
  public static final native int MicrophoneAndSpeakerSource_get();
  public static final native void MicrophoneList_Add(long cPtr, MicrophoneList obj, long idxmicrophone, Microphone microphone);
  public static final native long MicrophoneList_Get(long cPtr, MicrophoneList obj, int index);
  public static final native int MicrophoneList_Size(long cPtr, MicrophoneList obj);
  public static final native int MicrophoneSource_get();
  public static final native String Microphone_guid_get(long cPtr, Microphone obj);
  public static final native void Microphone_guid_set(long cPtr, Microphone obj, String value);
  public static final native int Microphone_index_get(long cPtr, Microphone obj);
  public static final native void Microphone_index_set(long cPtr, Microphone obj, int value);
  /**
   * The Defalut spelling is part of the native field names and must be kept for JNI to link.
   */
  public static final native boolean Microphone_isCommunicationDefalut_get(long cPtr, Microphone obj);
  public static final native void Microphone_isCommunicationDefalut_set(long cPtr, Microphone obj, boolean value);
  public static final native boolean Microphone_isDefalut_get(long cPtr, Microphone obj);
  public static final native void Microphone_isDefalut_set(long cPtr, Microphone obj, boolean value);
  public static final native String Microphone_name_get(long cPtr, Microphone obj);
  public static final native void Microphone_name_set(long cPtr, Microphone obj, String value);
  /**
   * Every NetworkStats field crosses as an int, including the bitrate, packet-rate, loss and
   * round-trip fields, so each needs one getter and one setter native.
   */
  public static final native int NetworkStats_DownStatus_get(long cPtr, NetworkStats obj);
  public static final native void NetworkStats_DownStatus_set(long cPtr, NetworkStats obj, int value);
  public static final native int NetworkStats_InBps_get(long cPtr, NetworkStats obj);
  public static final native void NetworkStats_InBps_set(long cPtr, NetworkStats obj, int value);
  public static final native int NetworkStats_InPps_get(long cPtr, NetworkStats obj);
  public static final native void NetworkStats_InPps_set(long cPtr, NetworkStats obj, int value);
  public static final native int NetworkStats_LiveDownPlr_get(long cPtr, NetworkStats obj);
  public static final native void NetworkStats_LiveDownPlr_set(long cPtr, NetworkStats obj, int value);
  public static final native int NetworkStats_LiveRtt_get(long cPtr, NetworkStats obj);
  public static final native void NetworkStats_LiveRtt_set(long cPtr, NetworkStats obj, int value);
  public static final native int NetworkStats_LiveUpPlr_get(long cPtr, NetworkStats obj);
  public static final native void NetworkStats_LiveUpPlr_set(long cPtr, NetworkStats obj, int value);
  public static final native int NetworkStats_OutBps_get(long cPtr, NetworkStats obj);
  public static final native void NetworkStats_OutBps_set(long cPtr, NetworkStats obj, int value);
  public static final native int NetworkStats_OutPps_get(long cPtr, NetworkStats obj);
  public static final native void NetworkStats_OutPps_set(long cPtr, NetworkStats obj, int value);
  public static final native int NetworkStats_RealtimeDownPlr_get(long cPtr, NetworkStats obj);
  public static final native void NetworkStats_RealtimeDownPlr_set(long cPtr, NetworkStats obj, int value);
  public static final native int NetworkStats_RealtimeRtt_get(long cPtr, NetworkStats obj);
  public static final native void NetworkStats_RealtimeRtt_set(long cPtr, NetworkStats obj, int value);
  public static final native int NetworkStats_RealtimeUpPlr_get(long cPtr, NetworkStats obj);
  public static final native void NetworkStats_RealtimeUpPlr_set(long cPtr, NetworkStats obj, int value);
  public static final native int NetworkStats_Status_get(long cPtr, NetworkStats obj);
  public static final native void NetworkStats_Status_set(long cPtr, NetworkStats obj, int value);
  public static final native int NetworkStats_UpStatus_get(long cPtr, NetworkStats obj);
  public static final native void NetworkStats_UpStatus_set(long cPtr, NetworkStats obj, int value);
  /**
   * The leading underscore in the native field names _traceId and _type produces double
   * underscores here. Unlike __SWIG_n, this is not an overload marker.
   */
  public static final native void PeriodicalInstant_Stop(long cPtr, PeriodicalInstant obj);
  public static final native int PeriodicalInstant__traceId_get(long cPtr, PeriodicalInstant obj);
  public static final native void PeriodicalInstant__traceId_set(long cPtr, PeriodicalInstant obj, int value);
  public static final native String PeriodicalInstant__type_get(long cPtr, PeriodicalInstant obj);
  public static final native void PeriodicalInstant__type_set(long cPtr, PeriodicalInstant obj, String value);
  /**
   * Returns the engine version as a Java string; it needs an engine address like the other
   * instance calls.
   */
  public static final native String RtcEngine_GetVersion(long cPtr, RtcEngine obj);
  public static final native int RtcEngine_Initialize(long cPtr, RtcEngine obj, long settings, Settings settings_, long listener, RtcEngineListener listener_);
  public static final native long RtcEngine_MediaService(long cPtr, RtcEngine obj);
  /**
   * Returns a service address chosen by a product string, alongside the default SodaService
   * accessor.
   */
  public static final native long RtcEngine_OtherSodaService(long cPtr, RtcEngine obj, String product);
  /**
   * No new_RtcEngine exists in this class, and SDK takes no instance address. It is therefore the
   * native here that yields an RtcEngine address without an existing wrapper.
   */
  public static final native long RtcEngine_SDK();
  public static final native long RtcEngine_SodaService(long cPtr, RtcEngine obj);
  public static final native void RtcEngine_Terminate(long cPtr, RtcEngine obj);
  public static final native int ScreenCaptureSource_get();
  /**
   * The vector natives are the hooks SWIG's std::vector support uses to back
   * java.util.AbstractList. doSize, doGet, doSet, doAdd, doRemove and doRemoveRange give list
   * access, while capacity and reserve expose the native storage size.
   */
  public static final native long ScreenVector_capacity(long cPtr, ScreenVector obj);
  public static final native void ScreenVector_clear(long cPtr, ScreenVector obj);
  /**
   * __SWIG_0 appends an element, and __SWIG_1 inserts one at position i, shifting later elements
   * up.
   */
  public static final native void ScreenVector_doAdd__SWIG_0(long cPtr, ScreenVector obj, long x, Screen x_);
  public static final native void ScreenVector_doAdd__SWIG_1(long cPtr, ScreenVector obj, int i, long x, Screen x_);
  public static final native long ScreenVector_doGet(long cPtr, ScreenVector obj, int i);
  /**
   * doRemove and doSet return an address for the element that was removed or replaced, which the
   * Java side wraps to hand back to the caller.
   */
  public static final native long ScreenVector_doRemove(long cPtr, ScreenVector obj, int i);
  /**
   * doRemoveRange(i, j) removes positions i up to but not including j, following
   * AbstractList.removeRange. Example: i=1, j=3 on five screens removes indexes 1 and 2 and leaves
   * three.
   */
  public static final native void ScreenVector_doRemoveRange(long cPtr, ScreenVector obj, int i, int j);
  public static final native long ScreenVector_doSet(long cPtr, ScreenVector obj, int i, long x, Screen x_);
  public static final native int ScreenVector_doSize(long cPtr, ScreenVector obj);
  public static final native boolean ScreenVector_isEmpty(long cPtr, ScreenVector obj);
  public static final native void ScreenVector_reserve(long cPtr, ScreenVector obj, long n);
  public static final native int Screen_id_get(long cPtr, Screen obj);
  public static final native void Screen_id_set(long cPtr, Screen obj, int value);
  /**
   * Settings_add has a String-valued and an Object-valued overload. The Object form lets any Java
   * reference through as a jobject, so type mismatches show only on the native side.
   */
  public static final native void Settings_add__SWIG_0(long cPtr, Settings obj, String key, String value);
  public static final native void Settings_add__SWIG_1(long cPtr, Settings obj, String key, Object value);
  /**
   * SodaFrameRect is four int fields, x, y, w and h, each with its own getter and setter native.
   */
  public static final native int SodaFrameRect_h_get(long cPtr, SodaFrameRect obj);
  public static final native void SodaFrameRect_h_set(long cPtr, SodaFrameRect obj, int value);
  public static final native int SodaFrameRect_w_get(long cPtr, SodaFrameRect obj);
  public static final native void SodaFrameRect_w_set(long cPtr, SodaFrameRect obj, int value);
  public static final native int SodaFrameRect_x_get(long cPtr, SodaFrameRect obj);
  public static final native void SodaFrameRect_x_set(long cPtr, SodaFrameRect obj, int value);
  public static final native int SodaFrameRect_y_get(long cPtr, SodaFrameRect obj);
  public static final native void SodaFrameRect_y_set(long cPtr, SodaFrameRect obj, int value);
  public static final native void SodaServiceListener_OnSodaServiceActive(long cPtr, SodaServiceListener obj);
  public static final native void SodaServiceListener_OnSodaServiceActiveSwigExplicitSodaServiceListener(long cPtr, SodaServiceListener obj);
  public static final native void SodaServiceListener_OnSodaServiceError(long cPtr, SodaServiceListener obj, int error);
  public static final native void SodaServiceListener_OnSodaServiceErrorSwigExplicitSodaServiceListener(long cPtr, SodaServiceListener obj, int error);
  public static final native void SodaServiceListener_OnSodaServiceInActive(long cPtr, SodaServiceListener obj, int error);
  public static final native void SodaServiceListener_OnSodaServiceInActiveSwigExplicitSodaServiceListener(long cPtr, SodaServiceListener obj, int error);
  public static final native void SodaServiceListener_change_ownership(SodaServiceListener obj, long cPtr, boolean take);
  public static final native void SodaServiceListener_director_connect(SodaServiceListener obj, long cPtr, boolean mem_own, boolean weak_global);
  /**
   * Add, Modify and Remove all name a crop task by the same int taskId. Add and Modify take the
   * source and destination rectangles as address-plus-wrapper pairs.
   */
  public static final native int SodaVideoProccessor_AddCropTask(long cPtr, SodaVideoProccessor obj, int taskId, long src, SodaFrameRect src_, long dst, SodaFrameRect dst_);
  public static final native int SodaVideoProccessor_ModifyCropTask(long cPtr, SodaVideoProccessor obj, int taskId, long src, SodaFrameRect src_, long dst, SodaFrameRect dst_);
  public static final native void SodaVideoProccessor_OnVideoFrame(long cPtr, SodaVideoProccessor obj, long frame, VideoFrame frame_);
  public static final native int SodaVideoProccessor_RemoveCropTask(long cPtr, SodaVideoProccessor obj, int taskId);
  /**
   * Turns a SodaVideoProccessor address into the address of its native base class. With C++
   * inheritance the two addresses can differ, so a derived address must pass through this before
   * it is used where the base type is expected.
   */
  public static final native long SodaVideoProccessor_SWIGUpcast(long cPtr);
  /**
   * A Span is stopped either plainly or with an error string; both act on the span's own address.
   */
  public static final native void Span_Stop(long cPtr, Span obj);
  public static final native void Span_StopWithError(long cPtr, Span obj, String error);
  public static final native void SpeakerList_Add(long cPtr, SpeakerList obj, long idxspeaker, Speaker speaker);
  public static final native long SpeakerList_Get(long cPtr, SpeakerList obj, int index);
  public static final native int SpeakerList_Size(long cPtr, SpeakerList obj);
  public static final native String Speaker_guid_get(long cPtr, Speaker obj);
  public static final native void Speaker_guid_set(long cPtr, Speaker obj, String value);
  public static final native int Speaker_index_get(long cPtr, Speaker obj);
  public static final native void Speaker_index_set(long cPtr, Speaker obj, int value);
  public static final native boolean Speaker_isCommunicationDefalut_get(long cPtr, Speaker obj);
  public static final native void Speaker_isCommunicationDefalut_set(long cPtr, Speaker obj, boolean value);
  public static final native boolean Speaker_isDefalut_get(long cPtr, Speaker obj);
  public static final native void Speaker_isDefalut_set(long cPtr, Speaker obj, boolean value);
  public static final native String Speaker_name_get(long cPtr, Speaker obj);
  public static final native void Speaker_name_set(long cPtr, Speaker obj, String value);
  /**
   * Map iteration uses native iterator addresses. begin and end give iterators, isNot compares two
   * of them, getNextUnchecked returns the next one, and getKey, getValue and setValue act on the
   * current entry. On an empty map begin equals end, so the first isNot is false and no entry is
   * read.
   */
  public static final native String StringMap_Iterator_getKey(long cPtr, StringMap.Iterator obj);
  public static final native long StringMap_Iterator_getNextUnchecked(long cPtr, StringMap.Iterator obj);
  public static final native String StringMap_Iterator_getValue(long cPtr, StringMap.Iterator obj);
  public static final native boolean StringMap_Iterator_isNot(long cPtr, StringMap.Iterator obj, long other, StringMap.Iterator other_);
  public static final native void StringMap_Iterator_setValue(long cPtr, StringMap.Iterator obj, String value);
  public static final native long StringMap_begin(long cPtr, StringMap obj);
  public static final native void StringMap_clear(long cPtr, StringMap obj);
  /**
   * containsImpl and sizeImpl give membership and the entry count as Java boolean and int.
   */
  public static final native boolean StringMap_containsImpl(long cPtr, StringMap obj, String key);
  public static final native long StringMap_end(long cPtr, StringMap obj);
  /**
   * find returns an iterator address. A missing key gives an iterator equal to end, so the result
   * has to be compared with end through isNot before getKey or getValue is used.
   */
  public static final native long StringMap_find(long cPtr, StringMap obj, String key);
  public static final native boolean StringMap_isEmpty(long cPtr, StringMap obj);
  /**
   * Stores a key/value pair through a single native call with both strings passed unchanged.
   */
  public static final native void StringMap_putUnchecked(long cPtr, StringMap obj, String key, String value);
  /**
   * Removal takes an iterator, not a key, so a key is first located with find and checked against
   * end.
   */
  public static final native void StringMap_removeUnchecked(long cPtr, StringMap obj, long it, StringMap.Iterator it_);
  public static final native int StringMap_sizeImpl(long cPtr, StringMap obj);
  /**
   * StringVector exposes only add, get and size natives, so removing or replacing elements of that
   * type cannot go through this class.
   */
  public static final native void StringVector_add(long cPtr, StringVector obj, String x);
  public static final native String StringVector_get(long cPtr, StringVector obj, int i);
  public static final native int StringVector_size(long cPtr, StringVector obj);
  /**
   * SyncChannelListener natives follow the plain and explicit pairing used for the other
   * listeners.
   */
  public static final native void SyncChannelListener_OnChannelActive(long cPtr, SyncChannelListener obj);
  public static final native void SyncChannelListener_OnChannelActiveSwigExplicitSyncChannelListener(long cPtr, SyncChannelListener obj);
  public static final native void SyncChannelListener_OnChannelError(long cPtr, SyncChannelListener obj, int error);
  public static final native void SyncChannelListener_OnChannelErrorSwigExplicitSyncChannelListener(long cPtr, SyncChannelListener obj, int error);
  public static final native void SyncChannelListener_OnChannelInactive(long cPtr, SyncChannelListener obj, int error);
  public static final native void SyncChannelListener_OnChannelInactiveSwigExplicitSyncChannelListener(long cPtr, SyncChannelListener obj, int error);
  public static final native void SyncChannelListener_change_ownership(SyncChannelListener obj, long cPtr, boolean take);
  public static final native void SyncChannelListener_director_connect(SyncChannelListener obj, long cPtr, boolean mem_own, boolean weak_global);
  /**
   * Channel setup takes Settings and a listener, each as an address plus a wrapper.
   * createRandomString returns a Java string made by the native side.
   */
  public static final native int SyncChannel_Initialize(long cPtr, SyncChannel obj, long settings, Settings settings_, long listener, SyncChannelListener listener_);
  public static final native void SyncChannel_Terminate(long cPtr, SyncChannel obj);
  public static final native String SyncChannel_createRandomString(long cPtr, SyncChannel obj);
  public static final native void SyncListCallback_OnListActive(long cPtr, SyncListCallback obj, String name);
  public static final native void SyncListCallback_OnListActiveSwigExplicitSyncListCallback(long cPtr, SyncListCallback obj, String name);
  public static final native void SyncListCallback_OnListAdd(long cPtr, SyncListCallback obj, String name, long version, long items, StringVector items_);
  public static final native void SyncListCallback_OnListAddSwigExplicitSyncListCallback(long cPtr, SyncListCallback obj, String name, long version, long items, StringVector items_);
  public static final native void SyncListCallback_OnListError(long cPtr, SyncListCallback obj, String name, int error);
  public static final native void SyncListCallback_OnListErrorSwigExplicitSyncListCallback(long cPtr, SyncListCallback obj, String name, int error);
  public static final native void SyncListCallback_OnListInActive(long cPtr, SyncListCallback obj, String name);
  public static final native void SyncListCallback_OnListInActiveSwigExplicitSyncListCallback(long cPtr, SyncListCallback obj, String name);
  public static final native void SyncListCallback_OnListRemove(long cPtr, SyncListCallback obj, String name, long version, int index);
  public static final native void SyncListCallback_OnListRemoveSwigExplicitSyncListCallback(long cPtr, SyncListCallback obj, String name, long version, int index);
  public static final native void SyncListCallback_OnListTerminate(long cPtr, SyncListCallback obj, String name);
  public static final native void SyncListCallback_OnListTerminateSwigExplicitSyncListCallback(long cPtr, SyncListCallback obj, String name);
  public static final native void SyncListCallback_OnListUpdate(long cPtr, SyncListCallback obj, String name, long version, long items, StringVector items_);
  public static final native void SyncListCallback_OnListUpdateSwigExplicitSyncListCallback(long cPtr, SyncListCallback obj, String name, long version, long items, StringVector items_);
  public static final native void SyncListCallback_change_ownership(SyncListCallback obj, long cPtr, boolean take);
  public static final native void SyncListCallback_director_connect(SyncListCallback obj, long cPtr, boolean mem_own, boolean weak_global);
  /**
   * AddAll takes a StringVector as an address plus a wrapper. Remove takes an int position, the
   * same form the OnListRemove upcall carries.
   */
  public static final native void SyncList_Add(long cPtr, SyncList obj, String item);
  public static final native void SyncList_AddAll(long cPtr, SyncList obj, long items, StringVector items_);
  public static final native void SyncList_Clear(long cPtr, SyncList obj);
  public static final native void SyncList_Remove(long cPtr, SyncList obj, int index);
  /**
   * SyncSeqSet works by key with Insert, Update and Remove. Unlike SyncSet, it has an Update
   * native and no result-taking overloads.
   */
  public static final native void SyncSeqSet_Clear(long cPtr, SyncSeqSet obj);
  public static final native void SyncSeqSet_Insert(long cPtr, SyncSeqSet obj, String key, String item);
  public static final native void SyncSeqSet_Remove(long cPtr, SyncSeqSet obj, String key);
  public static final native void SyncSeqSet_Update(long cPtr, SyncSeqSet obj, String key, String item);
  public static final native void SyncSetCallback_OnForceClearResult(long cPtr, SyncSetCallback obj, int result);
  public static final native void SyncSetCallback_OnForceClearResultSwigExplicitSyncSetCallback(long cPtr, SyncSetCallback obj, int result);
  public static final native void SyncSetCallback_OnForceInsertResult(long cPtr, SyncSetCallback obj, int result);
  public static final native void SyncSetCallback_OnForceInsertResultSwigExplicitSyncSetCallback(long cPtr, SyncSetCallback obj, int result);
  public static final native void SyncSetCallback_OnForceRemoveResult(long cPtr, SyncSetCallback obj, int result);
  public static final native void SyncSetCallback_OnForceRemoveResultSwigExplicitSyncSetCallback(long cPtr, SyncSetCallback obj, int result);
  public static final native void SyncSetCallback_OnSetActive(long cPtr, SyncSetCallback obj, String name);
  public static final native void SyncSetCallback_OnSetActiveSwigExplicitSyncSetCallback(long cPtr, SyncSetCallback obj, String name);
  public static final native void SyncSetCallback_OnSetAdd(long cPtr, SyncSetCallback obj, String name, long version, long items, StringMap items_);
  public static final native void SyncSetCallback_OnSetAddSwigExplicitSyncSetCallback(long cPtr, SyncSetCallback obj, String name, long version, long items, StringMap items_);
  public static final native void SyncSetCallback_OnSetError(long cPtr, SyncSetCallback obj, String name, int error);
  public static final native void SyncSetCallback_OnSetErrorSwigExplicitSyncSetCallback(long cPtr, SyncSetCallback obj, String name, int error);
  public static final native void SyncSetCallback_OnSetInActive(long cPtr, SyncSetCallback obj, String name);
  public static final native void SyncSetCallback_OnSetInActiveSwigExplicitSyncSetCallback(long cPtr, SyncSetCallback obj, String name);
  public static final native void SyncSetCallback_OnSetRemove(long cPtr, SyncSetCallback obj, String name, long version, long items, StringVector items_);
  public static final native void SyncSetCallback_OnSetRemoveSwigExplicitSyncSetCallback(long cPtr, SyncSetCallback obj, String name, long version, long items, StringVector items_);
  public static final native void SyncSetCallback_OnSetTerminate(long cPtr, SyncSetCallback obj, String name);
  public static final native void SyncSetCallback_OnSetTerminateSwigExplicitSyncSetCallback(long cPtr, SyncSetCallback obj, String name);
  public static final native void SyncSetCallback_OnSetUpdate(long cPtr, SyncSetCallback obj, String name, long version, long items, StringMap items_);
  public static final native void SyncSetCallback_OnSetUpdateSwigExplicitSyncSetCallback(long cPtr, SyncSetCallback obj, String name, long version, long items, StringMap items_);
  public static final native void SyncSetCallback_change_ownership(SyncSetCallback obj, long cPtr, boolean take);
  public static final native void SyncSetCallback_director_connect(SyncSetCallback obj, long cPtr, boolean mem_own, boolean weak_global);
  /**
   * Each SyncSet mutator has two forms: __SWIG_0 without and __SWIG_1 with a trailing long result.
   * That result is a bare address with no wrapper beside it, unlike the other object arguments
   * here, so the call keeps no Java object reachable.
   */
  public static final native void SyncSet_Clear__SWIG_0(long cPtr, SyncSet obj);
  public static final native void SyncSet_Clear__SWIG_1(long cPtr, SyncSet obj, long result);
  public static final native void SyncSet_Insert__SWIG_0(long cPtr, SyncSet obj, String key, String item);
  public static final native void SyncSet_Insert__SWIG_1(long cPtr, SyncSet obj, String key, String item, long result);
  public static final native void SyncSet_Remove__SWIG_0(long cPtr, SyncSet obj, String key);
  public static final native void SyncSet_Remove__SWIG_1(long cPtr, SyncSet obj, String key, long result);
  /**
   * Trace natives attach tags and create spans or instants; tags and annotations cross as
   * StringMap address-plus-wrapper pairs.
   */
  public static final native void Trace_AddTag(long cPtr, Trace obj, String key, String value);
  /**
   * Returns a PeriodicalInstant address; timesInMS is in milliseconds, as in
   * IMetricService_StartInstantPeriodically.
   */
  public static final native long Trace_CreatePeriodicalInstant(long cPtr, Trace obj, String name, long tags, StringMap tags_, int timesInMS, long contentCollector, ContentCollector contentCollector_);
  public static final native long Trace_CreateSpan(long cPtr, Trace obj, String name, long tags, StringMap tags_);
  /**
   * The timeout here is in seconds (timeoutSeconds), not milliseconds.
   */
  public static final native long Trace_CreateSpanWithTimeout(long cPtr, Trace obj, String name, long tags, StringMap tags_, int timeoutSeconds);
  public static final native void Trace_Instant(long cPtr, Trace obj, String name, long tags, StringMap tags_, long annotations, StringMap annotations_);
  public static final native void Trace_InstantWithError(long cPtr, Trace obj, String name, long tags, StringMap tags_, long annotations, StringMap annotations_, String error);
  public static final native void VideoFrameProcessor_OnVideoFrame(long cPtr, VideoFrameProcessor obj, long frame, VideoFrame frame_);
  public static final native void VideoFrameProcessor_OnVideoFrameSwigExplicitVideoFrameProcessor(long cPtr, VideoFrameProcessor obj, long frame, VideoFrame frame_);
  public static final native void VideoFrameProcessor_change_ownership(VideoFrameProcessor obj, long cPtr, boolean take);
  public static final native void VideoFrameProcessor_director_connect(VideoFrameProcessor obj, long cPtr, boolean mem_own, boolean weak_global);
  /**
   * CloneData takes a caller-supplied Java byte array along with the frame address. The data,
   * dataY, dataU and dataV accessors exchange byte arrays, while size, stride, width, height and
   * type are ints.
   */
  public static final native void VideoFrame_CloneData(long cPtr, VideoFrame obj, byte[] data);
  public static final native byte[] VideoFrame_dataU_get(long cPtr, VideoFrame obj);
  public static final native void VideoFrame_dataU_set(long cPtr, VideoFrame obj, byte[] value);
  public static final native byte[] VideoFrame_dataV_get(long cPtr, VideoFrame obj);
  public static final native void VideoFrame_dataV_set(long cPtr, VideoFrame obj, byte[] value);
  public static final native byte[] VideoFrame_dataY_get(long cPtr, VideoFrame obj);
  public static final native void VideoFrame_dataY_set(long cPtr, VideoFrame obj, byte[] value);
  public static final native byte[] VideoFrame_data_get(long cPtr, VideoFrame obj);
  public static final native void VideoFrame_data_set(long cPtr, VideoFrame obj, byte[] value);
  /**
   * Frame dimensions and the per-plane strides are separate int fields, so a plane's row length
   * and its width can differ.
   */
  public static final native int VideoFrame_height_get(long cPtr, VideoFrame obj);
  public static final native void VideoFrame_height_set(long cPtr, VideoFrame obj, int value);
  public static final native int VideoFrame_size_get(long cPtr, VideoFrame obj);
  public static final native void VideoFrame_size_set(long cPtr, VideoFrame obj, int value);
  public static final native int VideoFrame_strideU_get(long cPtr, VideoFrame obj);
  public static final native void VideoFrame_strideU_set(long cPtr, VideoFrame obj, int value);
  public static final native int VideoFrame_strideV_get(long cPtr, VideoFrame obj);
  public static final native void VideoFrame_strideV_set(long cPtr, VideoFrame obj, int value);
  public static final native int VideoFrame_strideY_get(long cPtr, VideoFrame obj);
  public static final native void VideoFrame_strideY_set(long cPtr, VideoFrame obj, int value);
  public static final native int VideoFrame_type_get(long cPtr, VideoFrame obj);
  public static final native void VideoFrame_type_set(long cPtr, VideoFrame obj, int value);
  public static final native int VideoFrame_width_get(long cPtr, VideoFrame obj);
  public static final native void VideoFrame_width_set(long cPtr, VideoFrame obj, int value);
  public static final native int WindowCaptureSource_get();
  /**
   * WindowVector mirrors ScreenVector native for native, with Window elements in place of Screen.
   */
  public static final native long WindowVector_capacity(long cPtr, WindowVector obj);
  public static final native void WindowVector_clear(long cPtr, WindowVector obj);
  public static final native void WindowVector_doAdd__SWIG_0(long cPtr, WindowVector obj, long x, Window x_);
  public static final native void WindowVector_doAdd__SWIG_1(long cPtr, WindowVector obj, int i, long x, Window x_);
  public static final native long WindowVector_doGet(long cPtr, WindowVector obj, int i);
  public static final native long WindowVector_doRemove(long cPtr, WindowVector obj, int i);
  public static final native void WindowVector_doRemoveRange(long cPtr, WindowVector obj, int i, int j);
  public static final native long WindowVector_doSet(long cPtr, WindowVector obj, int i, long x, Window x_);
  public static final native int WindowVector_doSize(long cPtr, WindowVector obj);
  public static final native boolean WindowVector_isEmpty(long cPtr, WindowVector obj);
  public static final native void WindowVector_reserve(long cPtr, WindowVector obj, long n);
  /**
   * A Window has an int id and a string title; a Screen, by comparison, exposes only an id.
   */
  public static final native int Window_id_get(long cPtr, Window obj);
  public static final native void Window_id_set(long cPtr, Window obj, int value);
  public static final native String Window_title_get(long cPtr, Window obj);
  public static final native void Window_title_set(long cPtr, Window obj, String value);
  /**
   * delete_ natives free the native object at an address. Each must run at most once per address,
   * and only for objects Java owns, so non-owning wrappers such as those the upcalls above create
   * must not reach them.
   */
  public static final native void delete_AsyncResultHandler(long cPtr);
  public static final native void delete_AudioFrame(long cPtr);
  public static final native void delete_AudioFrameProcessor(long cPtr);
  public static final native void delete_Camera(long cPtr);
  public static final native void delete_CameraList(long cPtr);
  public static final native void delete_ContentCollector(long cPtr);
  public static final native void delete_IMediaService(long cPtr);
  public static final native void delete_IMetricService(long cPtr);
  public static final native void delete_ISodaService(long cPtr);
  public static final native void delete_MediaChannel(long cPtr);
  public static final native void delete_MediaChannelListener(long cPtr);
  public static final native void delete_MediaDevice(long cPtr);
  public static final native void delete_MediaLive(long cPtr);
  public static final native void delete_MediaLiveListener(long cPtr);
  public static final native void delete_MediaServiceListener(long cPtr);
  public static final native void delete_MetricServiceListener(long cPtr);
  public static final native void delete_Microphone(long cPtr);
  public static final native void delete_MicrophoneList(long cPtr);
  public static final native void delete_NetworkStats(long cPtr);
  public static final native void delete_PeriodicalInstant(long cPtr);
  public static final native void delete_RtcEngine(long cPtr);
  public static final native void delete_RtcEngineListener(long cPtr);
  public static final native void delete_Screen(long cPtr);
  public static final native void delete_ScreenVector(long cPtr);
  public static final native void delete_Settings(long cPtr);
  public static final native void delete_SodaFrameRect(long cPtr);
  public static final native void delete_SodaServiceListener(long cPtr);
  public static final native void delete_SodaVideoProccessor(long cPtr);
  public static final native void delete_Span(long cPtr);
  public static final native void delete_Speaker(long cPtr);
  public static final native void delete_SpeakerList(long cPtr);
  public static final native void delete_StringMap(long cPtr);
  public static final native void delete_StringMap_Iterator(long cPtr);
  public static final native void delete_StringVector(long cPtr);
  public static final native void delete_SyncChannel(long cPtr);
  public static final native void delete_SyncChannelListener(long cPtr);
  public static final native void delete_SyncList(long cPtr);
  public static final native void delete_SyncListCallback(long cPtr);
  public static final native void delete_SyncSeqSet(long cPtr);
  public static final native void delete_SyncSet(long cPtr);
  public static final native void delete_SyncSetCallback(long cPtr);
  public static final native void delete_Trace(long cPtr);
  public static final native void delete_VideoFrame(long cPtr);
  public static final native void delete_VideoFrameProcessor(long cPtr);
  public static final native void delete_Window(long cPtr);
  public static final native void delete_WindowVector(long cPtr);
  /**
   * The four rotation constants are read from native code on each call, like the other
   * parameterless getters.
   */
  public static final native int kVideoRotation_0_get();
  public static final native int kVideoRotation_180_get();
  public static final native int kVideoRotation_270_get();
  public static final native int kVideoRotation_90_get();
  /**
   * new_ natives allocate a native object and return its address for a wrapper to own. Under
   * SWIG's director scheme, director-enabled types such as AsyncResultHandler are then linked with
   * their director_connect native before callbacks can reach Java overrides.
   */
  public static final native long new_AsyncResultHandler();
  public static final native long new_AudioFrame();
  public static final native long new_AudioFrameProcessor();
  public static final native long new_Camera();
  /**
   * Container constructors come as __SWIG_0 for an empty container and __SWIG_1 built from another
   * container passed as an address plus a wrapper.
   */
  public static final native long new_CameraList__SWIG_0();
  public static final native long new_CameraList__SWIG_1(long other, CameraList other_);
  public static final native long new_ContentCollector();
  public static final native long new_MediaChannelListener();
  public static final native long new_MediaLiveListener();
  public static final native long new_MediaServiceListener();
  public static final native long new_MetricServiceListener();
  public static final native long new_Microphone();
  public static final native long new_MicrophoneList__SWIG_0();
  public static final native long new_MicrophoneList__SWIG_1(long other, MicrophoneList other_);
  public static final native long new_NetworkStats();
  /**
   * PeriodicalInstant and Span are built from an int trace id, with a type string added for
   * PeriodicalInstant.
   */
  public static final native long new_PeriodicalInstant(int _traceId, String type);
  public static final native long new_RtcEngineListener();
  public static final native long new_Screen();
  public static final native long new_ScreenVector__SWIG_0();
  public static final native long new_ScreenVector__SWIG_1(long other, ScreenVector other_);
  /**
   * The __SWIG_2 vector constructor builds n entries from value. Example: n=3 with one Screen
   * gives a vector of three entries carrying that screen's fields.
   */
  public static final native long new_ScreenVector__SWIG_2(int n, long value, Screen value_);
  public static final native long new_Settings();
  public static final native long new_SodaFrameRect();
  public static final native long new_SodaServiceListener();
  public static final native long new_Span(int _traceId);
  public static final native long new_Speaker();
  public static final native long new_SpeakerList__SWIG_0();
  public static final native long new_SpeakerList__SWIG_1(long other, SpeakerList other_);
  public static final native long new_StringMap__SWIG_0();
  public static final native long new_StringMap__SWIG_1(long other, StringMap other_);
  /**
   * __SWIG_0 takes an initial size and __SWIG_1 takes nothing.
   */
  public static final native long new_StringVector__SWIG_0(int initialSize);
  public static final native long new_StringVector__SWIG_1();
  public static final native long new_SyncChannelListener();
  public static final native long new_SyncListCallback();
  /**
   * SyncList overloads spell out default arguments: __SWIG_0 passes everything, __SWIG_1 drops
   * withCallback, __SWIG_2 drops the initial value and __SWIG_3 drops both. The initial value is a
   * bare long with no wrapper beside it.
   */
  public static final native long new_SyncList__SWIG_0(long channel, SyncChannel channel_, String name, long value, long syncListCallback, SyncListCallback syncListCallback_, boolean withCallback);
  public static final native long new_SyncList__SWIG_1(long channel, SyncChannel channel_, String name, long value, long syncListCallback, SyncListCallback syncListCallback_);
  public static final native long new_SyncList__SWIG_2(long channel, SyncChannel channel_, String name, long syncListCallback, SyncListCallback syncListCallback_, boolean withCallback);
  public static final native long new_SyncList__SWIG_3(long channel, SyncChannel channel_, String name, long syncListCallback, SyncListCallback syncListCallback_);
  /**
   * SyncSeqSet overloads step down in the same way: __SWIG_0 has value, realTimeReport and force,
   * __SWIG_1 drops force, __SWIG_2 drops realTimeReport too, __SWIG_3 has no value but keeps
   * realTimeReport, and __SWIG_4 has neither.
   */
  public static final native long new_SyncSeqSet__SWIG_0(long channel, SyncChannel channel_, String name, long value, long syncSetCallback, SyncSetCallback syncSetCallback_, boolean realTimeReport, boolean force);
  public static final native long new_SyncSeqSet__SWIG_1(long channel, SyncChannel channel_, String name, long value, long syncSetCallback, SyncSetCallback syncSetCallback_, boolean realTimeReport);
  public static final native long new_SyncSeqSet__SWIG_2(long channel, SyncChannel channel_, String name, long value, long syncSetCallback, SyncSetCallback syncSetCallback_);
  public static final native long new_SyncSeqSet__SWIG_3(long channel, SyncChannel channel_, String name, long syncSetCallback, SyncSetCallback syncSetCallback_, boolean realTimeReport);
  public static final native long new_SyncSeqSet__SWIG_4(long channel, SyncChannel channel_, String name, long syncSetCallback, SyncSetCallback syncSetCallback_);
  public static final native long new_SyncSetCallback();
  /**
   * SyncSet constructors use the same five argument combinations as SyncSeqSet, each with a
   * SyncChannel and a SyncSetCallback as address-plus-wrapper pairs.
   */
  public static final native long new_SyncSet__SWIG_0(long channel, SyncChannel channel_, String name, long value, long syncSetCallback, SyncSetCallback syncSetCallback_, boolean realTimeReport, boolean force);
  public static final native long new_SyncSet__SWIG_1(long channel, SyncChannel channel_, String name, long value, long syncSetCallback, SyncSetCallback syncSetCallback_, boolean realTimeReport);
  public static final native long new_SyncSet__SWIG_2(long channel, SyncChannel channel_, String name, long value, long syncSetCallback, SyncSetCallback syncSetCallback_);
  public static final native long new_SyncSet__SWIG_3(long channel, SyncChannel channel_, String name, long syncSetCallback, SyncSetCallback syncSetCallback_, boolean realTimeReport);
  public static final native long new_SyncSet__SWIG_4(long channel, SyncChannel channel_, String name, long syncSetCallback, SyncSetCallback syncSetCallback_);
  /**
   * A Trace is built from a name and a tag map passed as an address plus a wrapper.
   */
  public static final native long new_Trace(String name, long tags, StringMap tags_);
  public static final native long new_VideoFrameProcessor();
  public static final native long new_VideoFrame__SWIG_0();
  /**
   * __SWIG_1 takes an int capacity; __SWIG_0 creates a frame with no size given.
   */
  public static final native long new_VideoFrame__SWIG_1(int capacity);
  public static final native long new_Window();
  public static final native long new_WindowVector__SWIG_0();
  public static final native long new_WindowVector__SWIG_1(long other, WindowVector other_);
  public static final native long new_WindowVector__SWIG_2(int n, long value, Window value_);

  /**
   * Private, so only the static initializer calls it. It runs before any SwigDirector_ upcall,
   * because JNI initializes this class before running any of its static methods, including those
   * native code calls.
   */
  private static final native void swig_module_init();
}
