/*
 * Puts each emitted title string into the dialog's title text view; a null title is passed through
 * unchanged.
 */
package com.youdao.square.business.dialog

import com.youdao.square.business.databinding.DialogIncentiveBinding
import kotlin.jvm.internal.Lambda

internal class IncentiveDialogInitObserverClosure(private val binding: DialogIncentiveBinding) :
    Lambda<Unit>(1),
    Function1<String?, Unit> {
    override fun invoke(title: String?) {
        binding.tvDialogTitle.text = title
    }
}
