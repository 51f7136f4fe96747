/*
 * Kotlin entry points that run a Dsl block over a MatchMessage builder, which is either new or
 * seeded from an existing message.
 */
package com.youdao.square.go

@kotlin.jvm.JvmName("_initializematchMessage")
inline fun matchMessage(block: MatchMessageKt.Dsl.() -> Unit): MatchMessage =
  MatchMessageKt.Dsl._create(MatchMessage.newBuilder()).apply { block() }._build()
inline fun MatchMessage.copy(block: MatchMessageKt.Dsl.() -> Unit): MatchMessage =
  MatchMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null when the match user is unset, because the getter alone would give a default
 * instance.
 */
val MatchMessageOrBuilder.matchUserOrNull: com.youdao.square.go.MatchChessUser?
  get() = if (hasMatchUser()) getMatchUser() else null
