package com.youdao.square.chess.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's ViewModelStore, which keeps ViewModels alive across configuration
 * changes.
 */
class ChessRecordActivityViewModelsStoreProducerClosure(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
