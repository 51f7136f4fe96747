/*
 * Wraps a native object reached through ACMEJNI, built from a trace id and a type string; Stop and
 * the four accessors pass the stored pointer straight to native code. A wrapper made by the public
 * constructor owns its native object and frees it through delete, called explicitly or from
 * finalize.
 */
package com.youdao.blitz;

public class PeriodicalInstant {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected PeriodicalInstant(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PeriodicalInstant obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A zero pointer means the wrapper was already deleted or never bound, so repeated delete
    // calls, or finalize after an explicit delete, do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ACMEJNI.delete_PeriodicalInstant(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public PeriodicalInstant(int traceId, String type) {
    this(ACMEJNI.new_PeriodicalInstant(traceId, type), true);
  }

  public void Stop() {
    ACMEJNI.PeriodicalInstant_Stop(swigCPtr, this);
  }

  public void set_type(String value) {
    ACMEJNI.PeriodicalInstant__type_set(swigCPtr, this, value);
  }

  public String get_type() {
    return ACMEJNI.PeriodicalInstant__type_get(swigCPtr, this);
  }

  public void set_traceId(int value) {
    ACMEJNI.PeriodicalInstant__traceId_set(swigCPtr, this, value);
  }

  public int get_traceId() {
    return ACMEJNI.PeriodicalInstant__traceId_get(swigCPtr, this);
  }

}
