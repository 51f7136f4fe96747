package com.youdao.square.course.player.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class VideoActivityViewModelsFactoryProducerClosure(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Supplies the activity's default factory for lazily created ViewModels.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
