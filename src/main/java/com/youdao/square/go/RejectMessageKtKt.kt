/*
 * Creates a RejectMessage, or an edited copy of one, by applying a Dsl block to a new or copied
 * builder.
 */
package com.youdao.square.go

@kotlin.jvm.JvmName("_initializerejectMessage")
inline fun rejectMessage(block: RejectMessageKt.Dsl.() -> Unit): RejectMessage =
  RejectMessageKt.Dsl._create(RejectMessage.newBuilder()).apply { block() }._build()
inline fun RejectMessage.copy(block: RejectMessageKt.Dsl.() -> Unit): RejectMessage =
  RejectMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
