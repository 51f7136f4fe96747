package com.youdao.square.base.adapter.paging

import android.os.Looper
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PagingAdapterTest {
    private data class Row(val id: Int, val name: String) : DifferData {
        override fun areItemsTheSame(data: DifferData) = (data as? Row)?.id == id
        override fun getChangePayload(data: DifferData) = (data as? Row)?.name
    }

    private fun settle(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun updateItemReplacesTheEditedRow() {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val adapter = object : PagingAdapter<Row, ViewDataBinding>() {
            override fun ViewDataBinding.bindData(data: Row, position: Int, payload: MutableList<Any>?) {}
        }
        adapter.setList(scope, listOf(Row(1, "a"), Row(2, "b")))
        settle { adapter.itemCount == 2 }

        adapter.updateItem(Row(1, "z"))
        settle { adapter.getData(0)?.name == "z" }
        assertEquals(listOf("z", "b"), (0 until adapter.itemCount).map { adapter.getData(it)?.name })
        scope.cancel()
    }

    @Test
    fun anEditedRowIsUpdatedInPlaceWithItsPayload() {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val adapter = object : PagingAdapter<Row, ViewDataBinding>() {
            override fun ViewDataBinding.bindData(data: Row, position: Int, payload: MutableList<Any>?) {}
        }
        adapter.setList(scope, listOf(Row(1, "a"), Row(2, "b")))
        settle { adapter.itemCount == 2 }
        val changes = mutableListOf<Any?>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                changes.add(payload)
            }
        })

        adapter.updateItem(Row(1, "z"))
        settle { adapter.getData(0)?.name == "z" }
        assertEquals(listOf<Any?>("z"), changes)
        scope.cancel()
    }

    @Test
    fun aRowRemovedByPositionStaysTheOneRemoved() {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val adapter = object : PagingAdapter<Row, ViewDataBinding>() {
            override fun ViewDataBinding.bindData(data: Row, position: Int, payload: MutableList<Any>?) {}
        }
        adapter.setList(scope, listOf(Row(1, "a"), Row(2, "b"), Row(3, "c")))
        settle { adapter.itemCount == 3 }
        adapter.removeItem(0)
        settle { adapter.itemCount == 2 }

        // Appending submits the stacked filter again.
        adapter.appendItem(Row(4, "d"))
        settle { adapter.getData(2)?.name == "d" }
        assertEquals(listOf("b", "c", "d"), (0 until adapter.itemCount).map { adapter.getData(it)?.name })
        scope.cancel()
    }
}
