/*
 * Backs a RecyclerView with one list. getItemCount is the list's size, and every view type gets a
 * row inflated from the same layout. Subclasses make the holder and fill it in onBindViewHolder,
 * using getItem.
 */
package com.youdao.ydimtask.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one list of items: rows are inflated from getLayoutId and wrapped by
 * newViewHolder; setData shows a new list.
 */
public abstract class BaseRecAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    private List<T> data = new ArrayList<>();

    public abstract int getLayoutId();

    public abstract VH newViewHolder(View view, int viewType);

    public void setData(List<T> data) {
        // Null becomes an empty list. Any other list is kept as given, so later changes to it show
        // only after a notify call.
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        return newViewHolder(view, viewType);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
