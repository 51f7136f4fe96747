/*
 * Callback base class for audio frames. The public constructor creates a native processor, owns it
 * and connects it as a SWIG director, so native code can call OnAudioFrame on a Java subclass. The
 * native side receives each frame as an AudioFrame wrapper. delete and the ownership methods
 * control whether this wrapper frees the native object.
 */
package com.youdao.blitz;

public class AudioFrameProcessor {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected AudioFrameProcessor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AudioFrameProcessor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The native object is freed only while owned; the handle is cleared either way, so later
      // calls pass 0.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ACMEJNI.delete_AudioFrameProcessor(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Clears the Java ownership flag, so delete no longer frees the native object, and reports the
   * change to the native side.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    ACMEJNI.AudioFrameProcessor_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    ACMEJNI.AudioFrameProcessor_change_ownership(this, swigCPtr, true);
  }

  public void OnAudioFrame(AudioFrame frame) {
    // A subclass takes the explicit base call so that a super call from its override does not loop
    // back into Java; a null frame passes handle 0.
    if (getClass() == AudioFrameProcessor.class) ACMEJNI.AudioFrameProcessor_OnAudioFrame(swigCPtr, this, AudioFrame.getCPtr(frame), frame); else ACMEJNI.AudioFrameProcessor_OnAudioFrameSwigExplicitAudioFrameProcessor(swigCPtr, this, AudioFrame.getCPtr(frame), frame);
  }

  public AudioFrameProcessor() {
    this(ACMEJNI.new_AudioFrameProcessor(), true);
    ACMEJNI.AudioFrameProcessor_director_connect(this, swigCPtr, true, true);
  }

}
