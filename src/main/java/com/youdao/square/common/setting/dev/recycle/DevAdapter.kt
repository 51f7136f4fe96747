package com.youdao.square.common.setting.dev.recycle

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter of the developer options list: each item brings its own row layout and holder, so the
 * view type is the item's layout id.
 */
class DevAdapter(private val data: List<TypeInterface>, private val context: Context?) :
    RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * Items sharing a layout share a holder type, so the first item with that layout makes it.
     */
    override fun getItemViewType(position: Int): Int = data[position].layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return data.first { it.layoutId == viewType }.onCreateViewHolder(itemView)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as BaseViewHolder<TypeInterface>).bindData(data[position], context)
    }

    override fun getItemCount(): Int = data.size
}
