/*
 * Shows a filter's options as a vertical multi-select grid. The column count comes from the
 * FiltersBean and the options go to a FilterMultiSelectAdapter. Reading the chosen tags and
 * clearing them are both passed on to that adapter.
 */
package com.youdao.keuirepos.filter

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.youdao.tools.DensityUtils

class FilterMultiSelectView(context: Context, filtersBean: FiltersBean) : RecyclerView(context) {
    private var filterMultiSelectAdapter: FilterMultiSelectAdapter? = null

    init {
        initView(context, filtersBean)
    }

    private fun initView(context: Context, bean: FiltersBean) {
        // The same column value sizes the grid and is handed to the item decoration, so both agree
        // on how many items a row holds.
        val column = bean.getColumnNum()
        val layoutManager = GridLayoutManager(context, column)
        layoutManager.orientation = RecyclerView.VERTICAL
        this.layoutManager = layoutManager
        addItemDecoration(ChooseLearningStageSubTagItemDecoration(
            DensityUtils.dpToPx(context, 12f),
            DensityUtils.dpToPx(context, 12f),
            column
        ))
        filterMultiSelectAdapter = FilterMultiSelectAdapter(context).apply {
            setData(bean.getOptions())
        }
        adapter = filterMultiSelectAdapter
    }

    /**
     * Returns null only if the adapter was never created, which init rules out.
     */
    fun getChooseTagList(): MutableList<FiltersBean.OptionBean>? {
        return filterMultiSelectAdapter?.getChooseTagList()
    }

    fun cancelAllChosen() {
        filterMultiSelectAdapter?.cancelAllChosen()
    }
}
