/*
 * Compose helpers: AdapterView rescales LocalDensity so a fixed number of density units spans one
 * screen edge, and nowaterClick adds a click handler that passes NoIndication as its indication.
 */
package com.youdao.square.ui.compose

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Density
import com.youdao.commoninfo.Env
import com.youdao.tools.Utils
import kotlin.math.max
import kotlin.math.min

/**
 * 内部根据像素密度自动计算适配
 * adapterShorter 表示以短边还是长边作为适配边
 * designSize 表示安卓手机拿到的UI图的尺寸
 */
@Composable
fun AdapterView(
    adapterShorter: Boolean = Utils.isPad(Env.context()),
    designSize: Float = if (adapterShorter) 750f else 1334f,
    content: @Composable () -> Unit
) {
    // The outer fontScale is carried over so the user's text size setting still applies after
    // rescaling.
    val fontScale = LocalDensity.current.fontScale
    val point: Point = Point().also {
        with(
            LocalContext.current.resources.displayMetrics
        ) {
            // Width and height go in swapped, which is harmless because only min or max is used;
            // getRealSize then overwrites both with the full display size when a WindowManager is
            // available.
            it.x = heightPixels
            it.y = widthPixels
        }
        // 更准确地获取屏幕实际尺寸
        (LocalContext.current.applicationContext.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.getRealSize(it)
    }
    // For example, with adapterShorter true, designSize 750 and a 1080x2400 screen, density is
    // 1080/750 = 1.44, so 750 units span the short edge.
    CompositionLocalProvider(
        LocalDensity provides Density(
            density = (if (adapterShorter) min(point.x, point.y) else max(point.x, point.y)) / designSize,
            fontScale = fontScale,
        )
    ) {
        content.invoke()
    }
}


/**
 * composed gives each call site its own remembered MutableInteractionSource instead of one shared
 * across uses.
 */
fun Modifier.nowaterClick(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier = composed(
    factory = {
        this.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = NoIndication,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = onClick
        )
    },
)
