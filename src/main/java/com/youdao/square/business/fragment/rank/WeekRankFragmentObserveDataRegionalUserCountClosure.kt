/*
 * Observer for a nullable count: null emissions are dropped, and each non-null value logs a page
 * enter with the user's location string and the count as text.
 */
package com.youdao.square.business.fragment.rank

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.userinfo.UserInfo

internal object WeekRankFragmentObserveDataRegionalUserCountClosure: Function1<Int?, Unit> {

    override fun invoke(value: Int?) {
        value ?: return
        LogUtils.pageEnter(
            "新贵周榜",
            Pair("city_name", UserInfo.getInstance().locationStr),
            Pair("list_number", value.toString())
        )
    }
}
