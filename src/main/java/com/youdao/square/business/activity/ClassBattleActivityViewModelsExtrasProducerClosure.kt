package com.youdao.square.business.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ClassBattleActivityViewModelsExtrasProducerClosure(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Caller-supplied extras win; the activity's default extras are used only when no producer
        // is given.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
