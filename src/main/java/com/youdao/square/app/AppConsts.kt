/*
 * Fixed, read-only list of three activity class names, kept as plain strings rather than class
 * references.
 */
package com.youdao.square.app

val notShowInvitationActivity: List<String> = listOf(
    "ExtendedLiveActivity",
    "ExtendedLiveActivity2",
    "KePlayListActivity"
)
