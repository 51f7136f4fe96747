/*
 * Builds a Paging 3 stream of items keyed by integer page numbers, from either a caller-supplied
 * PagingSource or a fallback source that calls loadData with each page number. Each read of data
 * creates a new Pager whose flow is cached in scope, so callers should read it once and keep the
 * result.
 */
package com.youdao.square.base.adapter.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SimplePager<V : Any>(
    val scope: CoroutineScope,
    private val firstPageOfIndex: Int = 1,
    private val minimumPageIndex: Int = 1,
    private val pageSize: Int = 20,
    private val initialLoadSize: Int = pageSize,
    private var prefetchDistance: Int = pageSize,
    private val maxSize: Int = Int.MAX_VALUE,
    private val enablePlaceholders: Boolean = false,
    private val initialKey: Int? = null,
    private val pagingSource: () -> PagingSource<Int, V>? = { null },
    private val loadData: (suspend (Int?) -> List<V>?)? = null
) {

    val data: Flow<PagingData<V>>
        get() = Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = prefetchDistance,
                enablePlaceholders = enablePlaceholders,
                initialLoadSize = initialLoadSize,
                maxSize = maxSize
            ),
            initialKey = initialKey,
            pagingSourceFactory = {
                pagingSource() ?: object : PagingSource<Int, V>() {

                    // A refresh always restarts from initialKey, and from firstPageOfIndex when
                    // that is null, not from the page currently on screen.
                    override fun getRefreshKey(state: PagingState<Int, V>): Int? {
                        return initialKey
                    }

                    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, V> {
                        try {
                            // The first load starts at initialKey, or at firstPageOfIndex when that is null.
                            val key: Int = params.key ?: firstPageOfIndex
                            // Without loadData, or when it returns null, the exception below is
                            // caught and reported as a load error.
                            val datas = loadData?.invoke(key)
                            // With defaults, key 1 gives prevKey null and nextKey 2; an empty page
                            // ends paging; key 3 with a minimum of 1 gives prevKey 2.
                            return if (datas == null) throw  java.lang.IllegalArgumentException("pagingSource和loadData两者必须设置一个") else LoadResult.Page(
                                datas,
                                if (key == minimumPageIndex) null else key - 1,
                                if (datas.isNotEmpty()) key + 1 else null
                            )

                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Failures become LoadResult.Error, so Paging exposes an error load
                            // state and allows a retry.
                            return LoadResult.Error(e)
                        }
                    }
                }
            }
        ).flow.cachedIn(scope)
}
