/*
 * Supplies view model creation extras from the given producer if there is one, and otherwise from
 * the hosting activity, which must be attached when this is invoked.
 */
package com.youdao.square.business.fragment.rank

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
