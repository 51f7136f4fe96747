/*
 * Returns the activity's view model store, so view models looked up through it are scoped to that
 * activity.
 */
package com.youdao.square.business.dialog

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class IncentiveDialogViewModelsStoreProducerClosure(private val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
