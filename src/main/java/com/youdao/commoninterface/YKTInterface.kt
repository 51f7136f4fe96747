/*
 * Course listing, order and coupon status checks, and opening the order screen, with results
 * delivered through callbacks instead of return values.
 */
package com.youdao.commoninterface

import android.content.Context

interface YKTInterface {
    /**
     * Courses arrive as List<Any>, so callers must cast each element.
     */
    fun requestAllCourse(context: Context,currentPage: Int,mFilters: String,urlCommonPara:String,callBack:(List<Any>) -> Unit)

    fun getOrderStatus(context: Context,callBack:(Boolean) -> Unit)

    fun getCouponStatus(context:Context,callBack:(Boolean) -> Unit)

    fun startYKTOrderActivity(context: Context)
}
