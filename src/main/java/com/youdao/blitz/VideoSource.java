/*
 * Type-safe enumeration of video sources: camera, external input, window capture and screen
 * capture. Each source takes its integer code from ACMEJNI. swigValue gives the code to pass to
 * native calls, and swigToEnum maps a code back.
 */
package com.youdao.blitz;

public final class VideoSource {
  public final static VideoSource CameraSource = new VideoSource("CameraSource", ACMEJNI.CameraSource_get());
  public final static VideoSource ExternalVideoSource = new VideoSource("ExternalVideoSource", ACMEJNI.ExternalVideoSource_get());
  public final static VideoSource WindowCaptureSource = new VideoSource("WindowCaptureSource", ACMEJNI.WindowCaptureSource_get());
  public final static VideoSource ScreenCaptureSource = new VideoSource("ScreenCaptureSource", ACMEJNI.ScreenCaptureSource_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static VideoSource swigToEnum(int swigValue) {
    // Index lookup succeeds only when the native code equals the constant's position among the
    // four. Other codes are found by scanning, and codes that match nothing throw
    // IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + VideoSource.class + " with value " + swigValue);
  }

  private VideoSource(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private VideoSource(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private VideoSource(String swigName, VideoSource swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * The array is declared after the constants, so class initialization fills it with fully built
   * instances.
   */
  private static VideoSource[] swigValues = { CameraSource, ExternalVideoSource, WindowCaptureSource, ScreenCaptureSource };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
