/*
 * Mutable holder of a nullable nickname and two flags that start false.
 */
package com.youdao.ydliveaddtion.model

class EmoNickModel {
    var nickName: String? = null
    var isSelf: Boolean = false
    var isFake: Boolean = false
}
