/*
 * Type-safe enumeration of video events whose integer codes line up with native values.
 * FailToStartVideoStream and FirstImage take their codes from ACMEJNI, and each later constant
 * takes the code after the one before it. swigToEnum maps an integer back to its constant.
 */
package com.youdao.blitz;

public final class VideoEvent {
  public final static VideoEvent FailToStartVideoStream = new VideoEvent("FailToStartVideoStream", ACMEJNI.FailToStartVideoStream_get());
  public final static VideoEvent FirstImage = new VideoEvent("FirstImage", ACMEJNI.FirstImage_get());
  /**
   * swigNext was set to FirstImage's code plus one. If that native code were 1, this constant
   * would get 2, RecoverImage 3 and DisconnectedImage 4.
   */
  public final static VideoEvent NoImage = new VideoEvent("NoImage");
  public final static VideoEvent RecoverImage = new VideoEvent("RecoverImage");
  public final static VideoEvent DisconnectedImage = new VideoEvent("DisconnectedImage");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static VideoEvent swigToEnum(int swigValue) {
    // The fast path applies when the code equals its array index; otherwise a linear scan runs,
    // and an unknown code throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + VideoEvent.class + " with value " + swigValue);
  }

  private VideoEvent(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private VideoEvent(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private VideoEvent(String swigName, VideoEvent swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static VideoEvent[] swigValues = { FailToStartVideoStream, FirstImage, NoImage, RecoverImage, DisconnectedImage };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
