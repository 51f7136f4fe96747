/*
 * Wraps a MultiLoginMessage builder so Kotlin code can set gameId and userStatus as properties
 * inside a block. The Dsl is made only through _create and finished by _build. Every property
 * read, write and clear goes straight to the one wrapped builder, so _build returns whatever the
 * block left there.
 */
package com.youdao.square.go

public object MultiLoginMessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.youdao.square.go.MultiLoginMessage.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.youdao.square.go.MultiLoginMessage.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.youdao.square.go.MultiLoginMessage = _builder.build()

    /**
     * <pre>
     *同时登录了其它游戏
     * </pre>
     */
    public var gameId: kotlin.Long
      @JvmName("getGameId")
      get() = _builder.gameId
      @JvmName("setGameId")
      set(value) {
        _builder.gameId = value
      }
    /**
     * <pre>
     *同时登录了其它游戏
     * </pre>
     */
    public fun clearGameId() {
      // Clearing returns the field to its default value, the same value the getter reports for a
      // field that was never set.
      _builder.clearGameId()
    }

    /**
     * <pre>
     *多开时此用户在游戏广场的状态
     * </pre>
     */
    public var userStatus: kotlin.Int
      @JvmName("getUserStatus")
      get() = _builder.userStatus
      @JvmName("setUserStatus")
      set(value) {
        _builder.userStatus = value
      }
    /**
     * <pre>
     *多开时此用户在游戏广场的状态
     * </pre>
     */
    public fun clearUserStatus() {
      _builder.clearUserStatus()
    }
  }
}
