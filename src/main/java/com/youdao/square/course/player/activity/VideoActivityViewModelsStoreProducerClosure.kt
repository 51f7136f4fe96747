package com.youdao.square.course.player.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class VideoActivityViewModelsStoreProducerClosure(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    /**
     * ViewModels are scoped to this activity's store.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
