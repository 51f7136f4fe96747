/*
 * Type-safe enumeration of the pixel formats stored in VideoFrame's type field. Every constant
 * uses the counting constructor, so codes follow declaration order from kUnknown = 0 to kBGRA =
 * 15.
 */
package com.youdao.blitz;

public final class VideoType {
  /**
   * swigNext still holds its default 0 here, because its own initializer runs later, after all the
   * constants are built.
   */
  public final static VideoType kUnknown = new VideoType("kUnknown");
  public final static VideoType kI420 = new VideoType("kI420");
  public final static VideoType kIYUV = new VideoType("kIYUV");
  public final static VideoType kRGB24 = new VideoType("kRGB24");
  public final static VideoType kABGR = new VideoType("kABGR");
  public final static VideoType kARGB = new VideoType("kARGB");
  public final static VideoType kARGB4444 = new VideoType("kARGB4444");
  public final static VideoType kRGB565 = new VideoType("kRGB565");
  public final static VideoType kARGB1555 = new VideoType("kARGB1555");
  public final static VideoType kYUY2 = new VideoType("kYUY2");
  public final static VideoType kYV12 = new VideoType("kYV12");
  public final static VideoType kUYVY = new VideoType("kUYVY");
  public final static VideoType kMJPG = new VideoType("kMJPG");
  public final static VideoType kNV21 = new VideoType("kNV21");
  public final static VideoType kNV12 = new VideoType("kNV12");
  public final static VideoType kBGRA = new VideoType("kBGRA");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static VideoType swigToEnum(int swigValue) {
    // Codes equal array indices, so any value from 0 to 15 is found directly; for example, 3
    // returns kRGB24 at index 3. The scan runs only for out-of-range values and then throws
    // IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + VideoType.class + " with value " + swigValue);
  }

  private VideoType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private VideoType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private VideoType(String swigName, VideoType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static VideoType[] swigValues = { kUnknown, kI420, kIYUV, kRGB24, kABGR, kARGB, kARGB4444, kRGB565, kARGB1555, kYUY2, kYV12, kUYVY, kMJPG, kNV21, kNV12, kBGRA };
  /**
   * This reset to 0 runs after the constants in textual order, so it leaves their codes unchanged.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
