/*
 * Builds a native key/value collection that RtcEngine.Initialize takes as its configuration.
 * Entries go in through two add overloads, one for strings and one for any Object, each forwarding
 * key and value to ACMEJNI. The public constructor owns the native collection, and delete frees it
 * once.
 */
package com.youdao.blitz;

public class Settings {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected Settings(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Settings obj) {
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
        ACMEJNI.delete_Settings(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Settings() {
    this(ACMEJNI.new_Settings(), true);
  }

  public void add(String key, String value) {
    ACMEJNI.Settings_add__SWIG_0(swigCPtr, this, key, value);
  }

  public void add(String key, Object value) {
    ACMEJNI.Settings_add__SWIG_1(swigCPtr, this, key, value);
  }

}
