/*
 * Wraps a native listener object whose address sits in swigCPtr, and swigCMemOwn records whether
 * this Java object must free it. The public constructor creates and owns the native object, then
 * connects it so that native events reach the Java methods. The ownership methods switch who frees
 * it. Each event method passes the enum's int value to native code. delete frees the native object
 * at most once, and finalize and swigDirectorDisconnect both end in delete.
 */
package com.youdao.blitz;

/**
 * Callback base class of a live stream. Subclass it and override the On* methods; the
 * constructor connects the director so that native code reaches the overrides.
 */
public class MediaLiveListener {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected MediaLiveListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MediaLiveListener obj) {
    // A null listener yields 0, the same value that delete leaves behind.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the native delete, and the zeroed pointer below turns every
        // later call into a no-op.
        swigCMemOwn = false;
        ACMEJNI.delete_MediaLiveListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    ACMEJNI.MediaLiveListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    ACMEJNI.MediaLiveListener_change_ownership(this, swigCPtr, true);
  }

  public void OnVideoEvent(VideoEvent event) {
    // When the runtime class is exactly MediaLiveListener, the plain native entry is used; any
    // subclass uses the Explicit entry. event must be non-null, since its swigValue is read.
    if (getClass() == MediaLiveListener.class) ACMEJNI.MediaLiveListener_OnVideoEvent(swigCPtr, this, event.swigValue()); else ACMEJNI.MediaLiveListener_OnVideoEventSwigExplicitMediaLiveListener(swigCPtr, this, event.swigValue());
  }

  public void OnAudioEvent(AudioEvent event) {
    if (getClass() == MediaLiveListener.class) ACMEJNI.MediaLiveListener_OnAudioEvent(swigCPtr, this, event.swigValue()); else ACMEJNI.MediaLiveListener_OnAudioEventSwigExplicitMediaLiveListener(swigCPtr, this, event.swigValue());
  }

  public MediaLiveListener() {
    this(ACMEJNI.new_MediaLiveListener(), true);
    // Connecting passes swigCPtr, so it can only run after the this(...) call has stored the new
    // pointer.
    ACMEJNI.MediaLiveListener_director_connect(this, swigCPtr, true, true);
  }

}
