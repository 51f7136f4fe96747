package com.youdao.square.business.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class FriendListActivityViewModelsExtrasProducerClosure(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A supplied extras producer wins; without one the activity's default creation extras are
        // used.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
