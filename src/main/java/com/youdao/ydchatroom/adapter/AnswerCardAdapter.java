/*
 * Shows the choices of one answer card as RecyclerView rows and passes taps to a listener. Callers
 * push state through the setters, and onBindViewHolder reads that shared state for each row: the
 * choices, the per-row vote counts, the right answer and the selected position. Every setter
 * except setSelectedChoice and the listener setter ends in notifyDataSetChanged, so the whole list
 * redraws. The row whose position equals mSelectedPosition gets view type 1 and the selected
 * layout. A tap reaches the listener only while both the held choice and the right answer are
 * still null.
 */
package com.youdao.ydchatroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youdao.ydchatroom.R;
import com.youdao.ydchatroom.model.answercard.Answer;
import com.youdao.ydchatroom.model.answercard.Choice;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices of an answer card: one row each, with the vote count once votes come in, the
 * selected row highlighted and the right answer marked once it is opened.
 */
public class AnswerCardAdapter extends RecyclerView.Adapter<AnswerCardAdapter.ChoiceHolder> {
    private final LayoutInflater mInflater;
    private final List<Choice> mChoices = new ArrayList<>();
    /**
     * Vote counts matched to mChoices by position; while null, every row hides its count.
     */
    private List<Integer> mVotes = null;
    private Choice mSelectedChoice = null;
    private Answer mRightAnswer = null;
    /**
     * -1 matches no adapter position, so every row uses the plain layout until
     * changeSelectedAnswerBackground is called.
     */
    private int mSelectedPosition = -1;
    private OnAnswerCardSelectListener mSelectListener = null;

    public interface OnAnswerCardSelectListener {
        void onSelect(int position);
    }

    public AnswerCardAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setChoices(List<Choice> choices) {
        // The rows live in this adapter's own list, so clearing or adding to the caller's list
        // later does not change them; null simply leaves the card empty.
        mChoices.clear();
        if (choices != null) {
            mChoices.addAll(choices);
        }
        notifyDataSetChanged();
    }

    public void setVotes(List<Integer> votes) {
        mVotes = votes;
        notifyDataSetChanged();
    }

    public void setRightAnswer(Answer answer) {
        mRightAnswer = answer;
        notifyDataSetChanged();
    }

    /**
     * Stores the choice without a redraw; it is read only by the tap check, where any non-null
     * value stops further taps from reaching the listener.
     */
    public void setSelectedChoice(Choice choice) {
        mSelectedChoice = choice;
    }

    /**
     * getItemViewType compares against this value, so after the redraw the row at this position
     * inflates the selected layout. For example, 2 gives row 2 type 1 and every other row type 0.
     */
    public void changeSelectedAnswerBackground(int position) {
        mSelectedPosition = position;
        notifyDataSetChanged();
    }

    public void setOnAnswerCardSelectListener(OnAnswerCardSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    public ChoiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 comes only from getItemViewType for the selected position; every other type falls
        // back to the plain item layout.
        int layout = viewType == 1 ? R.layout.fragment_answer_card_selected_item : R.layout.fragment_answer_card_item;
        return new ChoiceHolder(mInflater.inflate(layout, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return position == mSelectedPosition ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(ChoiceHolder holder, int position) {
        Choice choice = mChoices.get(position);
        holder.index.setText(choice.index);
        holder.content.setText(choice.content);
        // A vote list shorter than the choices hides the count on the extra rows. For example,
        // four choices with votes [3, 5] show 3 and 5 on rows 0 and 1 and nothing on rows 2 and 3.
        if (mVotes != null && position < mVotes.size() && mVotes.get(position) != null) {
            holder.vote.setVisibility(View.VISIBLE);
            holder.vote.setText(String.valueOf(mVotes.get(position)));
        } else {
            holder.vote.setVisibility(View.GONE);
        }
        // Set on every bind, to true or false, so a recycled view does not keep the right-answer
        // mark of the row it showed before.
        holder.itemView.setActivated(isRightAnswer(choice));
        holder.itemView.setOnClickListener(v -> {
            // No new choice once one is held or the answer is out.
            if (mSelectListener != null && mSelectedChoice == null && mRightAnswer == null) {
                // The position is read when the tap happens rather than taken from the bind
                // argument, because the holder may show a different row by then.
                mSelectListener.onSelect(holder.getAdapterPosition());
            }
        });
    }

    private boolean isRightAnswer(Choice choice) {
        // Matching is by the index string, not by object identity, so a right answer built from
        // separate Choice objects still marks the row. A null index never matches.
        if (mRightAnswer == null || mRightAnswer.answer == null || choice.index == null) {
            return false;
        }
        for (Choice right : mRightAnswer.answer) {
            if (choice.index.equals(right.index)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return mChoices.size();
    }

    static class ChoiceHolder extends RecyclerView.ViewHolder {
        final TextView index;
        final TextView content;
        final TextView vote;

        ChoiceHolder(View itemView) {
            super(itemView);
            index = itemView.findViewById(R.id.tv_choice_index);
            content = itemView.findViewById(R.id.tv_choice_content);
            vote = itemView.findViewById(R.id.tv_choice_vote);
        }
    }
}
