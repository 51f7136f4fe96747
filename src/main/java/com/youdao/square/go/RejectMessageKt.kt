/*
 * Wraps a RejectMessage builder so a Kotlin block can set, read or clear its reason string.
 * _create wraps a given builder, and _build turns it into the finished message.
 */
package com.youdao.square.go

public object RejectMessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.youdao.square.go.RejectMessage.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.youdao.square.go.RejectMessage.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.youdao.square.go.RejectMessage = _builder.build()

    /**
     * <pre>
     *拒绝原因
     * </pre>
     */
    public var reason: kotlin.String
      @JvmName("getReason")
      get() = _builder.getReason()
      @JvmName("setReason")
      set(value) {
        // The property type is a non-null String, so Kotlin callers cannot pass null through to
        // setReason.
        _builder.setReason(value)
      }
    /**
     * <pre>
     *拒绝原因
     * </pre>
     */
    public fun clearReason() {
      _builder.clearReason()
    }
  }
}
