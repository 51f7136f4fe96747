package com.youdao.square.business.activity

import com.youdao.square.business.adapter.FriendRecommendAdapter

/**
 * mRecommendAdapter 的懒加载初始化
 */
internal object FriendSearchActivityMRecommendAdapterClosure2 : () -> FriendRecommendAdapter {
    override fun invoke(): FriendRecommendAdapter = FriendRecommendAdapter()
}
