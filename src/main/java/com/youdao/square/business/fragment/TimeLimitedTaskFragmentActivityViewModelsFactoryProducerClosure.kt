package com.youdao.square.business.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

/**
 * Default factory for activity-scoped view models, taken from the host activity.
 */
class TimeLimitedTaskFragmentActivityViewModelsFactoryProducerClosure(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is not attached when the view model is first requested.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
