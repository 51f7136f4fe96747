/*
 * Holds the address of a native service listener in swigCPtr, with swigCMemOwn deciding whether
 * delete frees it. The public constructor creates and owns that object and connects it for
 * callbacks. Each On* method converts its arguments for the native call: enums become their int
 * values, and wrapper objects become their native pointer plus the Java object. Like the other
 * wrappers, it frees the native object at most once, through delete, whether that is called
 * directly, by finalize or by swigDirectorDisconnect.
 */
package com.youdao.blitz;

/**
 * Callback base class of the media service. Subclass it and override the On* methods; the
 * constructor connects the director so that native code reaches the overrides.
 */
public class MediaServiceListener {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected MediaServiceListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MediaServiceListener obj) {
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
        ACMEJNI.delete_MediaServiceListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Drops ownership first, so the delete that follows only zeroes the pointer and frees nothing.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Native code then owns the object, so delete and finalize only zero the pointer.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    ACMEJNI.MediaServiceListener_change_ownership(this, swigCPtr, false);
  }

  /**
   * From here on, delete or finalize frees the native object.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    ACMEJNI.MediaServiceListener_change_ownership(this, swigCPtr, true);
  }

  public void OnSessionStateChanged(String sessionId, MediaSessionState oldState, MediaSessionState newState) {
    // oldState and newState must be non-null because their swigValue is read here. sessionId is
    // passed as a Java string.
    if (getClass() == MediaServiceListener.class) ACMEJNI.MediaServiceListener_OnSessionStateChanged(swigCPtr, this, sessionId, oldState.swigValue(), newState.swigValue()); else ACMEJNI.MediaServiceListener_OnSessionStateChangedSwigExplicitMediaServiceListener(swigCPtr, this, sessionId, oldState.swigValue(), newState.swigValue());
  }

  public void OnGroupStateChanged(String group, GroupState oldState, GroupState newState) {
    if (getClass() == MediaServiceListener.class) ACMEJNI.MediaServiceListener_OnGroupStateChanged(swigCPtr, this, group, oldState.swigValue(), newState.swigValue()); else ACMEJNI.MediaServiceListener_OnGroupStateChangedSwigExplicitMediaServiceListener(swigCPtr, this, group, oldState.swigValue(), newState.swigValue());
  }

  public void OnNetworkStats(NetworkStats stats) {
    // Passes both the native pointer of stats and the Java object. A null stats gives pointer 0
    // through getCPtr.
    if (getClass() == MediaServiceListener.class) ACMEJNI.MediaServiceListener_OnNetworkStats(swigCPtr, this, NetworkStats.getCPtr(stats), stats); else ACMEJNI.MediaServiceListener_OnNetworkStatsSwigExplicitMediaServiceListener(swigCPtr, this, NetworkStats.getCPtr(stats), stats);
  }

  public void OnAlternateServerAvailable(StringVector servers) {
    // servers is passed the same way as stats above: its native pointer, then the object itself.
    if (getClass() == MediaServiceListener.class) ACMEJNI.MediaServiceListener_OnAlternateServerAvailable(swigCPtr, this, StringVector.getCPtr(servers), servers); else ACMEJNI.MediaServiceListener_OnAlternateServerAvailableSwigExplicitMediaServiceListener(swigCPtr, this, StringVector.getCPtr(servers), servers);
  }

  public MediaServiceListener() {
    this(ACMEJNI.new_MediaServiceListener(), true);
    ACMEJNI.MediaServiceListener_director_connect(this, swigCPtr, true, true);
  }

}
