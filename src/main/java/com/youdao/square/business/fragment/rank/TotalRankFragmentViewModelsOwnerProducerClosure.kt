package com.youdao.square.business.fragment.rank

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the default owner of the view model store.
 */
class TotalRankFragmentViewModelsOwnerProducerClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
