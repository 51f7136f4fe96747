/*
 * Holds two replaceable composable lambdas, each drawing a default Material3 Divider, for tab-row
 * code.
 */
package com.youdao.square.ui.compose

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable

object ComposableSingletons {
    object TabRowKt {
        internal var lambda1: @Composable () -> Unit = {
            Divider()
        }
        internal var lambda2: @Composable () -> Unit = {
            Divider()
        }
    }
}
