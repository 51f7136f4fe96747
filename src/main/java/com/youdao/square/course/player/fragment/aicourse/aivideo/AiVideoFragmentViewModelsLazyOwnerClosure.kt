package com.youdao.square.course.player.fragment.aicourse.aivideo

import androidx.lifecycle.ViewModelStoreOwner

//主构造参数
class AiVideoFragmentViewModelsLazyOwnerClosure(private val ownerProducer: () -> ViewModelStoreOwner)
    : () -> ViewModelStoreOwner
{
    //重写 invoke 方法
    override fun invoke(): ViewModelStoreOwner
    {
        //调用传入的 ownerProducer 方法获取 ViewModelStoreOwner 对象
        return ownerProducer()
    }
}
