/*
 * Type-safe enumeration of group states. GroupInit reads its value from a native constant, and
 * each later state takes the previous value plus one through swigNext. If GroupInit were 0, the
 * values would run 0, 1, 2, 3. swigToEnum maps an int back to its state.
 */
package com.youdao.blitz;

public final class GroupState {
  public final static GroupState GroupInit = new GroupState("GroupInit", ACMEJNI.GroupInit_get());
  /**
   * Inserting a constant before this one would shift the values of every later state.
   */
  public final static GroupState GroupJoining = new GroupState("GroupJoining");
  public final static GroupState GroupJoined = new GroupState("GroupJoined");
  public final static GroupState GroupError = new GroupState("GroupError");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static GroupState swigToEnum(int swigValue) {
    // Fast index path first, then a linear scan; an unknown value throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + GroupState.class + " with value " + swigValue);
  }

  private GroupState(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private GroupState(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private GroupState(String swigName, GroupState swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Declaration order must match the counting order for the index fast path to hit.
   */
  private static GroupState[] swigValues = { GroupInit, GroupJoining, GroupJoined, GroupError };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
