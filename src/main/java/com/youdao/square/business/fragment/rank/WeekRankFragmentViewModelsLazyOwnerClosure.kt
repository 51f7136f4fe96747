/*
 * Produces the store owner by invoking the producer and casting its result.
 */
package com.youdao.square.business.fragment.rank

import androidx.lifecycle.ViewModelStoreOwner

class WeekRankFragmentViewModelsLazyOwnerClosure(val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // The non-null cast throws when the producer returns null or a non-owner.
        return ownerProducer() as ViewModelStoreOwner
    }
}
