/*
 * Wraps a SocketMsg builder so a Kotlin block can set or clear three fields: svid as an Int,
 * subject as a String, and data as raw bytes. socketMsg() and copy() make the wrapper with
 * _create, run the block, and call _build to get the message.
 */
package com.youdao.square.business

object SocketMsgKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.youdao.square.business.SocketMsg.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.youdao.square.business.SocketMsg.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.youdao.square.business.SocketMsg = _builder.build()

     var svid: kotlin.Int
      @JvmName("getSvid")
      get() = _builder.getSvid()
      @JvmName("setSvid")
      set(value) {
        _builder.setSvid(value)
      }
    fun clearSvid() {
      _builder.clearSvid()
    }

     var subject: kotlin.String
      @JvmName("getSubject")
      get() = _builder.getSubject()
      @JvmName("setSubject")
      set(value) {
        _builder.setSubject(value)
      }
    fun clearSubject() {
      _builder.clearSubject()
    }

     /**
      * The payload is opaque bytes here; nothing in this wrapper checks it against svid or
      * subject, so keeping them consistent is left to the caller.
      */
     var data: com.google.protobuf.ByteString
      @JvmName("getData")
      get() = _builder.getData()
      @JvmName("setData")
      set(value) {
        _builder.setData(value)
      }
    fun clearData() {
      _builder.clearData()
    }
  }
}
