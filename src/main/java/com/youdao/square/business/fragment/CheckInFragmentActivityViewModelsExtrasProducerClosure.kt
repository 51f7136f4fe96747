package com.youdao.square.business.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 使用 Activity 生命周期
 */
class CheckInFragmentActivityViewModelsExtrasProducerClosure(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : (() -> CreationExtras) {
    /**
     * A supplied extras producer wins, but if it is absent or returns null, the activity's default
     * extras are used.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
