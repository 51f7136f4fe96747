/*
 * Shows filter options as toggle buttons in a RecyclerView and tracks which ones are picked.
 * setData must run before binding, taps or cancelAllChosen, because it creates the per-position
 * checked map and the chosen list that those steps use. Binding reads each option's chosen flag to
 * style its button, mark its position checked and collect the option into the chosen list. A tap
 * flips the flag, the style, the checked mark and list membership, then tells the listener;
 * cancelAllChosen clears everything and rebinds.
 */
package com.youdao.keuirepos.filter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.youdao.keuirepos.btn.KEStrokeSolidThemeBtnView;
import com.youdao.keuirepos.util.EmptyUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FilterMultiSelectAdapter extends RecyclerView.Adapter<FilterMultiSelectAdapter.FilterMultiSelectHolder> {
    private List<FiltersBean.OptionBean> tagList;
    private List<FiltersBean.OptionBean> chooseTagList;
    private Context mContext;
    private OnRecyclerItemClickListener listener;
    /**
     * Checked state keyed by adapter position, shared by all holders; a missing key reads as
     * false.
     */
    private SparseBooleanArray mSelectedPositions;

    public FilterMultiSelectAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the options and discards any earlier checked marks and chosen list, so selections
     * start again from each option's own chosen flag.
     */
    public void setData(List<FiltersBean.OptionBean> tagList) {
        mSelectedPositions = new SparseBooleanArray();
        this.tagList = tagList;
        chooseTagList = new ArrayList<>();
    }

    @Override
    public FilterMultiSelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterMultiSelectHolder(new KEStrokeSolidThemeBtnView(mContext));
    }

    @Override
    public void onBindViewHolder(final FilterMultiSelectHolder holder, final int position) {
        if (EmptyUtils.isEmpty(tagList) || tagList.size() < position) {
            return;
        }
        // An item with an empty name shows an empty, unselected row that ignores taps.
        if (EmptyUtils.isEmpty(tagList.get(position).getName())) {
            holder.keStrokeSolidThemeBtnView.setText(" ");
            holder.keStrokeSolidThemeBtnView.setStype(false);
            holder.keStrokeSolidThemeBtnView.setOnClickListener(null);
            return;
        }
        // Holders are recycled, so the position is first marked unchecked and the button reset to
        // the unselected style, and only then restored if the option is chosen.
        holder.setItemChecked(position, false);
        String tagTxt = tagList.get(position).getName();
        holder.keStrokeSolidThemeBtnView.setStype(false);
        holder.keStrokeSolidThemeBtnView.setText(tagTxt);
        if (tagList.get(position).isChosen()) {
            // The contains check keeps rebinding the same chosen option from adding it again.
            if (!chooseTagList.contains(tagList.get(position))) {
                chooseTagList.add(tagList.get(position));
            }
            holder.keStrokeSolidThemeBtnView.setStype(true);
            holder.setItemChecked(position, true);
        }
        holder.keStrokeSolidThemeBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked mark, not the option's flag, decides which way the tap toggles.
                if (holder.isItemChecked(position)) {
                    holder.keStrokeSolidThemeBtnView.setStype(false);
                    holder.setItemChecked(position, false);
                    tagList.get(position).setChosen(false);
                    if (!EmptyUtils.isEmpty(chooseTagList)) {
                        // Removes every entry whose name matches, so two options sharing a name
                        // both leave the list when one is unchecked.
                        Iterator<FiltersBean.OptionBean> it = chooseTagList.iterator();
                        while (it.hasNext()) {
                            FiltersBean.OptionBean bean = it.next();
                            if (tagList.get(position).getName().equals(bean.getName())) {
                                it.remove();
                            }
                        }
                    }
                } else {
                    tagList.get(position).setChosen(true);
                    // Added without a duplicate check; a later rebind sees it already present and
                    // skips it.
                    chooseTagList.add(tagList.get(position));
                    holder.keStrokeSolidThemeBtnView.setStype(true);
                    holder.setItemChecked(position, true);
                }
                // The listener runs after the flag, the style and the list are all updated, so it
                // can read the new selection.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return EmptyUtils.isEmpty(tagList) ? 0 : tagList.size();
    }

    /**
     * Returns the adapter's own list, not a copy, so callers see later taps.
     */
    public List<FiltersBean.OptionBean> getChooseTagList() {
        return chooseTagList;
    }

    /**
     * The checked map is left as is; notifyDataSetChanged rebinds every visible row, which resets
     * its mark to unchecked.
     */
    public void cancelAllChosen() {
        chooseTagList.clear();
        for (int i = 0; i < tagList.size(); i++) {
            tagList.get(i).setChosen(false);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int position);
    }

    class FilterMultiSelectHolder extends RecyclerView.ViewHolder {
        public KEStrokeSolidThemeBtnView keStrokeSolidThemeBtnView;

        public FilterMultiSelectHolder(KEStrokeSolidThemeBtnView itemView) {
            super(itemView);
            this.keStrokeSolidThemeBtnView = itemView;
        }

        void setItemChecked(int position, boolean isChecked) {
            mSelectedPositions.put(position, isChecked);
        }

        boolean isItemChecked(int position) {
            return mSelectedPositions.get(position);
        }

    }
}
