/*
 * Shows the correction view for one quiz question: the question text goes to a web view, the
 * choices go to a QuestionChoiceAdapter list, and below them sits either an answer panel or a
 * "next" button. The factories store their values in the arguments bundle, and onCreate reads them
 * back. onCreateView then fills the binding through initViewBaseOnCorrection, which calls
 * initChoices, processChoices and setShowAnwer. onViewCreated finishes with
 * initViewBaseOnShowAnswer. The showAnswer flag set at creation decides the adapter mode, the
 * answer panel and whether the choice list is marked right and wrong.
 */
package com.youdao.ydliveplayer.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.adapter.QuestionChoiceAdapter;
import com.youdao.ydliveplayer.consts.LiveEventBusConsts;
import com.youdao.ydliveplayer.databinding.FragmentLiveQuestionCorrectionBinding;
import com.youdao.ydliveplayer.model.QuestionModel;
import com.youdao.ydliveplayer.utils.Utils;
import com.youdao.ydliveplayer.utils.WebviewUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CorrectionFragment extends Fragment {

    private FragmentLiveQuestionCorrectionBinding mBinding;
    private QuestionChoiceAdapter adapter;
    /**
     * Position of this question among totalCount. It is compared with totalCount - 1 to disable
     * the next button on the last question.
     */
    private int mIndex;
    private int answerId;
    /**
     * Records the last value passed to setShowAnwer, separate from the showAnswer flag fixed at
     * creation.
     */
    private boolean answerShown;
    private QuestionModel correction;
    private boolean corrected;
    private boolean showAnswer;
    private int type = 0;


    private Context mContext;
    private WeakReference<Activity> activity;

    /**
     * Stays 0 for the first factory, whose bundle has no "totalCount" key. Then totalCount != 1
     * holds, and btnNext is enabled for any index other than -1.
     */
    private int totalCount = 0;

    /**
     * Fields are set directly and also kept in the arguments bundle, from which onCreate sets them
     * again when the system recreates the fragment.
     */
    public static CorrectionFragment newInstance(int index, int answerId, int type,
                                                 boolean showAnswer) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("answerId", answerId);
        args.putInt("type", type);
        args.putBoolean("showAnswer", showAnswer);
        CorrectionFragment fragment = new CorrectionFragment();
        fragment.setArguments(args);
        fragment.setAnswerId(answerId);
        fragment.setmIndex(index);
        fragment.showAnswer = showAnswer;
        fragment.type = type;
        return fragment;
    }


    /**
     * Carries the QuestionModel through the bundle as a Serializable and adds the total question
     * count. Like the other factory, it also assigns the fields directly.
     */
    public static CorrectionFragment newInstance(int index, int type, QuestionModel correction,
                                                 boolean showAnswer, int totalCount) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("type", type);
        args.putSerializable("correction", correction);
        args.putBoolean("showAnswer", showAnswer);
        args.putInt("totalCount", totalCount);
        CorrectionFragment fragment = new CorrectionFragment();
        fragment.setArguments(args);
        fragment.setCorrection(correction);
        fragment.setmIndex(index);
        fragment.showAnswer = showAnswer;
        fragment.type = type;
        fragment.totalCount = totalCount;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Keys missing from the bundle read back as 0, false or null. So after the first factory,
        // correction is null and initViewBaseOnCorrection renders nothing.
        mIndex = args.getInt("index");
        answerId = args.getInt("answerId");
        type = args.getInt("type");
        correction = (QuestionModel) args.getSerializable("correction");
        showAnswer = args.getBoolean("showAnswer");
        totalCount = args.getInt("totalCount");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_live_question_correction, container, false);
        activity = new WeakReference<>(getActivity());
        mBinding.setFragment(this);
        // Needs mBinding assigned above, because the whole chain writes into the binding.
        initViewBaseOnCorrection();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the binding and correction are already in place.
        initViewBaseOnShowAnswer(showAnswer);
    }

    private void initViewBaseOnShowAnswer(boolean show) {
        if (correction != null) {
            mBinding.tvType.setText(
                    getString(correction.isSingleChoice() ? R.string.live_question_type_single
                            : R.string.live_question_type_multi));
        }
        // With the answer shown, the panel lists the right and user answers. Otherwise the
        // next-question card appears for any totalCount except exactly 1.
        if (show) {
            mBinding.rlAnswer.setVisibility(View.VISIBLE);
            if (correction != null) {
                mBinding.tvAnswerCorrect.setText(String
                        .format(getString(R.string.live_answer_correct),
                                Utils.reSortStringAnswer(correction.getRightAnswer())));
                mBinding.tvAnswerYours.setText(String
                        .format(getString(R.string.live_answer_yours),
                                Utils.list2StringAnswer(correction.getUserAnswerResult())));
                // Any score other than 100 (for example 50) colours the user's answer with the
                // wrong-answer colour.
                if (correction.getUserScore() != 100) {
                    mBinding.tvAnswerYours.setTextColor(
                            getContext().getResources().getColor(R.color.wrong_answer_stroke));
                }
            }
        } else if (totalCount != 1) {
            mBinding.cvNextQuestion.setVisibility(View.VISIBLE);
            // Example: with totalCount 5, mIndex 4 disables the button and mIndex 2 leaves it
            // enabled.
            mBinding.btnNext.setEnabled(mIndex != totalCount - 1);
            mBinding.btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moving to the next question is left to whichever subscriber handles this
                    // event on the default bus.
                    EventBus.getDefault().post(LiveEventBusConsts.LIVE_EVENT_NEXT_BUTTON_PRESSED);
                }
            });
        }

    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public void setCorrection(QuestionModel correction) {
        this.correction = correction;
    }

    public int getAnswerId() {
        return answerId;
    }

    public QuestionModel getCorrection() {
        return correction;
    }

    /**
     * Rewrites the model's description in place. A second call changes nothing, because the
     * underscores it writes no longer match the pattern.
     */
    public void initViewBaseOnCorrection() {
        if (correction != null) {
            mBinding.setCorrection(correction);
            if (correction.getContent() != null && correction.getContent().getDescription() != null) {
                correction.getContent().setDescription(
                        correction.getContent().getDescription().replaceAll("\\?_(?:\\d*\\.)?\\d+_\\?", "______"));
                String description = correction
                        .getContent().getDescription();
                if (!TextUtils.isEmpty(correction.getContent().getPreSort())) {
                    // The preSort text, if present, is shown on a new line after the description.
                    description += "\n" + correction.getContent().getPreSort();
                }
                String html = WebviewUtils.convertTikuStringToHtml(description);
                mBinding.wvContent.setDisplayText(html);
            }

            // initChoices and setShowAnwer dereference getContent(), so both wait for this check.
            if (correction.getContent() != null) {
                initChoices();
                setShowAnwer(showAnswer);
            }
        }
    }

    /**
     * Requires correction and its content to be non-null. The adapter is built only when there is
     * at least one choice, so otherwise it stays null and setShowAnwer skips it.
     */
    public void initChoices() {
        if (correction.getContent().getChoices() != null && correction.getContent().getChoices().size() > 0) {
            // The adapter's first argument is 0 when the answer is shown at creation and 1
            // otherwise.
            if(showAnswer) {
                adapter = new QuestionChoiceAdapter(0, mIndex, correction.getQuestionId());
            } else {
                adapter = new QuestionChoiceAdapter(1, mIndex, correction.getQuestionId());
            }
            adapter.setSingleChoice(correction.isSingleChoice());
            // Right-answer marking is driven by setStateShowRightAnswer in setShowAnwer, not by
            // this flag.
            adapter.setHideAnswer(true);
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mBinding.recyclerView.setAdapter(adapter);
            mBinding.recyclerView.setNestedScrollingEnabled(false);
            adapter.setChoices(correction.getContent().getChoices());
            // Multi-question items get no right map. They are only flagged on the adapter.
            if (!correction.isMultiQuestion()) {
                processChoices();
            } else {
                adapter.setMultiQuestion(true);
            }
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Only delegates to the superclass.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void setShowAnwer(boolean showAnwer) {
        if (adapter != null) {
            // A multi-question item always stays in the choosing state, whatever showAnwer is.
            if (correction.isMultiQuestion() || !showAnwer) {
                adapter.setStateChoosing();
                adapter.notifyDataSetChanged();
            } else {
                adapter.setStateShowRightAnswer();
                adapter.notifyDataSetChanged();
            }

        }
        this.answerShown = showAnwer;
    }

    public boolean isAnswerShown() {
        return answerShown;
    }

    private void processChoices() {
        // Maps choice index to correctness, where 'A' (65) gives 0. The user's letters go in as
        // false first, then the right letters overwrite them as true. Example: user "AB" and right
        // "AC" give {0:true, 1:false, 2:true}. The reverse order would mark correct picks wrong.
        HashMap<Integer, Boolean> rightMap = new HashMap<>();
        if (correction != null) {
            if (showAnswer && correction.getUserAnswerResult() != null
                    && correction.getUserAnswerResult().size() > 0) {
                // Only the first entry of the user's answer list is read.
                String userChoice = correction.getUserAnswerResult().get(0);
                if (userChoice != null) {
                    for (int i = 0; i < userChoice.length(); i++) {
                        int c = userChoice.charAt(i);
                        rightMap.put(c - 65, false);
                    }
                }
            }
            String rightAnswer = correction.getRightAnswer();
            if (rightAnswer != null) {
                for (int i = 0; i < rightAnswer.length(); i++) {
                    int c = rightAnswer.charAt(i);
                    rightMap.put(c - 65, true);
                }
            }
        }
        adapter.setRightMap(rightMap);
    }

    public int getmIndex() {
        return mIndex;
    }

    public void setmIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    public boolean isCorrected() {
        return corrected;
    }
}
