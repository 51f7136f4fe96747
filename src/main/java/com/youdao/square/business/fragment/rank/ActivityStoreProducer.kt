/*
 * Yields the hosting activity's view model store, so view models made with it are scoped to that
 * activity.
 */
package com.youdao.square.business.fragment.rank

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
