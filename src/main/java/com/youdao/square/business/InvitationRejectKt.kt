/*
 * Wraps an InvitationReject builder so a Kotlin block can set or clear the invitation id.
 * invitationReject() and copy() create it through _create, run the block, and then _build the
 * message.
 */
package com.youdao.square.business

object InvitationRejectKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.youdao.square.business.InvitationReject.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.youdao.square.business.InvitationReject.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.youdao.square.business.InvitationReject = _builder.build()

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
        // Writes go to the wrapped builder, so the value is only seen in a message after _build;
        // assigning again simply replaces the earlier id.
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
