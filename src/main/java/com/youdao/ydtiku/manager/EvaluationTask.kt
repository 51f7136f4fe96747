/*
 * Holds one evaluation request: text, question and record ids, a last-item flag and a Flutter
 * MethodChannel result.
 */
package com.youdao.ydtiku.manager

import io.flutter.plugin.common.MethodChannel

data class EvaluationTask(val content: String?,
                          val questionId: String?,
                          val recordId: String?,
                          val isLast: Boolean,
                          val result: MethodChannel.Result)
