/*
 * Supplies CreationExtras for view-model creation, using the caller's producer first, then the
 * owner's default extras, and finally an empty set.
 */
package com.youdao.square.course.player.fragment.aicourse.aivideo

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class AiVideoFragmentViewModelsExtrasProducerClosure(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras
{
    override fun invoke(): CreationExtras
    {
        // The elvis chain stops at the first non-null result, so ownerDelegate.value, and with it
        // the lazy owner's initialization, is touched only when no extrasProducer was passed.
        return extrasProducer?.invoke()// 如果外部传入了 extrasProducer（即非 null），则直接调用并返回它自定义的 CreationExtras。
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)// 否则，尝试将 ownerDelegate.value 转换为 HasDefaultViewModelProviderFactory，如果成功，则获取它的默认 CreationExtras
                ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty// 如果上述两步都没有获取到 CreationExtras，则返回一个空的 CreationExtras.Empty 对象。
    }
}
