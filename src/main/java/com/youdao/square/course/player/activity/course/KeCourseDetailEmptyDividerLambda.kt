/*
 * A composable lambda body that emits no UI. When it runs, it only opens and closes a trace
 * section if tracing is active; when recomposition can be skipped, it skips to the end of its
 * group instead.
 */
package com.youdao.square.course.player.activity.course

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object KeCourseDetailEmptyDividerLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip only when nothing changed and the composer allows skipping
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            // The trace key matches the one given to composableLambdaInstance in
            // KeCourseDetailComposables.
            if (isTraceInProgress()) traceEventStart(-1684949623, changed, -1, "com.youdao.square.course.player.activity.course.ComposableSingletons\$KeCourseDetailActivityKt.lambda-1.<anonymous> (KeCourseDetailActivity.kt:227)")
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()
    }
}
