package com.youdao.square.business.fragment.rank

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Returns the wrapped fragment itself, which as a Fragment can act as its own ViewModelStoreOwner.
 */
class GoTotalRankFragmentViewModelsOwnerProducerClosure(private val thisViewModels: Fragment) :
    Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
