/*
 * Shows a live-class quiz as a pager of questions, runs the answer timer, submits the answers and
 * passes the graded results to the hosting live activity. In answering mode, onCreateView fetches
 * the questions using the QuestionStartModel, which must be set first; then the views, the pager
 * and, for live quizzes, a countdown are set up. The countdown ending, the teacher ending the quiz
 * over EventBus, or the toolbar's submit dialog all lead to submitAnswer, which is guarded by
 * hasSubmit. When the fragment is stopped, an automatic submit is only recorded in needSubmit
 * instead of being sent. In answer-review mode the given question list is shown directly and
 * nothing is fetched or timed.
 */
package com.youdao.ydliveplayer.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.youdao.commoninfo.Env;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.custom.kefont.FontUtils;
import com.youdao.tools.Toaster;
import com.youdao.ydchatroom.model.QuestionEndModel;
import com.youdao.ydchatroom.model.QuestionStartModel;
import com.youdao.ydinternet.BaseRequest;
import com.youdao.ydinternet.VolleyManager;
import com.youdao.ydliveaddtion.model.LiveButtonType;
import com.youdao.ydliveaddtion.model.LiveFloatButton;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.activity.YDLiveActivity;
import com.youdao.ydliveplayer.adapter.CorrectionPagerAdapter;
import com.youdao.ydliveplayer.consts.LiveEventBusConsts;
import com.youdao.ydliveplayer.consts.LiveHttpConsts;
import com.youdao.ydliveplayer.databinding.FragmentLiveQuestionBinding;
import com.youdao.ydliveplayer.model.LiveQuestionModel;
import com.youdao.ydliveplayer.model.QuestionModel;
import com.youdao.ydliveplayer.utils.Utils;
import com.youdao.ydliveplayer.view.network.YDNetworkView;
import com.youdao.ydtoolbar.YDToolBar;
import com.youdao.ydvolley.VolleyError;
import com.youdao.yjson.YJson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LiveQuestionFragment extends Fragment {

    private static final String TAG = LiveQuestionFragment.class.getName();

    private FragmentLiveQuestionBinding mBinding = null;
    private YDToolBar ydToolBar;

    private ViewPager mViewPager;
    private TextView mTvTimer;
    private CorrectionPagerAdapter mAdapter;

    private ImageView mIvTimer;

    private TextView mTvQuestionIndex;
    private TextView mTvQuestionCount;

    /**
     * Neither field is changed anywhere in this class, so the pager adapter always receives 0 for
     * both.
     */
    private int mBookId = 0;
    private int mType = 0;
    private int mStart = 0;
    
    private CountDownTimer mCountDownTimer;
    /**
     * Remaining answer time in seconds. It defaults to 300 and is replaced by
     * setQuestionStartModel; onTick decrements it and shows it in mTvTimer.
     */
    private int mTimeCounter = 300;

    /**
     * True for review mode: no fetch, no timer, no submit button, and end-of-quiz events are
     * ignored.
     */
    private boolean mShowAnswer = false;

    private Handler mHandler = new Handler();

    private List<QuestionModel> mQuestions = new ArrayList<>();

    private LiveQuestionModel mLiveQuestionModel = new LiveQuestionModel();

    /**
     * Set as soon as a submission is sent, or deferred while stopped. It blocks further automatic
     * or dialog submits and is cleared again only when the submit request fails.
     */
    private boolean hasSubmit = false;

    private QuestionStartModel mQuestionStartModel;

    /**
     * Maps each question's key, as a string, to its index in the sorted mQuestions. Submit results
     * are applied through it, and keys the server returns that are not in it are skipped.
     */
    private Map<String, Integer> mQuestionAddedMap = new HashMap<>();

    /**
     * Only ever set to true here, when an automatic submit happens while the fragment is stopped.
     * Nothing in this class acts on it; it is exposed through isNeedSubmit and setNeedSubmit.
     */
    private boolean needSubmit = false;

    /**
     * True between onStop and the next onStart. It decides whether an automatic submit is sent now
     * or only recorded.
     */
    private boolean isOnBackground = false;

    private AlertDialog submitDialog = null;

    public boolean isShowAnswer() {
        return mShowAnswer;
    }

    public boolean isNeedSubmit() {
        return needSubmit;
    }

    public void setNeedSubmit(boolean needSubmit) {
        this.needSubmit = needSubmit;
    }

    /**
     * The timer runs for one second less than mTimeCounter and ticks every second. For example,
     * 300 gives a 299 000 ms timer. Each tick lowers the counter by one and redraws the time text.
     * It must be created after mTimeCounter has its final value, because the duration is fixed
     * when the timer is constructed.
     */
    private void initTimer() {
        mCountDownTimer = new CountDownTimer(1000 * (mTimeCounter - 1), 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The guard keeps the counter from dropping below zero if ticks outnumber the
                // remaining seconds.
                if (mTimeCounter > 0) {
                    mTimeCounter--;
                }
                mTvTimer.setText(Utils.second2String(mTimeCounter));
            }

            @Override
            public void onFinish() {
                // A submit that has already been made, or deferred, stops the time-out from
                // submitting again.
                if (!hasSubmit) {
                    Toaster.showMsg(getActivity(), "答题时间到，已自动交卷");
                    // While stopped, no request is sent; both flags record that a submit is still
                    // owed.
                    if (!isOnBackground) {
                        submitAnswer();
                    } else {
                        hasSubmit = true;
                        needSubmit = true;
                    }
                }
            }
        };
    }

    /**
     * The values are written straight into fields, so they must be set before onCreateView reads
     * them.
     */
    public static LiveQuestionFragment newInstance(int start, boolean showAnswer) {
        LiveQuestionFragment fragment = new LiveQuestionFragment();
        fragment.mStart = start;
        fragment.mShowAnswer = showAnswer;
        return fragment;
    }

    /**
     * This overload supplies the questions up front, which review mode needs because it never
     * fetches them.
     */
    public static LiveQuestionFragment newInstance(int start, boolean showAnswer,List<QuestionModel> questionModelList) {
        LiveQuestionFragment fragment = new LiveQuestionFragment();
        fragment.mStart = start;
        fragment.mShowAnswer = showAnswer;
        fragment.mQuestions = questionModelList;
        return fragment;
    }

    public void setQuestionStartModel(QuestionStartModel questionStartModel) {
        setQuestionStartModel(questionStartModel, 1.0f);
    }

    /**
     * Local replays get their time from the video span divided by the playback speed. For example,
     * 120 000 ms at speed 1.5 gives 120000 / 1.5 / 1000 = 80 seconds. Live quizzes use the minutes
     * from the model, so 5 minutes gives 300 seconds. This must run before onCreateView, which
     * reads the model to fetch questions.
     */
    public void setQuestionStartModel(QuestionStartModel model, float speed) {
        mQuestionStartModel = model;
        if (model.isFromLocal()) {
            mTimeCounter = (int) ((model.getEndTimeInVideo() - model.getStartTimeInVideo()) / speed / (float) (1000));
        } else {
            mTimeCounter = model.getMinutes() * 60;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering only when not already registered avoids the EventBus error on a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        isOnBackground = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_question, container, false);
        // Answering mode shows the loading view and builds the pager only after the fetch
        // succeeds. Review mode builds it at once from mQuestions.
        if (!mShowAnswer) {
            mBinding.nvNetWork.setVisibility(View.VISIBLE);
            mBinding.nvNetWork.showLoadingView();
            requestQuestionData();
        } else {
            initView();
            initViewPager();
        }

        return mBinding.getRoot();
    }

    private void initView() {
        // The response callback can arrive after the fragment is detached; this check then skips
        // all view setup.
        if (!isAdded()) return;

        // The empty listener makes the container clickable, so taps are consumed here rather than
        // reaching views behind the fragment.
        mBinding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ydToolBar = mBinding.ydtoolbar;

        ydToolBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        ydToolBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSubmitDialog();
            }
        });

        ydToolBar.getRightButtonTextView().setTypeface(FontUtils.getBoldFont(getContext()));
        ydToolBar.getRightButtonTextView().setTextSize(16);

        if (mShowAnswer) {
            ydToolBar.getRightButtonTextView().setVisibility(View.GONE);
        }

        mViewPager = mBinding.viewPager;
        mTvTimer = mBinding.tvTimer;
        mIvTimer = mBinding.ivTimer;
        mTvQuestionIndex = mBinding.tvIndex;
        // The index shown is one-based, so mStart 0 is shown as question 1.
        mTvQuestionIndex.setText(String.format(getActivity().getResources().getString(R.string.index_question), mStart + 1));
        mTvQuestionCount = mBinding.tvCount;
        // The count comes from mQuestions at this moment, so the list must already be filled.
        mTvQuestionCount.setText(String.format(getActivity().getResources().getString(R.string.count_question), mQuestions.size()));
    }

    private void initViewPager() {

        // The adapter uses the activity's fragment manager, not the child manager, to host each
        // question page.
        mAdapter = new CorrectionPagerAdapter(getActivity().getSupportFragmentManager(), mBookId, mType, mShowAnswer);
        mViewPager.setAdapter(mAdapter);
        if (mQuestions != null) {
            mAdapter.setQuestionModels(mQuestions);
        }
        mAdapter.notifyDataSetChanged();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTvQuestionIndex.setText(String.format(getActivity().getResources().getString(R.string.index_question), position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Jumps to the starting question without the scroll animation.
        mViewPager.setCurrentItem(mStart, false);
    }

    /**
     * Auto-advance rules. A selection event moves forward only when the current question is a
     * single choice and is not the last one. A next-button event moves forward for any question
     * type, and at the last question it does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusQuestionSelected(String message) {
        if (message.equalsIgnoreCase(LiveEventBusConsts.LIVE_EVENT_MAIN_QUESTION_SELECTED)) {
            int currentIndex = mViewPager.getCurrentItem();
            int nextIndex = currentIndex + 1;
            if (nextIndex < mQuestions.size() && mQuestions.get(currentIndex).getPattern().equals("single_choice")) {
                mViewPager.setCurrentItem(nextIndex, true);
            }
        } else if (message.equalsIgnoreCase(LiveEventBusConsts.LIVE_EVENT_NEXT_BUTTON_PRESSED)) {
            int nextIndex = mViewPager.getCurrentItem() + 1;
            if (nextIndex < mQuestions.size()) {
                mViewPager.setCurrentItem(nextIndex, true);
            }
        }
    }

    /**
     * The teacher ending the quiz forces a submit unless one was already made or this is review
     * mode. While stopped, the submit is only recorded, as in the timer's onFinish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusQuestionEnd(QuestionEndModel questionEndModel) {
        if (!hasSubmit && !mShowAnswer) {
            Toaster.showMsg(getActivity(), "哎呀，老师收卷了");
            if (!isOnBackground) {
                submitAnswer();
            } else {
                hasSubmit = true;
                needSubmit = true;
            }
        }
    }

    /**
     * Without a start model there is nothing to query; the request is skipped and the loading view
     * stays on screen.
     */
    private void requestQuestionData() {
        if (mQuestionStartModel == null) return;

        VolleyManager.getInstance().doStringRequest(new BaseRequest() {

            @Override
            public String getURL() {
                return String.format(LiveHttpConsts.QUESTION_REQUEST,
                        mQuestionStartModel.getLiveId(),
                        mQuestionStartModel.getQuizId(),
                        mQuestionStartModel.getLessonId(),
                        mQuestionStartModel.getTestId(),
                        mQuestionStartModel.getQuestionList()) + Env.agent().getCommonInfo();
            }

            @Override
            public Map<String, String> getHeaders() {
                return YDAccountInfoManager.getInstance().getCookieHeader();
            }

            @Override
            public int getTimeoutMs() {
                // Ten-second timeout with no retries, so one failure goes straight to the retry
                // view in onError.
                return 10000;
            }

            @Override
            public int getNumRetries() {
                return 0;
            }
        }, new VolleyManager.Listener<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d(TAG, s);

                try {
                    JSONObject json = new JSONObject(s);
                    int code = json.optInt("code");
                    JSONObject data = json.optJSONObject("data");
                    // Code 10 only shows a login prompt, and any code other than 0 or 10 is
                    // silently ignored. In both cases the loading view stays up.
                    if (code == 10) {
                        Toaster.showMsg(getActivity(), getString(R.string.live_question_please_login));
                    } else if (code == 0) {

                        LiveQuestionModel.Base base = YJson.getObj(data.getJSONObject("base"), LiveQuestionModel.Base.class);
                        JSONObject entities = data.getJSONObject("entities");
                        JSONObject questions = entities.getJSONObject("questions");
                        Iterator<String> iterator = questions.keys();
                        // The list is cleared first so a retry after a failure does not duplicate
                        // questions.
                        mQuestions.clear();
                        while (iterator.hasNext()) {
                            String questionId = String.valueOf(iterator.next());
                            LiveQuestionModel.QuestionItem questionItem = YJson.getObj(questions.getJSONObject(questionId), LiveQuestionModel.QuestionItem.class);
                            // Each question starts with no analysis, an answer list holding one
                            // empty string, and a score of -1, which stands for not graded until
                            // submit fills it in.
                            QuestionModel.ContentBean content = new QuestionModel.ContentBean(questionItem.getDescription(), questionItem.getChoices(), "");
                            QuestionModel questionModel = new QuestionModel(Integer.parseInt(questionId), questionItem.getBigQuestionId(),
                                    questionItem.getPattern(), content, "", Arrays.asList(""), -1);
                            mQuestions.add(questionModel);
                        }
                        // Sorting puts the questions in the model's natural order, because JSON
                        // key order is not guaranteed. The key-to-index map is built after sorting
                        // so its indices match the pager positions.
                        Collections.sort(mQuestions);
                        for (int i = 0; i < mQuestions.size(); i++) {
                            mQuestionAddedMap.put(String.valueOf(mQuestions.get(i).getKey()), i);
                        }
                        mBinding.nvNetWork.setVisibility(View.GONE);
                        initView();
                        initViewPager();
                        // Only live quizzes get a visible countdown. Local replays keep their
                        // computed mTimeCounter but never start a timer.
                        if (!mShowAnswer && !mQuestionStartModel.isFromLocal()) {
                            initTimer();
                            mCountDownTimer.start();
                            mIvTimer.setVisibility(View.VISIBLE);
                            mTvTimer.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                try {
                    mBinding.nvNetWork.setVisibility(View.VISIBLE);
                    mBinding.nvNetWork.showNetFailView();
                    // The retry button shows loading again and repeats the same request.
                    mBinding.nvNetWork.setBtnOnClick(new YDNetworkView.OnBtnClickListener() {
                        @Override
                        public void onBtnClick() {
                            mBinding.nvNetWork.showLoadingView();
                            requestQuestionData();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from submitting after the fragment is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    public List<QuestionModel> getQuestions() {
        return mQuestions;
    }

    public void setQuestions(List<QuestionModel> questions) {
        mQuestions = questions;
    }

    /**
     * Unlike the dialog and the automatic paths, this method does not check hasSubmit itself, so
     * callers must guard against sending twice. hasSubmit is set before the asynchronous request
     * so that paths checking it are blocked while the request is in flight.
     */
    public void submitAnswer() {

        if (mQuestionStartModel == null) return;

        hasSubmit = true;

        VolleyManager.getInstance().doJSONObjectRequest(new BaseRequest() {

            @Override
            public String getURL() {
                return LiveHttpConsts.QUESTION_SUBMIT;
            }

            @Override
            public int getMethod() {
                // POST
                return 1;
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("liveId", mQuestionStartModel.getLiveId());
                params.put("quizId", mQuestionStartModel.getQuizId());
                params.put("lessonId", mQuestionStartModel.getLessonId());
                params.put("testId", mQuestionStartModel.getTestId());
                // The test time is the difference between the current time and the start model's
                // start time.
                params.put("testTime", String.valueOf(System.currentTimeMillis() - mQuestionStartModel.getStartTime()));
                params.put("live", mQuestionStartModel.isFromLocal() ? "false" : "true");
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                return YDAccountInfoManager.getInstance().getCookieHeader();
            }
        }, new VolleyManager.Listener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // Results that arrive after the fragment is detached are dropped.
                    if (!isAdded()) return;
                    int code = jsonObject.optInt("code");
                    JSONObject data = jsonObject.optJSONObject("data");

                    if (code == 10) {
                        Toaster.showMsg(getActivity(), getString(R.string.live_question_please_login));
                    } else if (code == 0) {
                        LiveQuestionModel.Result result = YJson.getObj(data.getJSONObject("result"), LiveQuestionModel.Result.class);
                        mLiveQuestionModel.setResult(result);
                        JSONObject entities = data.getJSONObject("entities");
                        JSONObject userAnswers = entities.getJSONObject("userAnswers");
                        Iterator<String> iterator01 = userAnswers.keys();
                        // Each user answer found in the response is stored on the matching
                        // question as a one-item list.
                        while (iterator01.hasNext()) {
                            String key = String.valueOf(iterator01.next());
                            if (mQuestionAddedMap.containsKey(key)) {
                                Integer.parseInt(key);
                                String userAnswer = userAnswers.optString(key);
                                mQuestions.get(mQuestionAddedMap.get(key)).setUserAnswerResult(Arrays.asList(userAnswer));
                            }
                        }

                        JSONObject analyses = entities.getJSONObject("analyses");
                        Iterator<String> iterator02 = analyses.keys();
                        // The correct answer and the user's score come from the analyses object. A
                        // question without an entry keeps a score of -1.
                        while (iterator02.hasNext()) {
                            String key = String.valueOf(iterator02.next());
                            if (mQuestionAddedMap.containsKey(key)) {
                                Integer.parseInt(key);
                                JSONObject analyse = analyses.getJSONObject(key);
                                QuestionModel questionModel = mQuestions.get(mQuestionAddedMap.get(key));
                                questionModel.setRightAnswer(analyse.getString("correctAnswer"));
                                questionModel.setUserScore(analyse.getInt("userScore"));
                            }
                        }
                        // Turns each score into a status code in question order: 100 becomes 0, 0
                        // becomes 1, and -1 or any other value becomes 2. For example, scores 100,
                        // 0 and -1 give the list 0, 1, 2.
                        List<Integer> scoreList = new ArrayList<>();
                        for (QuestionModel questionModel : mQuestions) {
                            int userScore = questionModel.getUserScore();
                            switch (userScore) {
                                case -1:
                                    scoreList.add(2);
                                    break;
                                case 0:
                                    scoreList.add(1);
                                    break;
                                case 100:
                                    scoreList.add(0);
                                    break;
                                default:
                                    scoreList.add(2);
                                    break;
                            }
                        }

                        if (getActivity() instanceof YDLiveActivity) {
                            // A single-question quiz opens the correction view directly. Otherwise
                            // the result summary is shown with the correct ratio and the status
                            // list.
                            if (mQuestions.size() == 1) {
                                ((YDLiveActivity) getActivity()).addCorrectionFragment(0, mQuestions);
                            } else {
                                ((YDLiveActivity) getActivity()).addResultFragment(result.getCorrectRatio(), scoreList, mQuestions);
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                try {
                    // Clearing the flag lets the user try submitting again from the dialog.
                    hasSubmit = false;
                    Toaster.showMsg(getActivity(), getString(R.string.live_question_submit_error));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // The listener is told right after the request is queued, before its outcome is known, and
        // also when the request later fails.
        if (submitListener != null) {
            submitListener.submit(mQuestionStartModel.getQuizId());
        }

    }

    public interface SubmitListener {
        void submit(String quizId);
    }

    private SubmitListener submitListener;

    private void showSubmitDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The title warns when any question has no chosen answer, based on isAllSelected.
        builder.setTitle(isAllSelected() ? R.string.submit_dialog_tip : R.string.submit_dialog_tip_has_unselected);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.submit_dialog_yes, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Protects against a submit that was made while the dialog was open, for example
                // by the timer or the end-of-quiz event.
                if (!hasSubmit) {
                    submitAnswer();
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create();

        // The dialog is kept in a field so onStop can dismiss it. Button colours can only be set
        // once show has created the buttons.
        submitDialog = builder.show();
        submitDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.question_text_green));
        submitDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.question_text_black));

        // The title view is looked up by its framework id; if it cannot be found, the default
        // title style is kept.
        try {
            TextView textView = (TextView) submitDialog.getWindow().findViewById(R.id.alertTitle);
            if (textView != null) {
                textView.setTextSize(17);
                textView.setTypeface(FontUtils.getBoldFont(getContext()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isOnBackground = true;
        // Dismissing here prevents a dialog left open while the fragment is in the background.
        if (submitDialog != null && submitDialog.isShowing()) {
            submitDialog.dismiss();
        }
    }

    public void setSubmitListener(SubmitListener listener) {
        submitListener = listener;
    }

    /**
     * commitAllowingStateLoss lets the removal go through even after the activity has saved its
     * state.
     */
    public void dismiss() {
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out)
                .remove(LiveQuestionFragment.this)
                .commitAllowingStateLoss();
    }

    /**
     * Reads the shared selection maps in Utils, one per question. Any map that turns into an empty
     * answer string counts as unanswered. An empty list counts as all answered.
     */
    private boolean isAllSelected() {
        List<HashMap<Integer, Boolean>> chooseMapList = Utils.chooseMaps;
        for (int i = 0; i < chooseMapList.size(); i++) {
            String s = Utils.choose2StringAnswer(chooseMapList.get(i));
            if (s.length() == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells listeners that the quiz screen is visible, so its floating button state can be
        // updated; onPause posts the opposite.
        EventBus.getDefault().post(new LiveFloatButton(true, LiveButtonType.LiveQuestion));
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().post(new LiveFloatButton(false, LiveButtonType.LiveQuestion));
    }

    /**
     * Returns true, and removes the fragment, only while it is attached, so the caller can let the
     * back press go through otherwise.
     */
    public boolean interceptBackButton() {
        if (isAdded()) {
            dismiss();
            return true;
        }
        return false;
    }
}
