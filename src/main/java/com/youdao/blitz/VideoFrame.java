/*
 * Proxy for a native video frame whose getters and setters read or write the matching native field
 * through ACMEJNI. It carries a packed data buffer with its size, a pixel type, width and height,
 * and separate Y, U and V planes with their strides. Frames built with the public constructors own
 * the native frame and free it on delete or finalize.
 */
package com.youdao.blitz;

public class VideoFrame {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected VideoFrame(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VideoFrame obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * After the first call the pointer is zero, so further calls do nothing and the native frame is
   * freed at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ACMEJNI.delete_VideoFrame(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VideoFrame() {
    this(ACMEJNI.new_VideoFrame__SWIG_0(), true);
  }

  public VideoFrame(int bufferLen) {
    // bufferLen goes to a separate native constructor from the one the no-argument form uses.
    this(ACMEJNI.new_VideoFrame__SWIG_1(bufferLen), true);
  }

  public void setType(VideoType value) {
    // A null value throws NullPointerException here, before any native call.
    ACMEJNI.VideoFrame_type_set(swigCPtr, this, value.swigValue());
  }

  public VideoType getType() {
    // The stored integer is mapped through VideoType.swigToEnum, which throws
    // IllegalArgumentException for a code with no constant. For example, 1 returns kI420.
    return VideoType.swigToEnum(ACMEJNI.VideoFrame_type_get(swigCPtr, this));
  }

  public void setData(byte[] value) {
    ACMEJNI.VideoFrame_data_set(swigCPtr, this, value);
  }

  public byte[] getData() {
    return ACMEJNI.VideoFrame_data_get(swigCPtr, this);
  }

  public void setSize(int value) {
    ACMEJNI.VideoFrame_size_set(swigCPtr, this, value);
  }

  public int getSize() {
    return ACMEJNI.VideoFrame_size_get(swigCPtr, this);
  }

  public void setWidth(int value) {
    ACMEJNI.VideoFrame_width_set(swigCPtr, this, value);
  }

  public int getWidth() {
    return ACMEJNI.VideoFrame_width_get(swigCPtr, this);
  }

  public void setHeight(int value) {
    ACMEJNI.VideoFrame_height_set(swigCPtr, this, value);
  }

  public int getHeight() {
    return ACMEJNI.VideoFrame_height_get(swigCPtr, this);
  }

  public void setStrideY(int value) {
    ACMEJNI.VideoFrame_strideY_set(swigCPtr, this, value);
  }

  public int getStrideY() {
    return ACMEJNI.VideoFrame_strideY_get(swigCPtr, this);
  }

  public void setStrideU(int value) {
    ACMEJNI.VideoFrame_strideU_set(swigCPtr, this, value);
  }

  public int getStrideU() {
    return ACMEJNI.VideoFrame_strideU_get(swigCPtr, this);
  }

  public void setStrideV(int value) {
    ACMEJNI.VideoFrame_strideV_set(swigCPtr, this, value);
  }

  public int getStrideV() {
    return ACMEJNI.VideoFrame_strideV_get(swigCPtr, this);
  }

  public void setDataY(byte[] value) {
    ACMEJNI.VideoFrame_dataY_set(swigCPtr, this, value);
  }

  public byte[] getDataY() {
    return ACMEJNI.VideoFrame_dataY_get(swigCPtr, this);
  }

  public void setDataU(byte[] value) {
    ACMEJNI.VideoFrame_dataU_set(swigCPtr, this, value);
  }

  public byte[] getDataU() {
    return ACMEJNI.VideoFrame_dataU_get(swigCPtr, this);
  }

  public void setDataV(byte[] value) {
    ACMEJNI.VideoFrame_dataV_set(swigCPtr, this, value);
  }

  public byte[] getDataV() {
    return ACMEJNI.VideoFrame_dataV_get(swigCPtr, this);
  }

  public void CloneData(byte[] buffer) {
    ACMEJNI.VideoFrame_CloneData(swigCPtr, this, buffer);
  }

}
