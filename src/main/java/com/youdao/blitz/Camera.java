/*
 * Wraps a native camera record with name, guid and index fields. Every accessor reads or writes
 * one field through the handle. A camera may own its native object, as one built by the public
 * constructor does, or only view one, as one returned by CameraList.Get does.
 */
package com.youdao.blitz;

public class Camera {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * With cMemoryOwn false, delete only clears the handle, which is how CameraList.Get builds its
   * results.
   */
  protected Camera(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Camera obj) {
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
        ACMEJNI.delete_Camera(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setName(String value) {
    ACMEJNI.Camera_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return ACMEJNI.Camera_name_get(swigCPtr, this);
  }

  public void setGuid(String value) {
    ACMEJNI.Camera_guid_set(swigCPtr, this, value);
  }

  public String getGuid() {
    return ACMEJNI.Camera_guid_get(swigCPtr, this);
  }

  public void setIndex(int value) {
    ACMEJNI.Camera_index_set(swigCPtr, this, value);
  }

  public int getIndex() {
    return ACMEJNI.Camera_index_get(swigCPtr, this);
  }

  public Camera() {
    // Allocates a new native camera that this wrapper owns and frees in delete.
    this(ACMEJNI.new_Camera(), true);
  }

}
