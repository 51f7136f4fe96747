// Stand-in for AndroidX Paging 3 (androidx.paging:paging-common is not served): turns a PagingSource
// factory into a stream of PagingData, one per generation. A generation loads its first page
// (initialLoadSize) at once, the next/previous page when the presenter reads within prefetchDistance of
// the loaded end, reports Loading/NotLoading/Error for refresh, prepend and append, retries what failed;
// a refresh starts a new generation from a new source, at its getRefreshKey.
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

class Pager<Key : Any, Value : Any>(
    config: PagingConfig,
    initialKey: Key? = null,
    pagingSourceFactory: () -> PagingSource<Key, Value>,
) {
    val flow: Flow<PagingData<Value>> = channelFlow {
        val refreshRequests = Channel<Unit>(Channel.CONFLATED)
        var key = initialKey
        var previous: PagerGeneration<Key, Value>? = null
        while (true) {
            val source = pagingSourceFactory()
            previous?.let {
                key = source.getRefreshKey(it.pagingState())
                it.close()
            }
            val generation = PagerGeneration(config, key, source, this) { refreshRequests.trySend(Unit) }
            generation.start()
            send(PagingData(generation.state, generation))
            refreshRequests.receive()
            previous = generation
        }
    }
}

private enum class LoadType { REFRESH, PREPEND, APPEND }

private class PagerGeneration<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val initialKey: Key?,
    private val source: PagingSource<Key, Value>,
    parentScope: CoroutineScope,
    private val onRefresh: () -> Unit,
) : PagingReceiver {
    private val job = SupervisorJob(parentScope.coroutineContext[Job])
    private val scope = CoroutineScope(parentScope.coroutineContext + job)
    private val pages = ArrayList<PagingSource.LoadResult.Page<Key, Value>>()
    private val loads = HashMap<LoadType, Job>()
    private var loadStates = LoadStates(
        LoadState.Loading,
        LoadState.NotLoading(endOfPaginationReached = false),
        LoadState.NotLoading(endOfPaginationReached = false),
    )
    private var refreshed = false

    /** Items between the last read and the loaded start / end, kept up to date as pages come in. */
    private var itemsBefore = -1
    private var itemsAfter = -1
    private var lastIndex: Int? = null

    val state = MutableStateFlow(PageSnapshot<Value>(emptyList(), loadStates, false))

    fun start() = launchLoad(LoadType.REFRESH)

    fun close() = job.cancel()

    @Synchronized
    fun pagingState() = PagingState(pages.toList(), lastIndex, config)

    @Synchronized
    override fun accessHint(index: Int, size: Int) {
        lastIndex = index
        itemsBefore = index
        itemsAfter = size - 1 - index
        loadIfNear()
    }

    @Synchronized
    override fun retry() {
        if (loadStates.refresh is LoadState.Error) launchLoad(LoadType.REFRESH)
        if (loadStates.prepend is LoadState.Error) launchLoad(LoadType.PREPEND)
        if (loadStates.append is LoadState.Error) launchLoad(LoadType.APPEND)
    }

    override fun refresh() = onRefresh()

    /** Loads the next/previous page when the last read was near that end and more can be had. */
    private fun loadIfNear() {
        if (!refreshed || lastIndex == null) return
        val prepend = loadStates.prepend
        if (itemsBefore < config.prefetchDistance && prepend is LoadState.NotLoading && !prepend.endOfPaginationReached) {
            launchLoad(LoadType.PREPEND)
        }
        val append = loadStates.append
        if (itemsAfter < config.prefetchDistance && append is LoadState.NotLoading && !append.endOfPaginationReached) {
            launchLoad(LoadType.APPEND)
        }
    }

    @Synchronized
    private fun launchLoad(type: LoadType) {
        if (loads[type]?.isActive == true) return
        val params: PagingSource.LoadParams<Key> = when (type) {
            LoadType.REFRESH ->
                PagingSource.LoadParams.Refresh(initialKey, config.initialLoadSize, config.enablePlaceholders)
            LoadType.PREPEND -> PagingSource.LoadParams.Prepend(
                pages.firstOrNull()?.prevKey ?: return, config.pageSize, config.enablePlaceholders)
            LoadType.APPEND -> PagingSource.LoadParams.Append(
                pages.lastOrNull()?.nextKey ?: return, config.pageSize, config.enablePlaceholders)
        }
        setLoadState(type, LoadState.Loading)
        publish()
        loads[type] = scope.launch {
            onLoaded(type, source.load(params))
        }
    }

    @Synchronized
    private fun onLoaded(type: LoadType, result: PagingSource.LoadResult<Key, Value>) {
        when (result) {
            is PagingSource.LoadResult.Page -> when (type) {
                LoadType.REFRESH -> {
                    pages.clear()
                    pages.add(result)
                    refreshed = true
                    loadStates = LoadStates(
                        LoadState.NotLoading(endOfPaginationReached = false),
                        LoadState.NotLoading(endOfPaginationReached = result.prevKey == null),
                        LoadState.NotLoading(endOfPaginationReached = result.nextKey == null),
                    )
                }
                LoadType.PREPEND -> {
                    // Pages are only ever added to this list. AndroidX Paging, once a maxSize is
                    // set, drops pages far from the last read, but the maxSize given in the config
                    // is never read here.
                    pages.add(0, result)
                    itemsBefore += result.data.size
                    setLoadState(type, LoadState.NotLoading(endOfPaginationReached = result.prevKey == null))
                }
                LoadType.APPEND -> {
                    pages.add(result)
                    itemsAfter += result.data.size
                    setLoadState(type, LoadState.NotLoading(endOfPaginationReached = result.nextKey == null))
                }
            }
            is PagingSource.LoadResult.Error -> setLoadState(type, LoadState.Error(result.throwable))
        }
        publish()
        if (type != LoadType.REFRESH) loadIfNear()
    }

    private fun setLoadState(type: LoadType, loadState: LoadState) {
        loadStates = when (type) {
            LoadType.REFRESH -> loadStates.copy(refresh = loadState)
            LoadType.PREPEND -> loadStates.copy(prepend = loadState)
            LoadType.APPEND -> loadStates.copy(append = loadState)
        }
    }

    private fun publish() {
        // Only the loaded items are published, with nothing counted before or after them. In
        // AndroidX Paging, with placeholders enabled and a page that reports its counts of items
        // before and after, the list would also hold null slots for the items not yet loaded.
        state.value = PageSnapshot(pages.flatMap { it.data }, loadStates, refreshed)
    }
}
