/*
 * Runs a Dsl block over a MultiLoginMessage builder, either empty or taken from toBuilder, then
 * builds the result; copy leaves the source message unchanged.
 */
package com.youdao.square.go

@kotlin.jvm.JvmName("_initializemultiLoginMessage")
inline fun multiLoginMessage(block: MultiLoginMessageKt.Dsl.() -> Unit): MultiLoginMessage =
  MultiLoginMessageKt.Dsl._create(MultiLoginMessage.newBuilder()).apply { block() }._build()
inline fun MultiLoginMessage.copy(block: MultiLoginMessageKt.Dsl.() -> Unit): MultiLoginMessage =
  MultiLoginMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
