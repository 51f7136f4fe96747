/*
 * Singleton factory that returns a new FriendRecommendAdapter on every invocation.
 */
package com.youdao.square.business.activity

import com.youdao.square.business.adapter.FriendRecommendAdapter

/**
 * 推荐适配器工厂
 */
internal object RecommendAdapterFactory : Function0<FriendRecommendAdapter> {
    override fun invoke() = FriendRecommendAdapter()
}
