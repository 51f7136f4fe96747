package com.youdao.square.business.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class HomePageFragmentActivityViewModelsStoreProducerClosure(
    private val thisActivityViewModels: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // requireActivity throws if the fragment is not attached, so this must only run while
        // attached.
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
