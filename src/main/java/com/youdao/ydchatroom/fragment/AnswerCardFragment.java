/*
 * Shows a live quiz answer card, lets the user submit one choice to the server, and later shows
 * vote counts and the correct answer when the host pushes them in. newInstance packs the card,
 * course id and lesson id into arguments, and onCreate unpacks them. onCreateView binds the view,
 * sets up the adapter and marks the card as showing. A tap goes through the adapter listener to
 * submitAnswer, which stores the choice at once, posts it, and rolls it back on error.
 * changeAnsweredCard and openAnswer apply only to messages whose id matches this card.
 */
package com.youdao.ydchatroom.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.ydchatroom.R;
import com.youdao.ydchatroom.adapter.AnswerCardAdapter;
import com.youdao.ydchatroom.consts.ChatroomHttpConsts;
import com.youdao.ydchatroom.databinding.FragmentAnswerCardBinding;
import com.youdao.ydchatroom.manager.YDChatRoomManager;
import com.youdao.ydchatroom.model.answercard.Answer;
import com.youdao.ydchatroom.model.answercard.AnswerCard;
import com.youdao.ydchatroom.model.answercard.AnsweredCard;
import com.youdao.ydchatroom.model.answercard.Choice;
import com.youdao.ydchatroom.util.NoDoubleClickUtils;
import com.youdao.ydchatroom.util.SystemUtil;
import com.youdao.ydchatroom.view.AnswerCardItemDecoration;
import com.youdao.ydinternet.BaseRequest;
import com.youdao.ydinternet.VolleyManager;
import com.youdao.ydvolley.VolleyError;

import java.util.HashMap;
import java.util.Map;

public class AnswerCardFragment extends Fragment {

    private final static String ANSWERCARD = "answercard";
    private final static String COURSEID = "courseid";
    private final static String LESSONID = "lessonid";

    private FragmentAnswerCardBinding mCardBinding = null;
    private AnswerCardAdapter mCardAdapter = null;
    private AnswerCard mOriginAnswerCard = null;
    private Choice mSelectedChoice = null;
    private Choice mRightAnswer = null;
    private String mCourseId = null;
    private String mLessonId = null;
    /**
     * True from view creation until onDestroyView or dismiss. The host reads it through isShowing.
     */
    private boolean mIsAnswerCardShowing = false;

    public static AnswerCardFragment newInstance(AnswerCard model, String courseId, String lessonId) {
        AnswerCardFragment fragment = new AnswerCardFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ANSWERCARD, model);
        bundle.putString(COURSEID, courseId);
        bundle.putString(LESSONID, lessonId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOriginAnswerCard = (AnswerCard) getArguments().getSerializable(ANSWERCARD);
            // Missing ids become empty strings, so the log parameters built later never hold null
            // for them.
            mCourseId = getArguments().getString(COURSEID, "");
            mLessonId = getArguments().getString(LESSONID, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer_card, container, false);
        mCardBinding = FragmentAnswerCardBinding.bind(view);
        initView();
        mIsAnswerCardShowing = true;
        return mCardBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsAnswerCardShowing = false;
    }

    /**
     * Applies vote counts only after the user has chosen and before the correct answer is
     * revealed. The card ids must also match. The original choices are handed to the adapter again
     * before the votes.
     */
    public void changeAnsweredCard(AnsweredCard model) {
        if (mCardAdapter != null && model != null && null != mSelectedChoice) {
            if (mOriginAnswerCard.id.equals(model.id) && mRightAnswer == null) {
                mCardAdapter.setChoices(mOriginAnswerCard.choices);
                mCardAdapter.setVotes(model.vote);
            }
        }
    }


    /**
     * Reveals the correct answer. The first entry of model.answer becomes mRightAnswer, and a
     * spacing decoration is added to the list. The model goes to the adapter and the title shows
     * the right index. If the user had picked a choice, a second line says whether that pick
     * matched.
     */
    public void openAnswer(Answer model) {
        if (mCardAdapter != null && model != null) {
            if (mOriginAnswerCard.id.equals(model.id)) {
                // Only the first listed answer counts. After this, changeAnsweredCard stops
                // applying votes because mRightAnswer is no longer null.
                mRightAnswer = model.answer.get(0);
                mCardBinding.rvAnswer.addItemDecoration(new AnswerCardItemDecoration(SystemUtil.dip2px(getContext(), 13)));
                mCardAdapter.setRightAnswer(model);
                mCardBinding.tvAnswerCardTitle.setText(Html.fromHtml(
                        getString(R.string.answer_card_right_answer, model.answer.get(0).index)));
                if (mSelectedChoice != null) {
                    // Compares by index. For example, a right answer "B" and a selected "B" give
                    // the your-right-answer text.
                    if (isSelectedAnswerRight()) {
                        mCardBinding.tvAnswerCardWrongAnswer.setText(Html.fromHtml(
                                getString(R.string.answer_card_your_right_answer, mSelectedChoice.index)));
                    } else {
                        mCardBinding.tvAnswerCardWrongAnswer.setText(Html.fromHtml(
                                getString(R.string.answer_card_your_wrong_answer, mSelectedChoice.index)));
                    }
                }
            }
        }
    }

    public boolean isShowing() {
        return mIsAnswerCardShowing;
    }


    private void initView() {
        mCardAdapter = new AnswerCardAdapter(getContext());
        mCardBinding.rvAnswer.setLayoutManager(new LinearLayoutManager(getContext()));

        // Close logs LiveQuizClose with isSubmit set to "true" whenever a choice is recorded,
        // including one still waiting for the server reply, and then dismisses.
        mCardBinding.ivAnswerCardClose.setOnClickListener(v -> {
            if (isAdded()) {
                Map<String, String> params = new HashMap<>();
                params.put("courseId", mCourseId);
                params.put("lessonId", mLessonId);
                params.put("isNewLive", "False");
                params.put("isSubmit", String.valueOf(mSelectedChoice != null));
                YDChatRoomManager.getmLogInterface().logWithActionName(getContext(), "LiveQuizClose", params);
            }
            dismiss();
        });

        mCardBinding.rvAnswer.setAdapter(mCardAdapter);
        if (mOriginAnswerCard != null) {
            mCardAdapter.setChoices(mOriginAnswerCard.choices);
            // The selection listener is attached only when a card was passed in.
            // NoDoubleClickUtils drops rapid repeat taps before anything is logged or submitted.
            mCardAdapter.setOnAnswerCardSelectListener(position -> {
                if (!NoDoubleClickUtils.isDoubleClick() && isAdded()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("courseId", mCourseId);
                    params.put("lessonId", mLessonId);
                    params.put("isNewLive", "False");
                    YDChatRoomManager.getmLogInterface().logWithActionName(getContext(), "LiveQuizSubmit", params);
                    submitAnswer(position);
                }
            });
        }
    }

    /**
     * Allows one submission per card. Once mSelectedChoice is set, further taps only show a toast.
     * The choice is stored and highlighted before the request goes out, so a tap during the
     * request is rejected as well.
     */
    private void submitAnswer(int position) {
        if (!isAdded()) {
            return;
        }
        if (null != mSelectedChoice) {
            Toast.makeText(getContext(), R.string.answer_card_selected_error1, Toast.LENGTH_SHORT).show();
            return;
        }

        mSelectedChoice = mOriginAnswerCard.choices.get(position);
        mCardAdapter.setSelectedChoice(mSelectedChoice);
        mCardAdapter.changeSelectedAnswerBackground(position);
        VolleyManager.getInstance().doStringRequest(new BaseRequest() {
            @Override
            public String getURL() {
                // The choice is sent as a 1-based number: position 0 sends "1" and position 2
                // sends "3".
                return String.format(ChatroomHttpConsts.ANSWER_SUBMIT, mOriginAnswerCard.id, String.valueOf(position + 1));
            }

            @Override
            public Map<String, String> getHeaders() {
                // Sends the account cookie header from YDAccountInfoManager with the request.
                return YDAccountInfoManager.getInstance().getCookieHeader();
            }

            @Override
            public int getMethod() {
                // POST
                return 1;
            }
        }, new VolleyManager.Listener<String>() {
            @Override
            public void onSuccess(String response) {
                // The reply may arrive after the fragment is removed, so views are touched only
                // while it is added. On success the title names the submitted choice's index.
                if (isAdded()) {
                    mSelectedChoice = mOriginAnswerCard.choices.get(position);
                    mCardBinding.tvAnswerCardTitle.setText(getString(R.string.answer_card_selected,
                            mOriginAnswerCard.choices.get(position).index));
                }
            }

            @Override
            public void onError(VolleyError error) {
                // On failure the selection is cleared both here and in the adapter. The adapter
                // gets -1 as the highlighted position, so the user can pick again.
                if (isAdded()) {
                    Toast.makeText(getContext(), getString(R.string.answer_card_selected_error), Toast.LENGTH_SHORT).show();
                    mSelectedChoice = null;
                    mCardAdapter.setSelectedChoice(null);
                    mCardAdapter.changeSelectedAnswerBackground(-1);
                }
            }
        });
    }

    public void dismiss() {
        if (!isAdded()) {
            return;
        }
        // The fragment must have been added through a parent fragment's child manager, because
        // getParentFragment is used here without a null check.
        getParentFragment().getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.dialog_enter, R.anim.dialog_out)
                .remove(this)
                .commitAllowingStateLoss();
        // The flag is cleared at once rather than waiting for onDestroyView, which runs after the
        // animated removal.
        mIsAnswerCardShowing = false;
    }

    /**
     * Returns false until both a selection and the correct answer exist.
     */
    private boolean isSelectedAnswerRight() {
        if (mSelectedChoice != null && mRightAnswer != null) {
            return mRightAnswer.index.equals(mSelectedChoice.index);
        }
        return false;
    }

    /**
     * Single-method callback that carries the position of a tapped choice.
     */
    public interface OnAnswerCardSelectListener {
        void onAnswerCardSelect(int position);
    }
}
