package com.youdao.ydtiku.model

/**
 * The clock-in card the courseware page shares (Gson from the page's data): the days learned,
 * the verse and its author, the day (timestamp, ms), the background and QR code images and the user.
 */
class ClockShareModel {
    var days: Int? = null
    var title: String? = null
    var verse: String? = null
    var author: String? = null
    var timestamp: Long = 0
    var bgImgUrl: String? = null
    var qrcodeUrl: String? = null
    var user: UserBean? = null

    class UserBean {
        var userNickname: String? = null
        var userAvatar: String? = null
    }
}
