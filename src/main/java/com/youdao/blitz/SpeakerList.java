/*
 * Wraps a native list of Speaker records with Size, Get and Add, plus a copy constructor that
 * builds a new owned native list from another one. Get returns null when native code yields
 * pointer 0, and otherwise a non-owning Speaker that is never freed from Java.
 */
package com.youdao.blitz;

public class SpeakerList {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected SpeakerList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SpeakerList obj) {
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
        ACMEJNI.delete_SpeakerList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SpeakerList() {
    this(ACMEJNI.new_SpeakerList__SWIG_0(), true);
  }

  public SpeakerList(SpeakerList other) {
    this(ACMEJNI.new_SpeakerList__SWIG_1(SpeakerList.getCPtr(other), other), true);
  }

  public int Size() {
    return ACMEJNI.SpeakerList_Size(swigCPtr, this);
  }

  public Speaker Get(int index) {
    long cPtr = ACMEJNI.SpeakerList_Get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new Speaker(cPtr, false);
  }

  public void Add(Speaker speaker) {
    // A null speaker is passed as pointer 0.
    ACMEJNI.SpeakerList_Add(swigCPtr, this, Speaker.getCPtr(speaker), speaker);
  }

}
