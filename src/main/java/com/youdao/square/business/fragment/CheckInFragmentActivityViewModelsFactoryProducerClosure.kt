package com.youdao.square.business.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * 使用 Activity 生命周期
 */
class CheckInFragmentActivityViewModelsFactoryProducerClosure(
    private val fragment: Fragment,
) : (() -> ViewModelProvider.Factory) {
    /**
     * Uses the activity's factory so that the view model is shared with that activity's store.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
