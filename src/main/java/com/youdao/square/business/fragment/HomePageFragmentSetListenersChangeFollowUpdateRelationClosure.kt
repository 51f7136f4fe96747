package com.youdao.square.business.fragment

import com.youdao.square.business.databinding.FragmentHomePageBinding

internal class HomePageFragmentSetListenersChangeFollowUpdateRelationClosure(private val fragment: HomePageFragment, private val binding: FragmentHomePageBinding) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.mHomePageViewMode.mHomePageModel?.updateUserRelationShip()
        // Redraws the data view after the relationship update so the binding shows the new state.
        fragment.initDataView(binding)
    }
}
