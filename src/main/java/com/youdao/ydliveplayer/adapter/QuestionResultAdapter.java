/*
 * Shows one numbered cell per question, colored by a per-question result code, and opens the
 * correction pager at that question when a cell is tapped. The result codes and question models
 * are passed together to the constructor and are matched by position. A tap acts only when the
 * adapter's context is the live activity, which receives the tapped index and the full question
 * list.
 */
package com.youdao.ydliveplayer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.activity.YDLiveActivity;
import com.youdao.ydliveplayer.databinding.AdapterLiveQuestionResultBinding;
import com.youdao.ydliveplayer.model.QuestionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 校正题目
 */
public class QuestionResultAdapter extends RecyclerView.Adapter<QuestionResultAdapter.QuestionResHolder> {
    private static final String TAG = QuestionResultAdapter.class.getSimpleName();
    /**
     * One code per question: 0 draws green text on the correct background, 1 orange on the wrong
     * background, and 2 gray on the undone background.
     */
    private List<Integer> mResList = new ArrayList<>();
    private List<QuestionModel> mQuestions = new ArrayList<>();
    private Context mContext;

    public QuestionResultAdapter() {
    }

    public QuestionResultAdapter(List<Integer> iList, List<QuestionModel> models) {
        // Both lists are kept by reference, not copied.
        this.mResList = iList;
        this.mQuestions = models;
    }

    @Override
    public QuestionResHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_live_question_result, parent, false);
        return new QuestionResHolder(view);
    }

    @Override
    public void onBindViewHolder(QuestionResHolder holder, int position) {
        final int pos = holder.getAdapterPosition();
        // Numbers start at 1, so position 0 is labeled "1".
        holder.binding.tvIndex.setText(String.valueOf(pos + 1));
        switch (mResList.get(pos)) {
            case 0:
                holder.binding.tvIndex.setTextColor(Color.parseColor("#FF1EC864"));
                holder.binding.tvIndex.setBackground(mContext.getResources().getDrawable(R.drawable.bg_question_btn_correct));
                break;
            case 1:
                holder.binding.tvIndex.setTextColor(Color.parseColor("#FFFF8D32"));
                holder.binding.tvIndex.setBackground(mContext.getResources().getDrawable(R.drawable.bg_question_btn_wrong));
                break;
            case 2:
                holder.binding.tvIndex.setTextColor(Color.parseColor("#FF848A90"));
                holder.binding.tvIndex.setBackground(mContext.getResources().getDrawable(R.drawable.bg_question_legend_undo));
                break;
        }
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is taken from the parent in onCreateViewHolder, so under any other
                // host the tap does nothing.
                if (mContext instanceof YDLiveActivity) {
                    ((YDLiveActivity) (mContext)).addCorrectionFragment(pos, mQuestions);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null result list, which the two-list constructor allows, gives an empty grid.
        if (mResList == null) {
            return 0;
        }
        return mResList.size();
    }

    class QuestionResHolder extends RecyclerView.ViewHolder {
        AdapterLiveQuestionResultBinding binding;

        public QuestionResHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
