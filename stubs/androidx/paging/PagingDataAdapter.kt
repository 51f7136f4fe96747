// Stand-in for AndroidX Paging 3 (androidx.paging:paging-runtime is not served): a RecyclerView adapter
// that presents the PagingData it is given (DiffUtil against the shown items), tells the pager which
// item is read (getItem near the loaded end loads the next page), and reports load states to listeners.
package androidx.paging

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val diffCallback: DiffUtil.ItemCallback<T>,
) : RecyclerView.Adapter<VH>() {
    private var items: List<T> = emptyList()
    private var receiver: PagingReceiver = PagingReceiver.NONE
    private var loadStates: CombinedLoadStates? = null
    private val loadStateListeners = ArrayList<(CombinedLoadStates) -> Unit>()
    private var presenting: Job? = null

    /**
     * Presents pagingData until another one is submitted (which cancels this call) or the caller is
     * cancelled.
     */
    suspend fun submitData(pagingData: PagingData<T>) {
        withContext(Dispatchers.Main) { // updates come on a later main-loop turn, never inside a bind
            presenting?.cancelAndJoin()
            coroutineScope {
                presenting = coroutineContext[Job]
                receiver = pagingData.receiver
                pagingData.snapshots.collect { present(it) }
            }
        }
    }

    private fun present(snapshot: PageSnapshot<T>) {
        // a new generation's list replaces the shown one once its first page is in
        if (snapshot.refreshed && snapshot.items != items) {
            val old = items
            val new = snapshot.items
            val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size
                override fun getNewListSize() = new.size
                override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                    diffCallback.areItemsTheSame(old[oldPosition], new[newPosition])
                override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                    diffCallback.areContentsTheSame(old[oldPosition], new[newPosition])
                override fun getChangePayload(oldPosition: Int, newPosition: Int) =
                    diffCallback.getChangePayload(old[oldPosition], new[newPosition])
            })
            items = new
            diff.dispatchUpdatesTo(this)
        }
        val states = snapshot.loadStates
        val combined = CombinedLoadStates(states.refresh, states.prepend, states.append, states)
        if (combined != loadStates) {
            loadStates = combined
            loadStateListeners.toList().forEach { it(combined) }
        }
    }

    /** The item at position; reading it lets the pager load the next page when it is near the end. */
    protected fun getItem(position: Int): T? {
        receiver.accessHint(position, items.size)
        return items.getOrNull(position)
    }

    override fun getItemCount(): Int = items.size

    /** Loads again what failed. */
    fun retry() = receiver.retry()

    /** Reloads from a new PagingSource. */
    fun refresh() = receiver.refresh()

    /** The listener hears every change of the load states, and at once the current ones if any. */
    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        loadStateListeners.add(listener)
        loadStates?.let(listener)
    }

    /** This adapter followed by footer, which shows the append load state. */
    fun withLoadStateFooter(footer: LoadStateAdapter<*>): ConcatAdapter {
        addLoadStateListener { footer.loadState = it.append }
        return ConcatAdapter(this, footer)
    }
}
