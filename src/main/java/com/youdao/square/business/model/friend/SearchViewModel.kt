/*
 * Wraps a friend item with its section title and first-row flag.
 */
package com.youdao.square.business.model.friend

data class SearchViewModel(
    val title: String,
    val data: FriendItemModel,
    val isFirst: Boolean
) {
    /**
     * True only for one exact title string.
     */
    val isFriend: Boolean
        get() {
        return title == "互关列表"
    }
}
