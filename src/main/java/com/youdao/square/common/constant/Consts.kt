package com.youdao.square.common.constant

import android.app.Application

/**
 * App-wide values the app's start sets.
 */
object Consts {
    /** The running application, set when the app starts; null before. */
    @JvmField
    var application: Application? = null

    /** Whether the user has agreed to the privacy terms (copied from the application at start). */
    @JvmField
    var passedPrivacy = true

    /** The board in use: 0 none chosen yet, 1 chess, 2 Go (wq), 3 xiangqi. */
    @JvmField
    var curChess = 0

    /** Homes drawn in gray, from the app's common config. */
    @JvmField
    var isGrayHome = false

    /** The QQ group number shown to users, from the app's common config. */
    @JvmField
    var qqGroup = ""

    /** Whether boards hide the piece count, from the app's common config. */
    @JvmField
    var hidePieceCount = false

    /** How the app was entered: 1 by the launcher, 2 by a push click or a ydsquare:// link. */
    @JvmField
    var FROM_WHERE_ENTER_APP = 1

    /** The customer-service phone the login screens offer when no number is configured ("client_server_phone"). */
    const val CLIENT_SERVER_PHONE = "012-34567890"

    /** The deep link a push without its own opens: the app's home. */
    const val DEFAULT_PUSH_URI = "ydsquare://qi.academy.example/deeplink"

    /** Where the board picker was opened from (IntentConsts.SELECT_FROM_WHERE). */
    const val FROM_NOT_SELECT = "from_not_select"
    const val FROM_GO = "from_go"
    const val FROM_CHESS = "from_chess"
    const val FROM_XIANGQI = "from_xiangqi"
}
