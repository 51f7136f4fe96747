/*
 * Wraps a native rectangle with integer fields x, y, w and h, each read and written directly
 * through ACMEJNI with no copy kept in Java. SodaVideoProccessor takes two of them, a source and a
 * destination, when it adds or modifies a crop task for a stream. The public constructor owns the
 * native rectangle; delete frees it once and zeroes the pointer, after which the accessors pass 0
 * to native code.
 */
package com.youdao.blitz;

public class SodaFrameRect {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected SodaFrameRect(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SodaFrameRect obj) {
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
        ACMEJNI.delete_SodaFrameRect(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setX(int value) {
    ACMEJNI.SodaFrameRect_x_set(swigCPtr, this, value);
  }

  public int getX() {
    return ACMEJNI.SodaFrameRect_x_get(swigCPtr, this);
  }

  public void setY(int value) {
    ACMEJNI.SodaFrameRect_y_set(swigCPtr, this, value);
  }

  public int getY() {
    return ACMEJNI.SodaFrameRect_y_get(swigCPtr, this);
  }

  public void setW(int value) {
    ACMEJNI.SodaFrameRect_w_set(swigCPtr, this, value);
  }

  public int getW() {
    return ACMEJNI.SodaFrameRect_w_get(swigCPtr, this);
  }

  public void setH(int value) {
    ACMEJNI.SodaFrameRect_h_set(swigCPtr, this, value);
  }

  public int getH() {
    return ACMEJNI.SodaFrameRect_h_get(swigCPtr, this);
  }

  public SodaFrameRect() {
    this(ACMEJNI.new_SodaFrameRect(), true);
  }

}
