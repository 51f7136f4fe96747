// Stand-in for AndroidX Paging 3 (androidx.paging:paging-common is not served): one generation of a paged
// list as a stream of snapshots (the items loaded so far and the load states), with the receiver that
// takes the presenter's reads (which load further pages), retries and refreshes. The transforms
// (map, filter, insertHeaderItem, insertFooterItem) apply to every snapshot.
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

class PagingData<T : Any> internal constructor(
    internal val snapshots: Flow<PageSnapshot<T>>,
    internal val receiver: PagingReceiver,
) {
    companion object {
        /** A list that is all loaded: one page, nothing before or after it. */
        @JvmStatic
        fun <T : Any> from(data: List<T>): PagingData<T> {
            val done = LoadState.NotLoading(endOfPaginationReached = true)
            return PagingData(flowOf(PageSnapshot(data, LoadStates(done, done, done), true)), PagingReceiver.NONE)
        }
    }
}

/** The items loaded so far; refreshed is false until the generation's first page came in. */
internal data class PageSnapshot<T : Any>(val items: List<T>, val loadStates: LoadStates, val refreshed: Boolean)

internal interface PagingReceiver {
    /** The presenter read item index of size presented items. */
    fun accessHint(index: Int, size: Int)

    fun retry()

    fun refresh()

    companion object {
        val NONE = object : PagingReceiver {
            override fun accessHint(index: Int, size: Int) {}
            override fun retry() {}
            override fun refresh() {}
        }
    }
}

private fun <T : Any, R : Any> PagingData<T>.transformItems(transform: suspend (PageSnapshot<T>) -> List<R>) =
    PagingData(snapshots.map { PageSnapshot(transform(it), it.loadStates, it.refreshed) }, receiver)

fun <T : Any, R : Any> PagingData<T>.map(transform: suspend (T) -> R): PagingData<R> =
    transformItems { snapshot -> snapshot.items.map { transform(it) } }

fun <T : Any> PagingData<T>.filter(predicate: suspend (T) -> Boolean): PagingData<T> =
    transformItems { snapshot -> snapshot.items.filter { predicate(it) } }

/** item comes first once nothing is left to load before the loaded items. */
fun <T : Any> PagingData<T>.insertHeaderItem(item: T): PagingData<T> = transformItems { snapshot ->
    if (snapshot.refreshed && snapshot.loadStates.prepend.endOfPaginationReached) listOf(item) + snapshot.items
    else snapshot.items
}

/** item comes last once nothing is left to load after the loaded items. */
fun <T : Any> PagingData<T>.insertFooterItem(item: T): PagingData<T> = transformItems { snapshot ->
    if (snapshot.refreshed && snapshot.loadStates.append.endOfPaginationReached) snapshot.items + item
    else snapshot.items
}

/**
 * Shares the stream in scope: the pages load (and stay loaded) in scope, and a new collector gets the
 * latest PagingData without loading again.
 */
fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    map { PagingData(it.snapshots.shareIn(scope, SharingStarted.WhileSubscribed(), 1), it.receiver) }
        .shareIn(scope, SharingStarted.Lazily, 1)
