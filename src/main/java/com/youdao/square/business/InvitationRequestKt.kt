/*
 * Wraps an InvitationRequest builder so a Kotlin block can set or clear the invitation id.
 * invitationRequest() and copy() create it through _create, run the block on it, and call _build.
 */
package com.youdao.square.business

object InvitationRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.youdao.square.business.InvitationRequest.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.youdao.square.business.InvitationRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.youdao.square.business.InvitationRequest = _builder.build()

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
        // Each assignment updates the wrapped builder directly; the message object is produced
        // only once _build runs after the block has finished.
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
