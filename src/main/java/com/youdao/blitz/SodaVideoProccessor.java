/*
 * Manages crop tasks on a native video frame processor: each task is keyed by a stream id and maps
 * a source SodaFrameRect to a destination one, and OnVideoFrame forwards frames to native code.
 * The integers returned by the task methods come straight from native code.
 */
package com.youdao.blitz;

public class SodaVideoProccessor extends VideoFrameProcessor {
  private transient long swigCPtr;

  protected SodaVideoProccessor(long cPtr, boolean cMemoryOwn) {
    // The base class keeps the upcast pointer while this class keeps its own, and both use the
    // inherited ownership flag.
    super(ACMEJNI.SodaVideoProccessor_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SodaVideoProccessor obj) {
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
        ACMEJNI.delete_SodaVideoProccessor(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The flag is cleared before super.delete() runs, so the base class sees it as false.
    super.delete();
  }

  public void OnVideoFrame(VideoFrame frame) {
    ACMEJNI.SodaVideoProccessor_OnVideoFrame(swigCPtr, this, VideoFrame.getCPtr(frame), frame);
  }

  public int AddCropTask(int streamId, SodaFrameRect srcRect, SodaFrameRect dstRect) {
    return ACMEJNI.SodaVideoProccessor_AddCropTask(swigCPtr, this, streamId, SodaFrameRect.getCPtr(srcRect), srcRect, SodaFrameRect.getCPtr(dstRect), dstRect);
  }

  public int RemoveCropTask(int streamId) {
    return ACMEJNI.SodaVideoProccessor_RemoveCropTask(swigCPtr, this, streamId);
  }

  public int ModifyCropTask(int streamId, SodaFrameRect srcRect, SodaFrameRect dstRect) {
    return ACMEJNI.SodaVideoProccessor_ModifyCropTask(swigCPtr, this, streamId, SodaFrameRect.getCPtr(srcRect), srcRect, SodaFrameRect.getCPtr(dstRect), dstRect);
  }

}
