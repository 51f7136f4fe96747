/*
 * Supplies creation extras for a view model lookup, preferring the caller's producer and falling
 * back to the activity's defaults.
 */
package com.youdao.square.business.dialog

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class IncentiveDialogViewModelsExtrasProducerClosure(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * The fallback also applies when a producer is given but returns null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
