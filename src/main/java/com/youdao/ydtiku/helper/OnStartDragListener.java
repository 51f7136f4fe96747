/*
 * Callback requesting that dragging begin for the given view holder.
 */
package com.youdao.ydtiku.helper;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
