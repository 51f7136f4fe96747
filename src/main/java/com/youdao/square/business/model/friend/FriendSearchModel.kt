/*
 * Holds search hits split into stranger, mutual, fan and follow lists, and flattens them into one
 * list of labelled rows for display.
 */
package com.youdao.square.business.model.friend

data class FriendSearchModel(val found: Boolean, val stranger: MutableList<FriendItemModel>?, val friend: MutableList<FriendItemModel>?, val fans: MutableList<FriendItemModel>?, val follow: MutableList<FriendItemModel>?) {
    /**
     * Rebuilt on every read. Groups come in stranger, friend, fans, follow order, and a null list
     * adds nothing. Only index 0 of each group is marked true, so two fans give (fans label, true)
     * and then (fans label, false).
     */
    val searchViewModels: MutableList<SearchViewModel>
        get() {
        val list: MutableList<SearchViewModel> = mutableListOf()
        stranger?.apply {
            forEachIndexed { index, friendItemModel ->
                list.add(SearchViewModel("陌生棋友", friendItemModel, index == 0))
            }
        }
        friend?.apply {
            forEachIndexed { index, friendItemModel ->
                list.add(SearchViewModel("互关列表", friendItemModel, index == 0))
            }
        }
        fans?.apply {
            forEachIndexed { index, friendItemModel ->
                list.add(SearchViewModel("粉丝列表", friendItemModel, index == 0))
            }
        }
        follow?.apply {
            forEachIndexed { index, friendItemModel ->
                list.add(SearchViewModel("关注列表", friendItemModel, index == 0))
            }
        }
        return list
    }
}
