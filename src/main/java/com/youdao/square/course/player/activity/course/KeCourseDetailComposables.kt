package com.youdao.square.course.player.activity.course

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
object KeCourseDetailComposables {
    /**
     * Uses key -1684949623, the same key as the trace in KeCourseDetailEmptyDividerLambda; the lambda is not
     * tracked.
     */
    internal var lambda1: (Composer, Int) -> Unit =
        composableLambdaInstance(-1684949623, false, KeCourseDetailEmptyDividerLambda) as (Composer, Int) -> Unit
}
