/*
 * Builds SocketMsg messages: socketMsg() starts from newBuilder(), copy() from this.toBuilder(),
 * so for example msg.copy { clearData() } keeps svid and subject but empties the payload.
 */
package com.youdao.square.business

@kotlin.jvm.JvmName("_initializesocketMsg")
inline fun socketMsg(block: com.youdao.square.business.SocketMsgKt.Dsl.() -> kotlin.Unit): com.youdao.square.business.SocketMsg =
  com.youdao.square.business.SocketMsgKt.Dsl._create(com.youdao.square.business.SocketMsg.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
inline fun SocketMsg.copy(block: com.youdao.square.business.SocketMsgKt.Dsl.() -> kotlin.Unit): com.youdao.square.business.SocketMsg =
  com.youdao.square.business.SocketMsgKt.Dsl._create(this.toBuilder()).apply { block() }._build()
