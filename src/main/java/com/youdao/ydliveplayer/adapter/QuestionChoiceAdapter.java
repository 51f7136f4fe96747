/*
 * Renders one question's choices in a RecyclerView, prefixed "A. ", "B. " and so on unless laid
 * out as a grid. In choosing state, each tap toggles the position in chooseMap, sends the answer
 * to the server, writes the map back to Utils.chooseMaps and posts selection events on EventBus.
 * Switching to the show-right-answer state merges the selection into rightMap, so wrong picks can
 * be coloured, and computes score. chooseMap is fetched from Utils.chooseMaps at mIndexOfQuestion
 * when a holder is created, so that entry must exist before the list is laid out.
 */
package com.youdao.ydliveplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.device.YDDevice;
import com.youdao.ydchatroom.model.QuestionStartModel;
import com.youdao.ydinternet.BaseRequest;
import com.youdao.ydinternet.VolleyManager;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.activity.YDLiveActivity;
import com.youdao.ydliveplayer.consts.LiveEventBusConsts;
import com.youdao.ydliveplayer.consts.LiveHttpConsts;
import com.youdao.ydliveplayer.databinding.AdapterLiveQuestionChoiceBinding;
import com.youdao.ydliveplayer.model.LiveQuestionSelectModel;
import com.youdao.ydliveplayer.utils.HtmlEx;
import com.youdao.ydliveplayer.utils.Utils;
import com.youdao.ydliveplayer.utils.YDImageGetterEx;
import com.youdao.ydvolley.VolleyError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class QuestionChoiceAdapter extends RecyclerView.Adapter<QuestionChoiceAdapter.AnswerHolder> {
    private static final String TAG = QuestionChoiceAdapter.class.getSimpleName();
    /**
     * 0 展示正确答案，
     * 1 选择答案状态
     */
    public static final int STATE_SHOW_RIGHT_ANSWER = 0;
    public static final int STATE_CHOOSING = 1;


    private List<String> choices;
    /**
     * Keys are choice positions; true marks a correct option, and after combineAnswers a false
     * entry marks a chosen wrong option.
     */
    private HashMap<Integer, Boolean> rightMap = new HashMap<>();
    /**
     * Positions the user selected, each mapped to true; replaced in onCreateViewHolder by this
     * question's shared map.
     */
    private HashMap<Integer, Boolean> chooseMap = new HashMap<>();

    public boolean isSingleChoice() {
        return singleChoice;
    }

    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    private boolean singleChoice;
    private Context mContext;
    private int status;
    private boolean hideAnswer;
    private boolean isSubQuestion;
    private boolean needLatex = true;
    private boolean isMultiQuestion;

    /**
     * Index of this question's selection map in Utils.chooseMaps.
     */
    private int mIndexOfQuestion = 0;
    private boolean isGridLayout;

    private String score;
    private long questionId;

    public QuestionChoiceAdapter() {
    }

    public QuestionChoiceAdapter(int status, int indexOfQuestion, long questionId) {
        this.status = status;
        mIndexOfQuestion = indexOfQuestion;
        this.questionId = questionId;
    }

    public QuestionChoiceAdapter(int status, int indexOfQuestion, boolean isSubQuestion) {
        this.status = status;
        this.isSubQuestion = isSubQuestion;
        mIndexOfQuestion = indexOfQuestion;
    }

    public QuestionChoiceAdapter(boolean isSubQuestion) {
        this.isSubQuestion = isSubQuestion;
    }


    @Override
    public AnswerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_live_question_choice, parent, false);
        // List.get throws if Utils.chooseMaps holds no entry at mIndexOfQuestion;
        // CorrectionPagerAdapter.setQuestionModels creates one entry per question.
        chooseMap = Utils.chooseMaps.get(mIndexOfQuestion);
        return new AnswerHolder(view);
    }

    @Override
    public void onBindViewHolder(final AnswerHolder holder, int position) {
        // Captured for the click listener and for every map lookup in this bind.
        final int pos = holder.getAdapterPosition();

        final String choice = choices.get(position);
        // Position 0 gives "A. " and position 2 gives "C. ".
        String choicePreFix = (char) ('A' + position) + ". ";
        holder.binding.setGrid(isGridLayout);
        if (isGridLayout) {
            choicePreFix = "";
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            // In a grid every cell but the fourth of each row of four gets a 15dp right margin;
            // the fourth cell gets none.
            if (holder.getAdapterPosition() % 4 != 3) {
                layoutParams.rightMargin = YDDevice.dip2px(mContext, 15);
            } else {
                // For example, position 7 gives 7 % 4 = 3, the last cell of the second row, so it
                // gets no margin.
                layoutParams.rightMargin = 0;
            }
            holder.itemView.setLayoutParams(layoutParams);
        }

        YDImageGetterEx imageGetterEx = new YDImageGetterEx(holder.binding.tvContent);
        // The choice text is parsed as HTML, with images loaded through the getter, and then
        // scanned for formulas.
        holder.binding.tvContent.setTextAndParseFormulaWith(HtmlEx.fromHtml(choicePreFix + choice, imageGetterEx, null));

        switch (status) {
            case STATE_SHOW_RIGHT_ANSWER:
                // A correct option shows green with the right icon, a chosen wrong option (a false
                // entry) shows orange with the wrong icon, and positions absent from rightMap show
                // gray with no icon.
                if (rightMap.containsKey(pos)) {
                    if (rightMap.get(pos)) {
                        holder.binding.getRoot().setBackground(mContext.getResources().getDrawable(R.drawable.shape_book_answer_corner_green));
                        holder.binding.tvHintanswer.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_book_right));
                    } else {
                        holder.binding.getRoot().setBackground(mContext.getResources().getDrawable(R.drawable.shape_book_answer_corner_orange));
                        holder.binding.tvHintanswer.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_book_wrong));
                    }
                } else {
                    holder.binding.getRoot().setBackground(mContext.getResources().getDrawable(R.drawable.shape_book_answer_corner_gray));
                    holder.binding.tvHintanswer.setImageDrawable(null);
                }
                break;
            case STATE_CHOOSING:
                // Selected positions show blue and all others gray.
                if (chooseMap.containsKey(pos)) {
                    holder.binding.getRoot().setBackground(mContext.getResources().getDrawable(R.drawable.shape_book_answer_corner_blue));
                } else {
                    holder.binding.getRoot().setBackground(mContext.getResources().getDrawable(R.drawable.shape_book_answer_corner_gray));
                }
                break;
        }

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing outside choosing state, so answers freeze once the right answer
                // is shown.
                if (status != STATE_CHOOSING) {
                    return;
                }
                // Tapping a selected option deselects it. In single-choice mode, tapping B while A
                // is selected clears the map first, leaving only B; in multi-choice mode, both
                // stay selected.
                if (chooseMap.containsKey(pos)) {
                    chooseMap.remove(pos);
                } else {
                    if (singleChoice) {
                        chooseMap.clear();
                    }
                    chooseMap.put(pos, true);
                }
                //答案提交
                handInAnswer(Utils.choose2StringAnswer(chooseMap));

                // Stores the current map at this question's index so other readers of
                // Utils.chooseMaps see the new selection.
                Utils.chooseMaps.set(mIndexOfQuestion, chooseMap);
                notifyDataSetChanged();
                // A LiveQuestionSelectModel is posted only when questionId is nonzero, and the
                // main-question events only when this is not a sub-question; "selected" means at
                // least one option is chosen, and "unselected" means the map is now empty.
                if (null != chooseMap && 0 < chooseMap.size()) {
                    if (questionId != 0) {
                        EventBus.getDefault().post(new LiveQuestionSelectModel(questionId, true));
                    }
                    if (!isSubQuestion) {
                        EventBus.getDefault().post(LiveEventBusConsts.LIVE_EVENT_MAIN_QUESTION_SELECTED);
                    }
                } else {
                    if (questionId != 0) {
                        EventBus.getDefault().post(new LiveQuestionSelectModel(questionId, false));
                    }
                    if (!isSubQuestion) {

                        EventBus.getDefault().post(LiveEventBusConsts.LIVE_EVENT_MAIN_QUESTION_UNSELECTED);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (choices == null) {
            return 0;
        }
        return choices.size();
    }

    class AnswerHolder extends RecyclerView.ViewHolder {
        AdapterLiveQuestionChoiceBinding binding;

        public AnswerHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public void setHideAnswer(boolean hide) {
        this.hideAnswer = hide;
    }

    public void setMultiQuestion(boolean multiQuestion) {
        this.isMultiQuestion = multiQuestion;
    }

    public String getUserAnswers() {
        // Returns an empty string when nothing is chosen.
        if (chooseMap == null || chooseMap.size() == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Letters come out in HashMap key order, each followed by a space; for example, positions
        // {0, 2} give "A " and "C ".
        for (int k : chooseMap.keySet()) {
            stringBuilder.append((char) ('A' + k));
            stringBuilder.append(" ");
        }
        return stringBuilder.toString();
    }

    public void setChoices(List<String> choices) {
        this.choices = choices;
    }

    public void setRightMap(HashMap<Integer, Boolean> rightMap) {
        this.rightMap = rightMap;
    }

    public void setStateChoosing() {
        status = STATE_CHOOSING;
        notifyDataSetChanged();
    }

    public void setStateShowRightAnswer() {
        status = STATE_SHOW_RIGHT_ANSWER;
        // The merge runs before the redraw so chosen wrong options already carry false entries and
        // draw orange.
        combineAnswers();
        notifyDataSetChanged();
    }

    /**
     * Any chosen position missing from rightMap or mapped to false is stored as false and sets
     * score to "0". A correct pick sets score to "1" only while score is still null. Then, if
     * score is "1", any correct option left unchosen drops it to "0". For example, with right
     * options {A, C}: choosing {A} first gives "1" and then "0" because C was missed, while
     * choosing {A, B} gives "0" because B is wrong. If nothing is chosen, score stays null.
     */
    private void combineAnswers() {
        for (int key : chooseMap.keySet()) {
            if (!rightMap.containsKey(key)) {//当前选择为错误
                rightMap.put(key, false);
                score = "0";
                continue;
            }
            if (!rightMap.get(key)) {//当前的选择为错误
                rightMap.put(key, false);
                score = "0";
                continue;
            }
            if (score == null) {
                score = "1";
            }
        }
        if ("1".equals(score)) {
            for (int key : rightMap.keySet()) {
                if (rightMap.get(key) && !chooseMap.containsKey(key)) {
                    score = "0";
                }
            }
        }
    }

    private QuestionStartModel mQuestionStartModel;

    /**
     * 提交答题结果
     */
    private void handInAnswer(final String answer) {
        // The model is refreshed from the host activity when the context is a YDLiveActivity;
        // otherwise the last cached value is used, and with none no request is sent.
        if (mContext instanceof YDLiveActivity) {
            mQuestionStartModel = ((YDLiveActivity) (mContext)).getQuestionStartModel();
        }
        if (mQuestionStartModel == null) {
            return;
        }
        VolleyManager.getInstance().doJSONObjectRequest(new BaseRequest() {
            @Override
            public String getURL() {
                return LiveHttpConsts.QUESTION_HANDIN;
            }

            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                // mQuestionStartModel is read when Volley builds the request, so it reflects the
                // value at that moment.
                params.put("liveId", mQuestionStartModel.getLiveId());
                params.put("quizId", mQuestionStartModel.getQuizId());
                params.put("lessonId", mQuestionStartModel.getLessonId());
                params.put("testId", mQuestionStartModel.getTestId());
                params.put("questionId", String.valueOf(questionId));
                params.put("answer", answer);
                // "live" is "false" when the quiz came from a local source, otherwise "true".
                params.put("live", mQuestionStartModel.isFromLocal() ? "false" : "true");
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                return YDAccountInfoManager.getInstance().getCookieHeader();
            }

            @Override
            public int getMethod() {
                // POST
                return 1;
            }
        }, new VolleyManager.Listener<JSONObject>() {
            @Override
            public void onError(VolleyError volleyError) {

            }

            @Override
            public void onSuccess(JSONObject jsonObject) {

            }
        });
    }


    public boolean isGridLayout() {
        return isGridLayout;
    }

    public void setGridLayout(boolean gridLayout) {
        isGridLayout = gridLayout;
    }


    public String getScore() {
        return score;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }
}
