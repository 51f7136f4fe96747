/*
 * Type-safe enumeration of audio sources, each holding a name and an int value. All three
 * constants take their values from native constants, so the swigNext counter does not derive any
 * of them. swigToEnum maps a native int back to the matching constant and throws for unknown
 * values.
 */
package com.youdao.blitz;

public final class AudioSource {
  public final static AudioSource MicrophoneSource = new AudioSource("MicrophoneSource", ACMEJNI.MicrophoneSource_get());
  public final static AudioSource MicrophoneAndSpeakerSource = new AudioSource("MicrophoneAndSpeakerSource", ACMEJNI.MicrophoneAndSpeakerSource_get());
  public final static AudioSource ExternalAudioSource = new AudioSource("ExternalAudioSource", ACMEJNI.ExternalAudioSource_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static AudioSource swigToEnum(int swigValue) {
    // Direct index lookup works only when the value matches its position. If the values were 5, 6
    // and 7, value 6 would fail the fast path, and the scan would find it at index 1.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AudioSource.class + " with value " + swigValue);
  }

  /**
   * Assigns the value after the last one set, as tracked by swigNext.
   */
  private AudioSource(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private AudioSource(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private AudioSource(String swigName, AudioSource swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Declaration order here is what the index fast path checks against.
   */
  private static AudioSource[] swigValues = { MicrophoneSource, MicrophoneAndSpeakerSource, ExternalAudioSource };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
