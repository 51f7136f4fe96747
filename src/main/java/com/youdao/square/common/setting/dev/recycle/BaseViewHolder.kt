/*
 * Base for list-row holders: getViewById caches lookups per id in a SparseArray, and bindData runs
 * the subclass's findView and then setViewData on every bind.
 */
package com.youdao.square.common.setting.dev.recycle

import android.content.Context
import android.util.SparseArray
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * **Description** BaseViewHolder
 *
 **/
abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    private val views = SparseArray<View>()

    /**
     * Searches itemView only when the cache has no entry for the id, and throws if the id isn't
     * found.
     */
    fun getViewById(resId: Int): View {
        var view = views[resId]
        if (view == null) {
            view = itemView.findViewById(resId)
            views.put(resId, view)
        }
        return view!!
    }

    fun bindData(data: T, context: Context?) {
        findView()
        setViewData(data, context)
    }

    abstract fun findView()
    abstract fun setViewData(data: T, context: Context?)
}
