// Stand-in for AndroidX Paging 3 (androidx.paging:paging-common is not served): what was loaded when a
// refresh starts, handed to PagingSource.getRefreshKey.
package androidx.paging

class PagingState<Key : Any, Value : Any>(
    val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    /** The last position the list was read at, if any. */
    val anchorPosition: Int?,
    val config: PagingConfig,
)
