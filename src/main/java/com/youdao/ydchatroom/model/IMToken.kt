/*
 * Holds the IM account id, the token and a user id; saveIMToken stores only the first two.
 */
package com.youdao.ydchatroom.model

/**
 * 云信登录凭证
 */
class IMToken {
    var accid: String? = null
    var token: String? = null
    var userId: String? = null
}
