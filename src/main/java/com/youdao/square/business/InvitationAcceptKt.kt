/*
 * Wraps an InvitationAccept builder so a Kotlin block can set or clear the invitation id and game
 * id. invitationAccept() and copy() create the wrapper with _create, run the block on it, and call
 * _build to turn the builder into the message.
 */
package com.youdao.square.business

object InvitationAcceptKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.youdao.square.business.InvitationAccept.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.youdao.square.business.InvitationAccept.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.youdao.square.business.InvitationAccept = _builder.build()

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
        _builder.setId(value)
      }
    /**
     * <pre>
     * 邀请id
     * </pre>
     */
    fun clearId() {
      // Resets the id in the builder to its default, so a later read of id returns that default.
      _builder.clearId()
    }

    /**
     * <pre>
     * 游戏id
     * </pre>
     */
     var gameId: kotlin.String
      @JvmName("getGameId")
      get() = _builder.getGameId()
      @JvmName("setGameId")
      set(value) {
        _builder.setGameId(value)
      }
    /**
     * <pre>
     * 游戏id
     * </pre>
     */
    fun clearGameId() {
      _builder.clearGameId()
    }
  }
}
