/*
 * Type-safe enumeration of audio events, each holding a name and an int value. The first two
 * constants read their values from native constants. Each later one takes the previous value plus
 * one through the shared swigNext counter, so declaration order fixes those values. swigToEnum
 * maps an int back to its constant.
 */
package com.youdao.blitz;

public final class AudioEvent {
  public final static AudioEvent FailToStartAudioStream = new AudioEvent("FailToStartAudioStream", ACMEJNI.FailToStartAudioStream_get());
  public final static AudioEvent FirstVoice = new AudioEvent("FirstVoice", ACMEJNI.FirstVoice_get());
  /**
   * If FirstVoice were native 1, NoVoice would get 2, RecoverVoice 3 and DisconnectedVoice 4.
   */
  public final static AudioEvent NoVoice = new AudioEvent("NoVoice");
  public final static AudioEvent RecoverVoice = new AudioEvent("RecoverVoice");
  public final static AudioEvent DisconnectedVoice = new AudioEvent("DisconnectedVoice");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static AudioEvent swigToEnum(int swigValue) {
    // Fast path when the value equals its array index; otherwise a linear scan runs, and an
    // unknown value throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AudioEvent.class + " with value " + swigValue);
  }

  private AudioEvent(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private AudioEvent(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Advancing the counter here lets constants built without a value continue from this one.
    swigNext = swigValue+1;
  }

  private AudioEvent(String swigName, AudioEvent swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Holds the constants in declaration order, which the index fast path in swigToEnum depends on.
   */
  private static AudioEvent[] swigValues = { FailToStartAudioStream, FirstVoice, NoVoice, RecoverVoice, DisconnectedVoice };
  /**
   * The constants above are built before this initializer runs, so they count from the default 0
   * and the counter is then reset to 0.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
