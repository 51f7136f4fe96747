/*
 * Wraps a native audio frame with data, size, freq and channels fields. Each getter and setter
 * reads or writes one field of the native object through the handle. The no-argument constructor
 * allocates and owns a new frame, which delete frees once.
 */
package com.youdao.blitz;

public class AudioFrame {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected AudioFrame(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AudioFrame obj) {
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
        ACMEJNI.delete_AudioFrame(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setData(SWIGTYPE_p_short value) {
    // Stores only the pointer held by value in the native frame; a null value stores handle 0.
    ACMEJNI.AudioFrame_data_set(swigCPtr, this, SWIGTYPE_p_short.getCPtr(value));
  }

  public SWIGTYPE_p_short getData() {
    long cPtr = ACMEJNI.AudioFrame_data_get(swigCPtr, this);
    // The returned wrapper is built without ownership, so deleting it never frees the samples; a
    // native null becomes null.
    return (cPtr == 0) ? null : new SWIGTYPE_p_short(cPtr, false);
  }

  public void setSize(int value) {
    ACMEJNI.AudioFrame_size_set(swigCPtr, this, value);
  }

  public int getSize() {
    return ACMEJNI.AudioFrame_size_get(swigCPtr, this);
  }

  public void setFreq(int value) {
    ACMEJNI.AudioFrame_freq_set(swigCPtr, this, value);
  }

  public int getFreq() {
    return ACMEJNI.AudioFrame_freq_get(swigCPtr, this);
  }

  public void setChannels(int value) {
    ACMEJNI.AudioFrame_channels_set(swigCPtr, this, value);
  }

  public int getChannels() {
    return ACMEJNI.AudioFrame_channels_get(swigCPtr, this);
  }

  public AudioFrame() {
    // Creates the native frame with ownership true, so delete or the finalizer frees it.
    this(ACMEJNI.new_AudioFrame(), true);
  }

}
