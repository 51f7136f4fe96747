/*
 * Page count rounds up and needs a nonzero pageSize: 21 friends at 10 per page gives (21+9)/10 =
 * 3.
 */
package com.youdao.square.business.model.friend

data class FriendsInfo(val friendsCnt: Int, val pageSize: Int) {
    val pageCount: Int
        get() = (friendsCnt + (pageSize - 1)) / pageSize
}
