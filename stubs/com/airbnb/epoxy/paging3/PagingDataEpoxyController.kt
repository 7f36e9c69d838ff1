// Stand-in for Epoxy's epoxy-paging3 module (com.airbnb.android:epoxy-paging3), which no registry
// here serves: an EpoxyController fed with Paging 3 data, over the served Epoxy and Paging
// libraries. Only the members the app calls: buildItemModel, submitData, add/removeLoadStateListener.
package com.airbnb.epoxy.paging3

import android.annotation.SuppressLint
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import kotlinx.coroutines.Dispatchers

/**
 * Builds one model per item of the submitted paging data; a null item (a placeholder not loaded
 * yet) is handed to [buildItemModel] as null. Binding a model asks the pager for its item, so
 * scrolling near the end loads the next page, as a PagingDataAdapter does.
 */
abstract class PagingDataEpoxyController<T : Any>(
    itemDiffCallback: DiffUtil.ItemCallback<T> = EqualsDiffCallback(),
) : EpoxyController() {

    private val differ = AsyncPagingDataDiffer(
        itemDiffCallback,
        object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = requestModelBuild()
            override fun onRemoved(position: Int, count: Int) = requestModelBuild()
            override fun onMoved(fromPosition: Int, toPosition: Int) = requestModelBuild()
            override fun onChanged(position: Int, count: Int, payload: Any?) = requestModelBuild()
        },
        Dispatchers.Main,
        Dispatchers.Default,
    )

    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    /** Replaces the items with [pagingData]; suspends while that data is presented. */
    suspend fun submitData(pagingData: PagingData<T>) = differ.submitData(pagingData)

    /** Tells [listener] the loading states of the submitted data each time they change. */
    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) = differ.addLoadStateListener(listener)

    /** Stops telling [listener] the loading states. */
    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) = differ.removeLoadStateListener(listener)

    final override fun buildModels() {
        for (position in 0 until differ.itemCount) {
            add(buildItemModel(position, differ.peek(position)))
        }
    }

    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?,
    ) {
        if (position < differ.itemCount) differ.getItem(position)
    }

    private class EqualsDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }
}
