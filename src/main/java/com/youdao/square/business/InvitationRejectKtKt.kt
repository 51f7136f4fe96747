/*
 * Builds InvitationReject messages: invitationReject() starts from newBuilder(), while copy()
 * starts from this.toBuilder(), so the source message's id is kept unless the block sets or clears
 * it.
 */
package com.youdao.square.business

@kotlin.jvm.JvmName("_initializeinvitationReject")
inline fun invitationReject(block: com.youdao.square.business.InvitationRejectKt.Dsl.() -> kotlin.Unit): com.youdao.square.business.InvitationReject =
  com.youdao.square.business.InvitationRejectKt.Dsl._create(com.youdao.square.business.InvitationReject.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
inline fun InvitationReject.copy(block: com.youdao.square.business.InvitationRejectKt.Dsl.() -> kotlin.Unit): com.youdao.square.business.InvitationReject =
  com.youdao.square.business.InvitationRejectKt.Dsl._create(this.toBuilder()).apply { block() }._build()
