/*
 * Type-safe enumeration of video rotations. All four codes are read from ACMEJNI at class
 * initialization, so each Java code matches the native one. swigToEnum converts a native code back
 * to its constant.
 */
package com.youdao.blitz;

public final class VideoRotation {
  public final static VideoRotation kVideoRotation_0 = new VideoRotation("kVideoRotation_0", ACMEJNI.kVideoRotation_0_get());
  public final static VideoRotation kVideoRotation_90 = new VideoRotation("kVideoRotation_90", ACMEJNI.kVideoRotation_90_get());
  public final static VideoRotation kVideoRotation_180 = new VideoRotation("kVideoRotation_180", ACMEJNI.kVideoRotation_180_get());
  public final static VideoRotation kVideoRotation_270 = new VideoRotation("kVideoRotation_270", ACMEJNI.kVideoRotation_270_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static VideoRotation swigToEnum(int swigValue) {
    // Direct indexing works only when a code equals its position in the four-element array. A code
    // such as 90 is past length 4 and falls to the linear scan. A code that matches no constant
    // throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + VideoRotation.class + " with value " + swigValue);
  }

  private VideoRotation(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private VideoRotation(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private VideoRotation(String swigName, VideoRotation swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * The array is declared after the constants, so it is filled with instances that are already
   * built.
   */
  private static VideoRotation[] swigValues = { kVideoRotation_0, kVideoRotation_90, kVideoRotation_180, kVideoRotation_270 };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
