/*
 * Lets Java code receive native video frames by subclassing and overriding OnVideoFrame. The
 * constructor creates the native processor and then connects it to this instance. Ownership and
 * delete follow the same flag rules as the other native wrappers.
 */
package com.youdao.blitz;

public class VideoFrameProcessor {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected VideoFrameProcessor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VideoFrameProcessor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ACMEJNI.delete_VideoFrameProcessor(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first means delete only zeroes the pointer and leaves the native
    // processor alive.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    ACMEJNI.VideoFrameProcessor_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    ACMEJNI.VideoFrameProcessor_change_ownership(this, swigCPtr, true);
  }

  public void OnVideoFrame(VideoFrame frame) {
    // The base class uses native virtual dispatch, while a subclass calls the explicit base entry,
    // so super.OnVideoFrame does not recurse into the override.
    if (getClass() == VideoFrameProcessor.class) ACMEJNI.VideoFrameProcessor_OnVideoFrame(swigCPtr, this, VideoFrame.getCPtr(frame), frame); else ACMEJNI.VideoFrameProcessor_OnVideoFrameSwigExplicitVideoFrameProcessor(swigCPtr, this, VideoFrame.getCPtr(frame), frame);
  }

  public VideoFrameProcessor() {
    this(ACMEJNI.new_VideoFrameProcessor(), true);
    ACMEJNI.VideoFrameProcessor_director_connect(this, swigCPtr, true, true);
  }

}
