/*
 * A RecyclerView adapter over one list of items. Replacing the list redraws everything, while
 * appending announces only the inserted range, so existing rows keep their views.
 */
package com.youdao.ydim.uikit.common.ui.recyclerview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.youdao.ydim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items of several kinds, each kind drawn by its own row type; new items come at the end.
 */
public abstract class BaseMultiItemFetchLoadAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected final RecyclerView recyclerView;
    protected List<T> data;

    public BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        this.recyclerView = recyclerView;
        // The caller's list is kept as given, not copied. Only a null argument is replaced by a
        // fresh empty list.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        // An out-of-range position yields null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void appendData(List<T> items) {
        int start = data.size();
        // items must be non-null, and data must be a mutable list, since addAll runs on it. The
        // insert notice covers positions start to start + items.size() - 1.
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
