/*
 * Holds a share row's name text, avatar and switch, and forwards every change of the switch to the
 * callback passed in at construction.
 */
package com.youdao.ydim.uikit.business.recent.holder

import android.view.View
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.youdao.ydim.R
import com.youdao.ydim.uikit.common.ui.imageview.HeadImageView

class ShareRecentViewHolder(val view: View, val callback: CheckListener) : RecyclerView.ViewHolder(view) {
    val name: TextView = view.findViewById(R.id.share_recent_name);
    val image: HeadImageView = view.findViewById(R.id.img_head);
    private val checkBox: Switch = view.findViewById(R.id.share_check);
    init {
        // The switch is reset before the listener is attached, so this initial value never reaches
        // the callback.
        checkBox.isChecked = false
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            callback.onChecked(isChecked)
        }
    }

    interface CheckListener {
        fun onChecked(isChecked: Boolean);
    }
}
