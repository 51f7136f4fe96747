/*
 * Offers one static hook that adds no extensions; the class cannot be instantiated.
 */
package com.youdao.square.go;

import com.google.protobuf.ExtensionRegistryLite;

public final class GomokuMatchMsg {
  private GomokuMatchMsg() {}

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
