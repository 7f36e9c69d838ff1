package gm.passion.app.ui.v2

import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback

import gm.passion.app.ui.awaitValue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The first page a list shows of [this] paged flow, and how its first load ended. */
class FirstPage<T>(val items: List<T>, val refresh: LoadState)

/**
 * Presents the paged flow as a list screen does (on the main looper) until its first load ends,
 * and gives what it then shows.
 */
fun <T : Any> Flow<PagingData<T>>.firstPage(): FirstPage<T> {
    val differ = AsyncPagingDataDiffer(
        object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        },
        object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        },
        Dispatchers.Main,
        Dispatchers.Default,
    )
    var states: CombinedLoadStates? = null
    differ.addLoadStateListener { states = it }
    val scope = CoroutineScope(Dispatchers.Main)
    scope.launch { collectLatest { differ.submitData(it) } }
    try {
        val ended = awaitValue {
            states?.takeIf { it.refresh is LoadState.Error || (it.refresh is LoadState.NotLoading && it.source.prepend.endOfPaginationReached) }
        }
        return FirstPage(differ.snapshot().items, ended.refresh)
    } finally {
        scope.cancel()
    }
}
