/*
 * Lays out a fixed row of eleven score cells numbered 0 to 10, with one boolean per position that
 * hides that cell's number. The caller replaces the flags through setType, which redraws every
 * cell.
 */
package com.youdao.ydliveplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.databinding.NpsScoreItemBinding;

public class NpsScoreAdapter extends RecyclerView.Adapter<NpsScoreAdapter.NpsScoreHolder> {
    /**
     * Fixed item count. It also sizes the default flag array, so an array passed to setType needs
     * at least this many entries.
     */
    private int scoreMax = 11;
    private boolean[] mType = new boolean[scoreMax];

    public boolean[] getType() {
        return mType;
    }

    public void setType(boolean[] type) {
        mType = type;
        notifyDataSetChanged();
    }

    @Override
    public NpsScoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.nps_score_item, parent, false);
        return new NpsScoreHolder(view);
    }

    @Override
    public void onBindViewHolder(NpsScoreHolder holder, int position) {
        // Reset first because a recycled holder may have been hidden for another position.
        holder.binding.scoreTxt.setVisibility(View.VISIBLE);
        if (mType[position]) {
            // INVISIBLE keeps the cell's space, so hidden scores do not shift the others; e.g.
            // position 4 flagged true leaves a blank gap between 3 and 5.
            holder.binding.scoreTxt.setVisibility(View.INVISIBLE);
        } else {
            // The label is the position itself, so cell 0 shows "0" and cell 10 shows "10".
            holder.binding.scoreTxt.setText("" + position);
        }
    }

    @Override
    public int getItemCount() {
        return scoreMax;
    }

    class NpsScoreHolder extends RecyclerView.ViewHolder {
        NpsScoreItemBinding binding;

        public NpsScoreHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }


}
