/*
 * Picks the view-model factory: the owner's default factory when the owner provides one, otherwise
 * the fragment's own default factory.
 */
package com.youdao.square.course.player.fragment.aicourse.aivideo

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class AiVideoFragmentViewModelsFactoryProducerClosure(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory // () -> ViewModelProvider.Factory 是一个函数类型，接收参数为空，返回类型为 ViewModelProvider.Factory，通常用于生成 ViewModelProvider
{
    override fun invoke(): ViewModelProvider.Factory
    {
        // An owner that is only a ViewModelStoreOwner, without HasDefaultViewModelProviderFactory,
        // makes the safe cast yield null and falls through to the fragment; reading value here
        // forces the lazy owner to initialize.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)// 如果 ownerDelegate.value 是 HasDefaultViewModelProviderFactory 类型，获取它的默认 defaultViewModelProviderFactory。
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory// 否则使用 fragment 的 defaultViewModelProviderFactory
    }
}
