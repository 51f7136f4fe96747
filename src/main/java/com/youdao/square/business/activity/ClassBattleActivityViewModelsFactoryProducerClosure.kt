package com.youdao.square.business.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ClassBattleActivityViewModelsFactoryProducerClosure(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    /**
     * Supplies the activity's default factory, used whenever no custom factory is given.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
