/*
 * A type-safe enum of session states backed by native integers; swigToEnum turns a native value
 * back into its constant by index, then by scan, and otherwise throws IllegalArgumentException.
 * Values are chained through swigNext while the constants are built: if Init is 0, then Joining,
 * Joined, Retrying and Error get 1 to 4.
 */
package com.youdao.blitz;

public final class MediaSessionState {
  /**
   * Only Init takes a native value; the later states follow it in declaration order.
   */
  public final static MediaSessionState Init = new MediaSessionState("Init", ACMEJNI.Init_get());
  public final static MediaSessionState Joining = new MediaSessionState("Joining");
  public final static MediaSessionState Joined = new MediaSessionState("Joined");
  public final static MediaSessionState Retrying = new MediaSessionState("Retrying");
  public final static MediaSessionState Error = new MediaSessionState("Error");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static MediaSessionState swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + MediaSessionState.class + " with value " + swigValue);
  }

  private MediaSessionState(String swigName) {
    this.swigName = swigName;
    // Takes the next value and advances swigNext. The values are consecutive only because the
    // constants are built in declaration order, after Init has set swigNext.
    this.swigValue = swigNext++;
  }

  private MediaSessionState(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private MediaSessionState(String swigName, MediaSessionState swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static MediaSessionState[] swigValues = { Init, Joining, Joined, Retrying, Error };
  /**
   * Runs after all the constants in static initialization order, so this 0 replaces swigNext only
   * after the chaining is done.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
