/*
 * Builds InvitationRequest messages: invitationRequest() starts from newBuilder(), copy() from
 * this.toBuilder(), so for example msg.copy { id = "x" } returns a new message whose id is "x" and
 * leaves msg unchanged.
 */
package com.youdao.square.business

@kotlin.jvm.JvmName("_initializeinvitationRequest")
inline fun invitationRequest(block: com.youdao.square.business.InvitationRequestKt.Dsl.() -> kotlin.Unit): com.youdao.square.business.InvitationRequest =
  com.youdao.square.business.InvitationRequestKt.Dsl._create(com.youdao.square.business.InvitationRequest.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
inline fun InvitationRequest.copy(block: com.youdao.square.business.InvitationRequestKt.Dsl.() -> kotlin.Unit): com.youdao.square.business.InvitationRequest =
  com.youdao.square.business.InvitationRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
