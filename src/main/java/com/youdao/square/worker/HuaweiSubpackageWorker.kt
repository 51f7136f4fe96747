/*
 * Runs as a coroutine background job that reads install-attribution fields for this app from a
 * content provider and posts them as JSON to a configured endpoint. doWork calls getTrackId first.
 * An empty map means the provider gave no usable row, and the job then ends successfully without a
 * request. Otherwise the map is serialized and sent through the Retrofit interface. The outcome is
 * stored in the "is_posted_gallery_data" preference: true after an empty lookup or a non-empty
 * response, and false with Result.failure after an empty response body.
 */
package com.youdao.square.worker

import android.content.Context
import android.database.Cursor
import android.net.Uri

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.common.constant.HttpConsts
import com.youdao.tools.Logcat
import com.youdao.tools.PreferenceUtil
import com.youdao.yjson.YJson

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 华为分包
 */
class HuaweiSubpackageWorker(appContext: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(appContext, workerParameters) {

    companion object {

        private const val TAG = "HuaweiSubpackageWorker"
        private const val PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5"

        /**
         * Column indices into the provider row. The row is read only when columnCount exceeds
         * INDEX_TRACKID, so all four indices are in range.
         */
        private const val INDEX_ENTER_AG_TIME = 1

        private const val INDEX_INSTALLED_FINISH_TIME = 2

        private const val INDEX_START_DOWNLOAD_TIME = 3

        private const val INDEX_TRACKID = 4

    }

    override suspend fun doWork(): Result {
        val packageName = applicationContext.packageName
        val trackIdParam = getTrackId(packageName)
        // The flag is set to true here as well, so a device with no data is recorded the same way
        // as a completed post and no retry is requested.
        if (trackIdParam.isEmpty()) {//如果为空，不是华为渠道或则不支持查询华为分包信息
            PreferenceUtil.putBoolean("is_posted_gallery_data", true)
            return Result.success()
        }
        val huaweiSubpackageService =
            RetrofitManager.getInstance().getService(HuaweiSubpackageService::class.java)
        val huaweiSubpackage = HttpConsts.HUAWEI_SUBPACKAGE
        // Each map entry becomes a JSON field. Only keys whose values were non-empty survive
        // getTrackId, so a missing field is omitted rather than sent as null.
        val param = YJson.getString(trackIdParam.toMutableMap(), MutableMap::class.java)
        val paramRequestBody = param.toRequestBody("application/json".toMediaTypeOrNull())
        // An exception thrown by sendData is not caught here. It propagates out of doWork, and the
        // preference is left unchanged.
        val huaweiSubpackageResult =
            huaweiSubpackageService.sendData(huaweiSubpackage, paramRequestBody)

        // Success is judged only by a non-empty response body; the body's content is never parsed.
        return if (huaweiSubpackageResult.isNotEmpty()) {
            //接口请求成功
            PreferenceUtil.putBoolean("is_posted_gallery_data", true)
            Result.success()
        } else {
            //接口请求失败
            PreferenceUtil.putBoolean("is_posted_gallery_data", false)
            Result.failure()
        }

    }

    /**
     * 从应用市场获取返回的数据
     * @return 获取trackId
     */
    private fun getTrackId(pkgName: String): Map<String, String> {
        val trackIdMap = HashMap<String, String>()
        var cursor: Cursor? = null
        val providerUri = Uri.parse(PROVIDER_URI)

        try {
            val contentResolver = applicationContext.contentResolver

            // The package name goes in as a selection argument with a null selection string, so
            // how it is matched is left to the provider.
            cursor = contentResolver?.query(providerUri, null, null, arrayOf(pkgName), null)
            if (null != cursor) {
                val hasRow = cursor.moveToFirst()
                Logcat.i(TAG, "packageName=$pkgName")
                // A provider returning five or more columns has index 4. Fewer columns, or no row
                // at all, is treated as unsupported and yields an empty map.
                if (hasRow && cursor.columnCount > INDEX_TRACKID) {//大于trackId这一列的数量表示支持
                    trackIdMap["enterGalleryTime"] = cursor.getString(INDEX_ENTER_AG_TIME)
                    trackIdMap["installedTime"] = cursor.getString(INDEX_INSTALLED_FINISH_TIME)
                    trackIdMap["downloadTime"] = cursor.getString(INDEX_START_DOWNLOAD_TIME)
                    trackIdMap["trackId"] = cursor.getString(INDEX_TRACKID)
                    Logcat.d(TAG + "enterGalleryTime", cursor.getString(INDEX_ENTER_AG_TIME))
                    Logcat.d(TAG + "installedTime", cursor.getString(INDEX_INSTALLED_FINISH_TIME))
                    Logcat.d(TAG + "downloadTime", cursor.getString(INDEX_START_DOWNLOAD_TIME))
                    Logcat.d(TAG + "trackId", cursor.getString(INDEX_TRACKID))
                } else {//不支持，trackId为空，不请求接口
                    Logcat.e(TAG, "appgallery not support")
                }
            } else {
                Logcat.d(TAG, "cursor is null")
            }
        } finally {
            // Closing in finally releases the cursor even if a getString call throws.
            cursor?.close()
        }

        // getString may return null. Null and empty values are dropped, so a row whose fields are
        // all empty also yields an empty map and skips the request.
        val resultMap = HashMap<String, String>()
        //去除空值
        for (key in trackIdMap.keys) {
            trackIdMap[key]?.let {
                if (!it.isNullOrEmpty()) {
                    resultMap[key] = it
                }
            }
        }
        return resultMap
    }


    /**
     * 华为分包信息接口
     */
    interface HuaweiSubpackageService {
        @POST
        suspend fun sendData(
            @Url url: String,
            @Body body: RequestBody
        ): String
    }

}
