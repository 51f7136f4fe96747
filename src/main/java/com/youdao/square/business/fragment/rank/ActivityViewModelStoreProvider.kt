/*
 * Supplies the activity's view model store, so resulting view models are shared across that
 * activity's fragments.
 */
package com.youdao.square.business.fragment.rank

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
