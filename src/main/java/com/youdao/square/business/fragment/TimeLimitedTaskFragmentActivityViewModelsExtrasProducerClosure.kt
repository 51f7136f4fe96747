package com.youdao.square.business.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Creation extras for an activity-scoped view model; a caller-supplied producer wins over the
 * activity defaults.
 */
class TimeLimitedTaskFragmentActivityViewModelsExtrasProducerClosure(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        // Falls back to the activity defaults when no producer is given; requires an attached
        // activity.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
