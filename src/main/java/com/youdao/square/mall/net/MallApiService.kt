/*
 * Declares the Retrofit endpoint for one page of purchase records. The caller passes the full URL
 * and the page number; by default the request sends the current account's cookie header and asks
 * for 10 items.
 */
package com.youdao.square.mall.net

import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.square.base.model.CommonListModel
import com.youdao.square.base.model.CommonResponseModel
import com.youdao.square.mall.model.PurchaseRecordItemModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 接口
 *
 */

interface MallApiService {

    @GET
    suspend fun purchaseRecord(@Url url: String, @HeaderMap header: Map<String, String> = YDAccountInfoManager.getInstance().cookieHeader, @Query("size") size: Int = 10, @Query("current") page: Int):
            Response<CommonResponseModel<CommonListModel<PurchaseRecordItemModel>>>
}
