package com.youdao.square.business.fragment

/**
 * 关系变化之后的事件
 */
internal class HomePageFragmentSetListenersGiveUserLikeSuccessClosure(private val fragment: HomePageFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        // 修改本地缓存实现，并进行个人信息刷新
        fragment.mHomePageViewMode.mHomePageModel?.updateUserRelationShip(1)
        // Redraws only after the local relation update, so the view reads the new value.
        fragment.initDataView(fragment.mBinding)
    }
}
