/*
 * Shows a selectable list of either video lines or resolution rates in a RecyclerView. The
 * constructor fixes the mode: a null rates list means line mode, otherwise rates are shown and the
 * lines list is dropped. Binding writes each item's name and marks the row selected when its
 * position equals currentSelection. A click stores the new position, tells the listener and
 * rebinds every row, so only one row stays selected. The row layout is chosen from isLand and
 * isNewLive.
 */
package com.youdao.ydliveplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youdao.ydchatroom.model.VideoLineModel;
import com.youdao.ydchatroom.model.VideoRatesModel;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.interfaces.OnRatioLinesSelectListener;

import java.util.List;

/**
 * 分辨率与线路的适配器
 * 注意:传入的rates以及lines只会有一个不为null
 */
public class RatioLinesAdapter extends RecyclerView.Adapter<RatioLinesAdapter.RatioLinesHolder> {


    private Context mContext;
    private List<VideoLineModel> lines;
    private List<VideoRatesModel> rates;
    private OnRatioLinesSelectListener ratioListener;
    private int currentSelection;//当前被选择的item下标
    private boolean lineSelectionAdapter;//是否是线路的adapter
    private boolean isLand;
    private boolean isNewLive;

    public RatioLinesAdapter(Context context, List<VideoLineModel> lines, List<VideoRatesModel> rates, int currentSelection, OnRatioLinesSelectListener listener, boolean isLand, boolean isNewLive){

        this.mContext = context;
        // When both lists are null the adapter ends up in line mode with no list, so getItemCount
        // returns 0 and nothing is bound.
        if(rates == null){
            this.lines = lines;
            lineSelectionAdapter = true;
        }else{
            this.rates = rates;
            lineSelectionAdapter = false;
        }
        this.ratioListener = listener;
        this.currentSelection = currentSelection;
        this.isLand = isLand;
        this.isNewLive = isNewLive;
    }

    @Override
    public RatioLinesHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // A null context passed to the constructor is replaced by the parent's context on first
        // use, so inflation still works.
        if(mContext == null){
            mContext = viewGroup.getContext();
        }
        View v;
        // Landscape uses the second layout only when isNewLive is set; portrait always uses the
        // plain layout and ignores isNewLive.
        if (isLand){
            if (isNewLive) {
                v = LayoutInflater.from(mContext).inflate(R.layout.ratio_lines_item_landscape2, viewGroup, false);
            }else{
                v = LayoutInflater.from(mContext).inflate(R.layout.ratio_lines_item_landscape, viewGroup, false);
            }
        }else{
            v = LayoutInflater.from(mContext).inflate(R.layout.ratio_lines_item, viewGroup, false);
        }
        RatioLinesHolder holder = new RatioLinesHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RatioLinesHolder holder, int i) {

        // The name comes from the list of the active mode, and the position is read from the
        // holder rather than from i.
        if(lineSelectionAdapter){
            holder.getTvRatioLines().setText(lines.get(holder.getAdapterPosition()).getLineName());
        }else{
            holder.getTvRatioLines().setText(rates.get(holder.getAdapterPosition()).getRatioName());
        }

        if(currentSelection == holder.getAdapterPosition()){
            holder.tvRatioLines.setSelected(true);
        }else{
            holder.tvRatioLines.setSelected(false);
        }

        holder.tvRatioLines.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so a row that moved after binding still
                // reports its current index.
                currentSelection = holder.getAdapterPosition();
                if (ratioListener != null) {
                    ratioListener.onSelect(holder.getAdapterPosition());
                }
                // A full refresh is what clears the highlight on the previously selected row,
                // whose index is not kept anywhere else.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Stays 0 when the active mode's list is null.
        int count = 0;
        if(lineSelectionAdapter){
            if(lines != null){
                count = lines.size();
            }
        }else{
            if(rates != null){
                count = rates.size();
            }
        }

        return count;
    }

    class RatioLinesHolder extends RecyclerView.ViewHolder {

        private TextView tvRatioLines;

        public RatioLinesHolder(View v){
            super(v);
            tvRatioLines = (TextView) v.findViewById(R.id.tv_ratio_title);
        }

        public TextView getTvRatioLines() {
            return tvRatioLines;
        }
    }
}
