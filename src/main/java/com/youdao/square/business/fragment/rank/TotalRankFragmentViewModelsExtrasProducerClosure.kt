/*
 * Picks the CreationExtras for a view model request: a caller-supplied producer wins when it
 * returns non-null, otherwise the owner's default extras apply, and CreationExtras.Empty is the
 * last fallback.
 */
package com.youdao.square.business.fragment.rank

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class TotalRankFragmentViewModelsExtrasProducerClosure(val extrasProducer: (() -> CreationExtras?)?, val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            val extrasEx = extrasProducer.invoke()
            if (extrasEx != null) return extrasEx
        }
        // The lazy owner is only resolved on this path, after the explicit producer was absent or
        // returned null.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
