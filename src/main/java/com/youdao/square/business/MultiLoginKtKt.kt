/*
 * Builds MultiLogin messages: multiLogin() starts from an empty builder, while copy() starts from
 * this.toBuilder(), so a loginTime the block does not touch is kept.
 */
package com.youdao.square.business

@kotlin.jvm.JvmName("_initializemultiLogin")
inline fun multiLogin(block: com.youdao.square.business.MultiLoginKt.Dsl.() -> kotlin.Unit): com.youdao.square.business.MultiLogin =
  com.youdao.square.business.MultiLoginKt.Dsl._create(com.youdao.square.business.MultiLogin.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
inline fun MultiLogin.copy(block: com.youdao.square.business.MultiLoginKt.Dsl.() -> kotlin.Unit): com.youdao.square.business.MultiLogin =
  com.youdao.square.business.MultiLoginKt.Dsl._create(this.toBuilder()).apply { block() }._build()
