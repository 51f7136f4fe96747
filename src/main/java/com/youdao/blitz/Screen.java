/*
 * Wraps a native record with one integer id, read and written through ACMEJNI. ScreenVector hands
 * these out, owning or not depending on the operation, and delete frees the record only when this
 * wrapper owns it.
 */
package com.youdao.blitz;

public class Screen {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected Screen(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Screen obj) {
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
        ACMEJNI.delete_Screen(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setId(int value) {
    ACMEJNI.Screen_id_set(swigCPtr, this, value);
  }

  public int getId() {
    return ACMEJNI.Screen_id_get(swigCPtr, this);
  }

  public Screen() {
    this(ACMEJNI.new_Screen(), true);
  }

}
