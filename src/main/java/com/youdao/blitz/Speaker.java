/*
 * Wraps a native speaker record with a name, a guid, an index and two boolean flags, each field
 * read and written straight through ACMEJNI. SpeakerList holds these records; a Speaker obtained
 * from SpeakerList.Get does not own its native object, while one made with the public constructor
 * does and frees it on delete or finalize.
 */
package com.youdao.blitz;

public class Speaker {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected Speaker(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Speaker obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The flag is cleared before the native call, so a second delete, or finalize after an
    // explicit delete, cannot free the record twice.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ACMEJNI.delete_Speaker(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setName(String value) {
    ACMEJNI.Speaker_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return ACMEJNI.Speaker_name_get(swigCPtr, this);
  }

  public void setGuid(String value) {
    ACMEJNI.Speaker_guid_set(swigCPtr, this, value);
  }

  public String getGuid() {
    return ACMEJNI.Speaker_guid_get(swigCPtr, this);
  }

  public void setIndex(int value) {
    ACMEJNI.Speaker_index_set(swigCPtr, this, value);
  }

  public int getIndex() {
    return ACMEJNI.Speaker_index_get(swigCPtr, this);
  }

  public void setIsDefalut(boolean value) {
    ACMEJNI.Speaker_isDefalut_set(swigCPtr, this, value);
  }

  public boolean getIsDefalut() {
    return ACMEJNI.Speaker_isDefalut_get(swigCPtr, this);
  }

  public void setIsCommunicationDefalut(boolean value) {
    ACMEJNI.Speaker_isCommunicationDefalut_set(swigCPtr, this, value);
  }

  public boolean getIsCommunicationDefalut() {
    return ACMEJNI.Speaker_isCommunicationDefalut_get(swigCPtr, this);
  }

  public Speaker() {
    this(ACMEJNI.new_Speaker(), true);
  }

}
