/*
 * Wraps an InvitationCancel builder so a Kotlin block can set or clear the invitation id.
 * invitationCancel() and copy() obtain it through _create, run the block, then _build it into a
 * message.
 */
package com.youdao.square.business

object InvitationCancelKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.youdao.square.business.InvitationCancel.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.youdao.square.business.InvitationCancel.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.youdao.square.business.InvitationCancel = _builder.build()

    /**
     * <pre>
     * 邀请id
     * </pre>
     */
     var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        // Writes straight into the wrapped builder; nothing becomes a message until _build runs
        // after the block returns, and setting twice keeps the last value.
        _builder.setId(value)
      }
    /**
     * <pre>
     * 邀请id
     * </pre>
     */
    fun clearId() {
      _builder.clearId()
    }
  }
}
