/*
 * Writes each emitted subtitle into the dialog's subtitle text view, so a null value shows empty
 * text.
 */
package com.youdao.square.business.dialog

import com.youdao.square.business.databinding.DialogIncentiveBinding
import kotlin.jvm.internal.Lambda

internal class IncentiveDialogInitObserverSubTitleClosure(private val binding: DialogIncentiveBinding) :
    Lambda<Unit>(1),
    Function1<String?, Unit> {
    override fun invoke(subTitle: String?) {
        binding.tvSubTitle.text = subTitle
    }
}
