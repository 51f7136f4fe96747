/*
 * A type-safe enum over native integer codes: each constant pairs a name with a value, and
 * swigToEnum maps a value back to its constant. The lookup first tries the value as an index into
 * swigValues, then scans the array, and throws IllegalArgumentException when nothing matches.
 */
package com.youdao.blitz;

public final class MediaServiceError {
  /**
   * Every error code takes its value from native code.
   */
  public final static MediaServiceError E_None = new MediaServiceError("E_None", ACMEJNI.E_None_get());
  public final static MediaServiceError E_Network = new MediaServiceError("E_Network", ACMEJNI.E_Network_get());
  public final static MediaServiceError E_Server = new MediaServiceError("E_Server", ACMEJNI.E_Server_get());
  public final static MediaServiceError E_NoServer = new MediaServiceError("E_NoServer", ACMEJNI.E_NoServer_get());
  public final static MediaServiceError E_Auth = new MediaServiceError("E_Auth", ACMEJNI.E_Auth_get());
  public final static MediaServiceError E_Forbid = new MediaServiceError("E_Forbid", ACMEJNI.E_Forbid_get());
  public final static MediaServiceError E_Kicked = new MediaServiceError("E_Kicked", ACMEJNI.E_Kicked_get());
  public final static MediaServiceError E_Device = new MediaServiceError("E_Device", ACMEJNI.E_Device_get());
  public final static MediaServiceError E_Unknow = new MediaServiceError("E_Unknow", ACMEJNI.E_Unknow_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static MediaServiceError swigToEnum(int swigValue) {
    // The fast path works when a value equals its position; for example, if E_Server is 2,
    // swigValues[2] is returned directly. Otherwise the equality check fails and the loop below
    // scans the array.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + MediaServiceError.class + " with value " + swigValue);
  }

  private MediaServiceError(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private MediaServiceError(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Sets swigNext to one past this value, so a constant built next with the name-only
    // constructor would follow it.
    swigNext = swigValue+1;
  }

  private MediaServiceError(String swigName, MediaServiceError swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Filled during static initialization after the constants above and in their declaration order.
   * swigToEnum reads it, so it is ready once the class is loaded.
   */
  private static MediaServiceError[] swigValues = { E_None, E_Network, E_Server, E_NoServer, E_Auth, E_Forbid, E_Kicked, E_Device, E_Unknow };
  /**
   * This initializer runs after all the constants have been built, so it resets swigNext only
   * after they used it.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
