package com.youdao.square.business.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 使用 Activity 生命周期
 */
class CheckInFragmentActivityViewModelsStoreProducerClosure(
    private val fragment: Fragment,
) : (() -> ViewModelStore) {
    /**
     * requireActivity throws if the fragment is not attached, so this must run after attach.
     */
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
