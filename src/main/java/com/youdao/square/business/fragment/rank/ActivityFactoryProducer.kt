/*
 * Returns the hosting activity's default view model factory on each call; the fragment must be
 * attached, because requireActivity throws otherwise.
 */
package com.youdao.square.business.fragment.rank

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
