/*
 * Declares a Retrofit service with one suspend call that fetches a page of the course list and
 * returns the raw HTTP response around the parsed body.
 */
package com.youdao.square.course.player.repository

import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.square.course.player.constant.PlayerHttpConsts
import com.youdao.square.course.player.model.AllKeCourse
import com.youdao.square.course.player.viewmodel.KeCommonResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.Url

interface KeCourseInterface {

    @GET
    suspend fun getAllKeCourse(
        @Url url: String = PlayerHttpConsts.ALL_KE_COURSE,
        @HeaderMap header: Map<String, String> = YDAccountInfoManager.getInstance().cookieHeader,
        @Query("subject") subject: String = "126",
        @Query("subjectType") subjectType: String = "category",
        @Query("api_version") apiVersion: String = "1.37",
        @Query("isFilterXiaoban") isFilterXiaoban: Boolean = true,
        @Query("page") page: Int,
        @Query("courseStatus") courseStatus: String = "all"
    ): Response<KeCommonResponse<AllKeCourse>>

}
