/*
 * Attaches one click handler to every view that a ConstraintLayout Layer references.
 */
package com.youdao.square.business.tools

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.helper.widget.Layer

import com.youdao.square.base.utils.setOnValidClickListener

fun Layer.setOnItemClickListener(clickListener: (View) -> Unit) {
    // Ids are looked up in the parent; any id without a matching view is skipped.
    referencedIds.forEach {
        (parent as? ViewGroup)?.findViewById<View>(it)?.setOnValidClickListener { view ->
            clickListener.invoke(view)
        }
    }
}
