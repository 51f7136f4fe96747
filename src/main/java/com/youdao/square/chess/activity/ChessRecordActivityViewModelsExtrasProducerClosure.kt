package com.youdao.square.chess.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Prefers caller-supplied creation extras; with a null producer it falls back to the activity
 * defaults.
 */
class ChessRecordActivityViewModelsExtrasProducerClosure(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
