/*
 * Loads the full friend list by fetching page metadata, then requesting every page concurrently on
 * the IO dispatcher and merging the results. supervisorScope stops one failed page from cancelling
 * the others, and runCatching around each await drops a failed page. The first page's data also
 * goes to the optional LiveData, and the merged list is returned sorted.
 */
package com.youdao.square.business.net

import androidx.lifecycle.MutableLiveData
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.business.model.friend.FriendItemModel
import com.youdao.square.business.model.friend.FriendListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

object BusinessRepository {

    val apiService: BusinessApiService =
        RetrofitManager.getInstance().getService(BusinessApiService::class.java)

    suspend fun allFriendData(
        friendListData: MutableLiveData<FriendListModel>? = null,
        status: String? = null
    ): List<FriendItemModel> = withContext(Dispatchers.IO) {
        val totalList = mutableListOf<FriendItemModel>()
        var result: List<FriendItemModel>? = null
        supervisorScope {
            val friendSizeDeferred = async {
                apiService.friendsSize()
            }
            // A null body or data ends the scope early, leaving result null, so the caller gets an
            // empty list.
            val friendItemData = friendSizeDeferred.await().body()?.data ?: return@supervisorScope
            // A pageCount of 3 launches requests for pages 1, 2 and 3; zero or less launches none.
            val lastPage = friendItemData.pageCount
            // 聚合所有请求
            val deferredList = (1..lastPage).map { pageNum ->
                async {
                    apiService.friendsList(
                        size = friendItemData.pageSize,
                        type = "friends",
                        page = pageNum,
                        status = status
                    )
                }
            }
            deferredList.forEachIndexed { index, deferred ->
                runCatching {
                    val response = deferred.await()
                    val list = if (response.isSuccessful) {
                        // Index 0 is page 1, so only that page's model reaches the LiveData.
                        if (index == 0) {
                            friendListData?.postValue(response.body()?.data)
                        }
                        response.body()?.data?.list
                    } else {
                        null
                    }
                    list
                }.getOrNull()?.let { totalList.addAll(it) }
            }
            result = totalList.sorted()
        }
      result ?: listOf()
    }

}
