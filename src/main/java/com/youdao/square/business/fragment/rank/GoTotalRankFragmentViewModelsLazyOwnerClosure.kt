package com.youdao.square.business.fragment.rank

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class GoTotalRankFragmentViewModelsLazyOwnerClosure(private val ownerProducer: Function0<*>) :
    Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    /**
     * The producer's type is unchecked; the cast throws ClassCastException if it returns something
     * that is not an owner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
