package com.youdao.square.business.activity

import com.youdao.square.business.adapter.DailyChallengeAdapter

/**
 * Stateless factory, so a single instance can serve the lazy adapter initializer.
 */
internal object DailyChallengeActivityMAdapterFactoryClosure : Function0<DailyChallengeAdapter> {
    override fun invoke(): DailyChallengeAdapter {
        return DailyChallengeAdapter()
    }
}
