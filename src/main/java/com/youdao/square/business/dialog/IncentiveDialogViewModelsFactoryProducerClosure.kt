package com.youdao.square.business.dialog

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class IncentiveDialogViewModelsFactoryProducerClosure(private val activity: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    /**
     * Supplies the activity's default factory, so the view model is created the same way as
     * activity-scoped ones.
     */
    override fun invoke() = activity.defaultViewModelProviderFactory
}
