/*
 * Proxy for a native window record with an integer id and a title, each read and written on the
 * native object through ACMEJNI. The public constructor owns the native object, so delete or
 * finalize frees it.
 */
package com.youdao.blitz;

public class Window {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected Window(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Window obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The native object is freed only when owned; wrappers built with ownership false just drop
      // the pointer.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ACMEJNI.delete_Window(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setId(int value) {
    ACMEJNI.Window_id_set(swigCPtr, this, value);
  }

  public int getId() {
    return ACMEJNI.Window_id_get(swigCPtr, this);
  }

  public void setTitle(String value) {
    ACMEJNI.Window_title_set(swigCPtr, this, value);
  }

  public String getTitle() {
    return ACMEJNI.Window_title_get(swigCPtr, this);
  }

  public Window() {
    this(ACMEJNI.new_Window(), true);
  }

}
