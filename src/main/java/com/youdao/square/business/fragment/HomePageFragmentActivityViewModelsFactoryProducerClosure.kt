package com.youdao.square.business.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class HomePageFragmentActivityViewModelsFactoryProducerClosure(
    private val thisActivityViewModels: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Uses the host activity's factory, so ViewModels are scoped to the activity rather than
        // the fragment.
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
