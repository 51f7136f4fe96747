/*
 * Shows a filter's options as a vertical single-select grid with a fixed three columns. It builds
 * a FilterSingleSelectAdapter with the options and forwards scrollIfOverflow to it. Click
 * listeners, the chosen-tag list and resets are all passed through to that adapter.
 */
package com.youdao.keuirepos.filter

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.youdao.tools.DensityUtils

class FilterSingleSelectView(
    context: Context,
    filtersBean: FiltersBean,
    private val scrollIfOverflow: Boolean = false
) : RecyclerView(context) {

    private var filterSingleSelectAdapter: FilterSingleSelectAdapter? = null

    init {
        initView(context, filtersBean)
    }

    private fun initView(context: Context, bean: FiltersBean) {
        val column = getColumnCount(bean)
        val layoutManager = GridLayoutManager(context, column)
        layoutManager.orientation = RecyclerView.VERTICAL
        this.layoutManager = layoutManager
        addItemDecoration(ChooseLearningStageSubTagItemDecoration(
            DensityUtils.dpToPx(context, 12f),
            DensityUtils.dpToPx(context, 12f),
            column
        ))
        // scrollIfOverflow reaches each button through the adapter on every bind.
        filterSingleSelectAdapter = FilterSingleSelectAdapter(context, scrollIfOverflow).apply {
            setData(bean.getOptions())
        }
        adapter = filterSingleSelectAdapter
    }

    fun setOnItemClickListener(listener: FilterSingleSelectAdapter.OnRecyclerItemClickListener?) {
        filterSingleSelectAdapter?.setOnItemClickListener(listener)
    }

    /**
     * Returns the adapter's live list, so later clicks change what the caller holds.
     */
    fun getChooseTagList(): MutableList<FiltersBean.OptionBean>? {
        return filterSingleSelectAdapter?.chooseTagList
    }

    fun cancelAllChosen() {
        filterSingleSelectAdapter?.cancelAllChosen()
    }

    /**
     * The bean is not read; every filter gets 3 columns.
     */
    private fun getColumnCount(bean: FiltersBean): Int {
        return 3
    }
}
