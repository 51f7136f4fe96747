package com.youdao.ydchatroom.model

/**
 * A moment of the lesson shown as a point on the progress bar; type tells its kind.
 */
open class PointModel {
    var type: Int = 0
}
