/*
 * Callback base class whose native object can call back into Java: the constructor creates the
 * native listener and then connects this Java object to it, so subclasses override
 * OnSodaServiceActive, OnSodaServiceInActive and OnSodaServiceError to receive events. Ownership
 * can move between Java and native code at run time through the release and take methods, which
 * update the Java flag and the native side together.
 */
package com.youdao.blitz;

public class SodaServiceListener {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected SodaServiceListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SodaServiceListener obj) {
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
        ACMEJNI.delete_SodaServiceListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership before delete means only the pointer is zeroed and the native object is
    // not freed.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    ACMEJNI.SodaServiceListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    ACMEJNI.SodaServiceListener_change_ownership(this, swigCPtr, true);
  }

  // Subclasses call the base native implementation explicitly to avoid recursing back into Java.
  public void OnSodaServiceActive() {
    // getClass() equals the base class only for a plain SodaServiceListener; when a subclass calls
    // super.OnSodaServiceActive(), the explicit variant runs instead.
    if (getClass() == SodaServiceListener.class) ACMEJNI.SodaServiceListener_OnSodaServiceActive(swigCPtr, this); else ACMEJNI.SodaServiceListener_OnSodaServiceActiveSwigExplicitSodaServiceListener(swigCPtr, this);
  }

  public void OnSodaServiceInActive(int reason) {
    if (getClass() == SodaServiceListener.class) ACMEJNI.SodaServiceListener_OnSodaServiceInActive(swigCPtr, this, reason); else ACMEJNI.SodaServiceListener_OnSodaServiceInActiveSwigExplicitSodaServiceListener(swigCPtr, this, reason);
  }

  public void OnSodaServiceError(int error) {
    if (getClass() == SodaServiceListener.class) ACMEJNI.SodaServiceListener_OnSodaServiceError(swigCPtr, this, error); else ACMEJNI.SodaServiceListener_OnSodaServiceErrorSwigExplicitSodaServiceListener(swigCPtr, this, error);
  }

  public SodaServiceListener() {
    this(ACMEJNI.new_SodaServiceListener(), true);
    // Connecting must come after this(...) so that swigCPtr is already set.
    ACMEJNI.SodaServiceListener_director_connect(this, swigCPtr, true, true);
  }

}
