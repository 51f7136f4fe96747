/*
 * Typesafe enum mirroring native stream type values: AudioStream takes its value from ACMEJNI and
 * VideoStream takes the next one, so if AudioStream were 3, VideoStream would be 4.
 */
package com.youdao.blitz;

public final class StreamType {
  public final static StreamType AudioStream = new StreamType("AudioStream", ACMEJNI.AudioStream_get());
  public final static StreamType VideoStream = new StreamType("VideoStream");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static StreamType swigToEnum(int swigValue) {
    // Fast path: a value equal to its own array index is returned directly; otherwise a linear
    // scan runs, and an unknown value throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + StreamType.class + " with value " + swigValue);
  }

  private StreamType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private StreamType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private StreamType(String swigName, StreamType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static StreamType[] swigValues = { AudioStream, VideoStream };
  /**
   * Static fields initialize in textual order, so this reset to 0 runs after both constants are
   * built and does not change VideoStream.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
