package com.youdao.square.base.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseMultiTypeAdapterTest {

    @Test
    fun clearingTheDataRemovesEveryRow() {
        val adapter = object : BaseMultiTypeAdapter<String>() {
            override fun onCreateMultiTypeViewHolder(parent: ViewGroup, viewType: Int): ViewDataBinding =
                throw UnsupportedOperationException()

            override fun ViewDataBinding.onBindingViewHolder(bean: String, position: Int) {}
        }
        adapter.setData(listOf("a", "b", "c"))
        val removed = mutableListOf<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                removed += positionStart to itemCount
            }
        })
        adapter.setData(null)
        assertEquals(0, adapter.itemCount)
        assertEquals(listOf(0 to 3), removed)
    }
}
