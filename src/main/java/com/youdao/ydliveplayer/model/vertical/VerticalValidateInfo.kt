/*
 * Plain data holder for one live session's ids, titles, times, stream addresses and viewer
 * details.
 */
package com.youdao.ydliveplayer.model.vertical

import java.io.Serializable

/**
 * Every field is a String, Long or Int, so Java serialization covers the whole object. Only coupon
 * may be null. The generated equals and hashCode use all fields, which can all be reassigned.
 */
data class VerticalValidateInfo(
    var liveId: String,
    var mainTitle: String,
    var subTitle: String,
    var startTime: Long,
    var endTime: Long,
    var status: Int,
    var coverImage: String,
    var showNum: Int,
    var speaker: String,
    var controller: String,
    var chatRoomId: String,
    var operatorAccid: String,
    var preUrl: String,
    var pushAddressScreenURL: String,
    var pullAddressScreenRtmp: String,
    var pullAddressScreenHls: String,
    var userNickName: String,
    var userId: String,
    var auth: Int,
    var coupon: String?,
) : Serializable
