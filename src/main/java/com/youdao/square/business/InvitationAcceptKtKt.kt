/*
 * Entry points for InvitationAccept: invitationAccept() starts from an empty builder, while copy()
 * starts from this.toBuilder(), so every field the block leaves alone keeps the source message's
 * value.
 */
package com.youdao.square.business

@kotlin.jvm.JvmName("_initializeinvitationAccept")
inline fun invitationAccept(block: com.youdao.square.business.InvitationAcceptKt.Dsl.() -> kotlin.Unit): com.youdao.square.business.InvitationAccept =
  com.youdao.square.business.InvitationAcceptKt.Dsl._create(com.youdao.square.business.InvitationAccept.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
inline fun InvitationAccept.copy(block: com.youdao.square.business.InvitationAcceptKt.Dsl.() -> kotlin.Unit): com.youdao.square.business.InvitationAccept =
  com.youdao.square.business.InvitationAcceptKt.Dsl._create(this.toBuilder()).apply { block() }._build()
