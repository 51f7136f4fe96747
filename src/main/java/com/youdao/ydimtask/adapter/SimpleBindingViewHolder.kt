/*
 * Base RecyclerView holder that exposes a data binding. The binding is either the one passed in,
 * whose root becomes the item view, or one bound to an existing item view.
 */
package com.youdao.ydimtask.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class SimpleBindingViewHolder<V : ViewDataBinding> : RecyclerView.ViewHolder {
    constructor(binding: V) : super(binding.root) {
        this.binding = binding
    }

    constructor(itemView: View) : super(itemView) {
        binding = DataBindingUtil.bind<V>(itemView)
    }

    var binding: V? = null
        private set
}
