/*
 * PointModel subclass carrying a nullable icodeId and url, both mutable.
 */
package com.youdao.ydliveaddtion.model

import com.youdao.ydchatroom.model.PointModel

class PracticeModel(
        var icodeId: String?,
        var url: String?,
): PointModel()
