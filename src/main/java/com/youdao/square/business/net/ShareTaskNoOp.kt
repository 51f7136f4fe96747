/*
 * Shared empty callback for places that need a () -> Unit event.
 */
package com.youdao.square.business.net

internal val ShareTaskNoOp: () -> Unit = {}
