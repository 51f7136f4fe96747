/*
 * Extends PointModel with a nullable emoType, the only property in data-class equality.
 */
package com.youdao.ydliveaddtion.model

import com.youdao.ydchatroom.model.PointModel

data class InteractiveEmoModelStart(
    val emoType: Int?
) : PointModel()
