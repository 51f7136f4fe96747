/*
 * Plain mutable holder, not a data class, so equality is by reference; the lists and selected stay
 * null until they are assigned.
 */
package com.youdao.ydliveaddtion.model

class PkMatchingModel {

    var score: Int = 0
    var status: Int = 0
    var listR: List<String>? = null
    var listL: List<String>? = null
    var selected: List<SelectedBean>? = null

    class SelectedBean {
        var nickName: String? = null
        var avatar: String? = null
    }

    companion object {
        val STATUS_SELECTED = 1
        val STATUS_UNSELECTED = 2
        val STATUS_NOT_UPLOAD = 3
    }

}
