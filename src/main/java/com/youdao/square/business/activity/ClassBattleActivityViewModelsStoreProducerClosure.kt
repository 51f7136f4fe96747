package com.youdao.square.business.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ClassBattleActivityViewModelsStoreProducerClosure(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    /**
     * The activity's store makes view models live as long as the activity, across configuration
     * changes.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
