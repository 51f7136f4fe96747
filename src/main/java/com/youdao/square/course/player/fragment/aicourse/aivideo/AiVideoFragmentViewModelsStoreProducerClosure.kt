/*
 * Supplies the ViewModelStore of the lazily resolved owner, so the owner is created only when the
 * store is first requested.
 */
package com.youdao.square.course.player.fragment.aicourse.aivideo

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// 类型是 () -> ViewModelStore 函数类型
class AiVideoFragmentViewModelsStoreProducerClosure(private val ownerDelegate: Lazy<ViewModelStoreOwner>)
    : () -> ViewModelStore
{
    override fun invoke(): ViewModelStore
    {
        return ownerDelegate.value.viewModelStore
    }
}
