/*
 * Wraps a MultiLogin builder so a Kotlin block can set or clear the login time, a Long.
 * multiLogin() and copy() create the wrapper with _create, run the block, and finish with _build.
 */
package com.youdao.square.business

object MultiLoginKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.youdao.square.business.MultiLogin.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.youdao.square.business.MultiLogin.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.youdao.square.business.MultiLogin = _builder.build()

    /**
     * <pre>
     * 登录时间
     * </pre>
     */
     var loginTime: kotlin.Long
      @JvmName("getLoginTime")
      get() = _builder.getLoginTime()
      @JvmName("setLoginTime")
      set(value) {
        _builder.setLoginTime(value)
      }
    /**
     * <pre>
     * 登录时间
     * </pre>
     */
    fun clearLoginTime() {
      // Puts loginTime back to the builder's default, so a message built afterwards carries the
      // default rather than the time set earlier.
      _builder.clearLoginTime()
    }
  }
}
