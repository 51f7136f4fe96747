/*
 * A Kotlin DSL for building a MatchMessage protobuf. Each Dsl wraps a MatchMessage.Builder, its
 * properties read and write the builder's gameId and matchUser fields, and _build produces the
 * message. Instances come only from _create, because the constructor is private.
 */
package com.youdao.square.go

public object MatchMessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.youdao.square.go.MatchMessage.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.youdao.square.go.MatchMessage.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.youdao.square.go.MatchMessage = _builder.build()

    /**
     * <code>int64 gameId = 1;</code>
     */
    public var gameId: kotlin.Long
      /**
       * gameId is a plain int64 with no has-check, so clearing it and setting it to 0 leave the
       * same state.
       */
      @JvmName("getGameId")
      get() = _builder.getGameId()
      @JvmName("setGameId")
      set(value) {
        _builder.setGameId(value)
      }
    /**
     * <code>int64 gameId = 1;</code>
     */
    public fun clearGameId() {
      _builder.clearGameId()
    }

    /**
     * <code>.MatchChessUser matchUser = 2;</code>
     */
    public var matchUser: com.youdao.square.go.MatchChessUser
      /**
       * An unset matchUser reads as the default MatchChessUser; use hasMatchUser to tell unset
       * apart from default.
       */
      @JvmName("getMatchUser")
      get() = _builder.getMatchUser()
      @JvmName("setMatchUser")
      set(value) {
        _builder.setMatchUser(value)
      }
    /**
     * <code>.MatchChessUser matchUser = 2;</code>
     */
    public fun clearMatchUser() {
      _builder.clearMatchUser()
    }
    /**
     * <code>.MatchChessUser matchUser = 2;</code>
     * @return Whether the matchUser field is set.
     */
    public fun hasMatchUser(): kotlin.Boolean {
      return _builder.hasMatchUser()
    }
  }
}
