/*
 * Presents a native vector of Screen as a java.util List: the AbstractList methods forward to
 * private do* helpers that call ACMEJNI, so every read and write goes to native storage rather
 * than a Java array. Structural changes bump modCount so that AbstractList iterators fail fast
 * when the list is changed during iteration.
 */
package com.youdao.blitz;

import java.util.AbstractList;
import java.util.RandomAccess;

public class ScreenVector extends AbstractList<Screen> implements RandomAccess {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ScreenVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ScreenVector obj) {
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
        ACMEJNI.delete_ScreenVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ScreenVector(Screen[] initialElements) {
    this();
    // Reserving the array length first lets the native vector grow once; a null array throws
    // NullPointerException here.
    reserve(initialElements.length);

    for (Screen element : initialElements) {
      add(element);
    }
  }

  public ScreenVector(Iterable<Screen> initialElements) {
    // There is no reserve here, because an Iterable gives no size up front.
    this();
    for (Screen element : initialElements) {
      add(element);
    }
  }

  public Screen get(int index) {
    return doGet(index);
  }

  public Screen set(int index, Screen e) {
    // set is not a structural change, so modCount is left alone.
    return doSet(index, e);
  }

  public boolean add(Screen e) {
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, Screen e) {
    modCount++;
    doAdd(index, e);
  }

  public Screen remove(int index) {
    modCount++;
    return doRemove(index);
  }

  /**
   * AbstractList calls this from subList(...).clear(); by the List contract fromIndex is inclusive
   * and toIndex exclusive.
   */
  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public int size() {
    // The size is read from native code on every call, not from a cached field.
    return doSize();
  }

  public ScreenVector() {
    this(ACMEJNI.new_ScreenVector__SWIG_0(), true);
  }

  public ScreenVector(ScreenVector other) {
    this(ACMEJNI.new_ScreenVector__SWIG_1(ScreenVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return ACMEJNI.ScreenVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    ACMEJNI.ScreenVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return ACMEJNI.ScreenVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    ACMEJNI.ScreenVector_clear(swigCPtr, this);
  }

  public ScreenVector(int count, Screen value) {
    this(ACMEJNI.new_ScreenVector__SWIG_2(count, Screen.getCPtr(value), value), true);
  }

  private int doSize() {
    return ACMEJNI.ScreenVector_doSize(swigCPtr, this);
  }

  private void doAdd(Screen x) {
    ACMEJNI.ScreenVector_doAdd__SWIG_0(swigCPtr, this, Screen.getCPtr(x), x);
  }

  private void doAdd(int index, Screen x) {
    ACMEJNI.ScreenVector_doAdd__SWIG_1(swigCPtr, this, index, Screen.getCPtr(x), x);
  }

  private Screen doRemove(int index) {
    // The returned Screen owns the native object it points to and frees it on delete or finalize.
    return new Screen(ACMEJNI.ScreenVector_doRemove(swigCPtr, this, index), true);
  }

  private Screen doGet(int index) {
    // Non-owning: the returned Screen never frees its native object, whose lifetime stays with the
    // native side.
    return new Screen(ACMEJNI.ScreenVector_doGet(swigCPtr, this, index), false);
  }

  private Screen doSet(int index, Screen val) {
    // The previous element comes back as an owning wrapper, as in doRemove.
    return new Screen(ACMEJNI.ScreenVector_doSet(swigCPtr, this, index, Screen.getCPtr(val), val), true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    ACMEJNI.ScreenVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
