/*
 * Builds InvitationCancel messages: invitationCancel() begins with newBuilder(), copy() with
 * this.toBuilder(), so msg.copy { clearId() } gives a message like msg but with its id back at the
 * default.
 */
package com.youdao.square.business

@kotlin.jvm.JvmName("_initializeinvitationCancel")
inline fun invitationCancel(block: com.youdao.square.business.InvitationCancelKt.Dsl.() -> kotlin.Unit): com.youdao.square.business.InvitationCancel =
  com.youdao.square.business.InvitationCancelKt.Dsl._create(com.youdao.square.business.InvitationCancel.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
inline fun InvitationCancel.copy(block: com.youdao.square.business.InvitationCancelKt.Dsl.() -> kotlin.Unit): com.youdao.square.business.InvitationCancel =
  com.youdao.square.business.InvitationCancelKt.Dsl._create(this.toBuilder()).apply { block() }._build()
