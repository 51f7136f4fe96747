package com.youdao.square.business.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Scopes view models to the activity's own store.
 */
class FriendListActivityViewModelsStoreProducerClosure(private val activity: ComponentActivity): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
