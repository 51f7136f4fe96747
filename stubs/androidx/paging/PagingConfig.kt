// Stand-in for AndroidX Paging 3 (androidx.paging:paging-common is not served): how a Pager loads. Pages
// are never dropped (maxSize is taken but not enforced; the app passes no bound) and placeholders are
// not shown.
package androidx.paging

class PagingConfig(
    val pageSize: Int,
    /** A read this close to the end of the loaded items loads the next page. */
    val prefetchDistance: Int = pageSize,
    val enablePlaceholders: Boolean = true,
    val initialLoadSize: Int = pageSize * 3,
    val maxSize: Int = Int.MAX_VALUE,
)
