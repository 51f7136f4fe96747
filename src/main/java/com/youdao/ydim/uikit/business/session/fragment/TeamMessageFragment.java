/*
 * Extends the team chat screen with a classroom task flow on top of normal messaging. Setup
 * resolves the team, marks the current account as a manager or owner (isSelfHigh), attaches the
 * per-team TaskDataHelper shared through TaskDatas, and asks the server for the current task state
 * so the banner can be restored. Incoming messages with a TaskBaseAttachment for this team go
 * through dealTask, which updates the helper and switches the banner between countdown, collect,
 * start, result and next-or-finish views. When a task closes, non-managers fetch a summary shown
 * in an AnimationDialog, which onStop dismisses. setHelper runs from both onViewCreated and
 * setTeam, so either can start a status request.
 */
package com.youdao.ydim.uikit.business.session.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.retrofitlib.MyCallback;
import com.youdao.retrofitlib.ResponseError;
import com.youdao.retrofitlib.RetrofitManager;
import com.youdao.ydim.IMCache;
import com.youdao.ydim.R;
import com.youdao.ydim.uikit.api.NimUIKit;
import com.youdao.ydim.uikit.business.session.activity.TeamMessageActivity;
import com.youdao.ydim.uikit.common.ToastHelper;
import com.youdao.ydim.uikit.common.activity.UI;
import com.youdao.ydimtask.common.HttpConsts;
import com.youdao.ydimtask.common.HttpResultC3Filter;
import com.youdao.ydimtask.common.TaskDataHelper;
import com.youdao.ydimtask.common.TaskDatas;
import com.youdao.ydimtask.common.dialog.AnimationDialog;
import com.youdao.ydimtask.common.dialog.DialogMaker;
import com.youdao.ydimtask.common.log.LogUtil;
import com.youdao.ydimtask.message.attachment.BeforeTaskAttachment;
import com.youdao.ydimtask.message.attachment.CloseTaskAttachment;
import com.youdao.ydimtask.message.attachment.HandInAttachment;
import com.youdao.ydimtask.message.attachment.TaskAttachment;
import com.youdao.ydimtask.message.attachment.TaskBaseAttachment;
import com.youdao.ydimtask.message.attachment.UserResultAttachment;
import com.youdao.ydimtask.model.questions.QuestionInfoModel;
import com.youdao.yjson.YJson;

import java.util.List;

import org.json.JSONObject;

public class TeamMessageFragment extends MessageFragment {

    /**
     * Filled lazily from sessionId when still null; setTeam can supply it earlier.
     */
    private Team team;
    private static final String TYPE_UNDERWAY_TASK = "UNDERWAY_TASK";   //老师布置任务
    private static final String TYPE_WAIT_NEXT = "WAIT_NEXT";           //等待老师下一题
    private static final String TYPE_CLOSE = "CLOSE";                   //老师结束任务
    private static final String TYPE_COUNTDOWN = "COUNTDOWN";           //任务开始前倒计时
    private TaskDataHelper helper;
    /**
     * Chooses the teacher branch over the student branch everywhere below; only setHelper writes
     * it, and only ever to true.
     */
    private boolean isSelfHigh = false;
    /**
     * Kept so a newer summary can replace the one on screen and onStop can close it.
     */
    private AnimationDialog dialog;
    /**
     * Holds the most recent task attachment seen in onMessageIncoming, the only place that writes
     * it.
     */
    private TaskBaseAttachment taskAttachment;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A team already given through setTeam is kept; the provider lookup by sessionId is only a
        // fallback.
        if (team == null) {
            team = NimUIKit.getTeamProvider().getTeamById(sessionId);
        }
        // Does nothing unless the team is known and the account belongs to it.
        setHelper();
        // The room-entry event is sent only when the host is a UI activity that has an event
        // proxy.
        if (getActivity() instanceof UI) {
            if (((UI) getActivity()).getEventProxy() != null) {
                ((UI) getActivity()).getEventProxy().onEvent("event_interRoom", null);
            }
        }
    }

    @Override
    public boolean isAllowSendMessage(final IMMessage message) {
        if (team == null) {
            team = NimUIKit.getTeamProvider().getTeamById(sessionId);
        }

        // The parent's checks run only for a resolved team the user belongs to; a failed lookup
        // (null team) also ends in the toast and false.
        if (team != null && team.isMyTeam()) {
            return super.isAllowSendMessage(message);
        }

        ToastHelper.showToast(getActivity(), R.string.team_send_message_not_allow);
        return false;
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        // The cached extension is attached only when it is non-null and non-empty; otherwise the
        // message is sent unchanged.
        if (IMCache.getExtension() != null && !IMCache.getExtension().isEmpty())
            message.setRemoteExtension(IMCache.getExtension());
        return super.sendMessage(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only non-managers forward onResume to the banner.
        if (!isSelfHigh) {
            taskBannerView.onResume();
        }

    }

    private void setHelper() {
        if (team != null && team.isMyTeam()) {
            // A null member, or any type other than Manager or Owner, leaves the user on the
            // student path.
            TeamMember member = NimUIKit.getTeamProvider().getTeamMember(team.getId(), NimUIKit.getAccount());
            if (member != null && (member.getType() == TeamMemberType.Manager || member.getType() == TeamMemberType.Owner)) {
                isSelfHigh = true;
            }
            // The helper is looked up by team id and created and stored only when absent, so task
            // state such as the submit flag outlives this fragment instance.
            helper = TaskDatas.INSTANCE.get(team.getId());
            if (helper == null) {
                helper = new TaskDataHelper(team.getId());
                TaskDatas.INSTANCE.put(team.getId(), helper);
            }
            // The banner is handed the same helper object that requestData and dealTask update.
            taskBannerView.setHelper(helper);
            //首次进入群 请求当前任务状态
            requestData();
        }

    }

    private void requestData() {
        // The TASK_PROCESS template receives the team id, and the request carries the account
        // cookie header.
        final String url = String.format(HttpConsts.INSTANCE.getTASK_PROCESS(), team.getId());
        RetrofitManager.getInstance().getResponseToString(url, YDAccountInfoManager.getInstance().getCookieHeader(), new MyCallback<String>() {
            @Override
            public void onSuccess(String t) {
                // The filter routes the body either to onHttpSuccess with the payload or to
                // onHttpError with a code and message.
                HttpResultC3Filter.checkHttpResult(t, new HttpResultC3Filter.OnHttpResultC3Listener() {
                    @Override
                    public void onHttpSuccess(String json) {
                        LogUtil.d("TeamMessageFragment", "requestData success");
                        try {
                            JSONObject obj = new JSONObject(json);
                            // The opt getters never throw on missing keys: strings default to "",
                            // numbers to 0, booleans to false. A payload with no type therefore
                            // yields "" and lands in the default branch, which closes the quiz.
                            String type = obj.optString("type");
                            String quizId = obj.optString("quizId");
                            String questionId = obj.optString("questionId");
                            String title = obj.optString("title");
                            int total = obj.optInt("total");
                            int index = obj.optInt("index");
                            boolean hasNext = obj.optBoolean("hasNext");
                            long taskTime = obj.optLong("taskTime");
                            // The banner is shown before the switch; the close/default branch
                            // hides it again.
                            taskBannerView.setVisibility(View.VISIBLE);
                            // The host activity is cast to TeamMessageActivity here and in the
                            // other task-button toggles.
                            if (getActivity() != null && !getActivity().isFinishing())
                                ((TeamMessageActivity) getActivity()).switchTaskButton(true);

                            helper.setTotal(total);
                            helper.setCurrentIndex(index);
                            helper.setTaskStartTime(taskTime);
                            // Example: helper holds question "q1" and the response carries "q2",
                            // giving true; a repeated "q1" gives false and keeps the earlier
                            // submit state.
                            boolean questionChanged = !TextUtils.equals(helper.getCurrentQuestionId(), questionId);
                            helper.setCurrentQuestionId(questionId);
                            helper.setCurrentQuizId(quizId);
                            helper.setName(title);
                            // optString never returns null, so switching on type cannot fail for a
                            // missing key.
                            switch (type) {
                                case TYPE_COUNTDOWN:
                                    // Countdown changes only the banner; the helper's task flags
                                    // are left as they were.
                                    taskBannerView.showCountDown(taskTime, isSelfHigh);
                                    break;
                                case TYPE_UNDERWAY_TASK:
                                    // The comparison was taken before the helper's question id
                                    // was overwritten, so a new question resets the submit flag.
                                    if (questionChanged) {
                                        helper.setHasSubmit(false);
                                    }
                                    helper.setTaskStartTime(taskTime);
                                    helper.setInTask(true);
                                    helper.setTaskStart(true);
                                    helper.setAnswering(true);
                                    if (isSelfHigh) {
                                        taskBannerView.showCollect(title);
                                    } else {
                                        // A student who already submitted this question goes
                                        // straight to the result view; otherwise the question is
                                        // fetched so the start view can show its pattern name.
                                        if (helper.getHasSubmit()) {
                                            taskBannerView.showResult(title);
                                        } else {
                                            requestQuestionInfo(questionId, quizId);
                                        }
                                    }
                                    break;
                                case TYPE_WAIT_NEXT:
                                    helper.setInTask(true);
                                    helper.setTaskStart(true);
                                    helper.setAnswering(false);
                                    // The next-question flag is stored on the helper only in this
                                    // branch.
                                    helper.setHasNext(hasNext);
                                    if (isSelfHigh) {
                                        taskBannerView.showNextorFinish(hasNext);
                                    } else {
                                        taskBannerView.showResult(title);
                                    }
                                    break;
                                case TYPE_CLOSE:
                                // CLOSE and every unrecognised type, including an empty one, end
                                // the quiz and hide the banner and task button.
                                default:
                                    helper.finishQuiz();
                                    taskBannerView.setVisibility(View.GONE);
                                    if (getActivity() != null && !getActivity().isFinishing())
                                        ((TeamMessageActivity) getActivity()).switchTaskButton(false);
                                    break;
                            }
                            // Runs after every branch so the list spacing follows the banner's
                            // final visibility.
                            messageListPanel.refreshMessageList();
                            messageListPanel.setMargin((taskBannerView.getVisibility() == View.VISIBLE));
                        } catch (Exception e) {
                            LogUtil.d("TeamMessageFragment", "requestData parse error " + e);
                        }

                    }

                    @Override
                    public void onHttpError(String code, String msg) {
                        LogUtil.d("TeamMessageFragment", "requestData error " + msg);
                    }
                });
            }

            @Override
            public void onFail(ResponseError error, Throwable throwable) {
                LogUtil.d("TeamMessageFragment", "requestData error " + error);
            }
        });
    }

    private void requestQuestionInfo(String questionId, String quizId) {

        // The helper performs the request itself, given the question, team and quiz ids.
        helper.getQuestionInfo(questionId, team.getId(), quizId, new MyCallback<String>() {
            @Override
            public void onSuccess(String t) {
                HttpResultC3Filter.checkHttpResult(t, new HttpResultC3Filter.OnHttpResultC3Listener() {
                    @Override
                    public void onHttpSuccess(String json) {
                        QuestionInfoModel data = YJson.getObj(json, QuestionInfoModel.class);
                        // A body that does not map to QuestionInfoModel leaves the banner
                        // unchanged; otherwise the helper stores the data and the start view shows
                        // the question pattern's cname.
                        if (data != null) {
                            helper.setQuestionInfo(data);
                            taskBannerView.showStart(data.getQuestion().getPattern().getCname());
                        }
                    }

                    @Override
                    public void onHttpError(String code, String msg) {

                    }
                });
            }

            @Override
            public void onFail(ResponseError error, Throwable throwable) {
            }
        });
    }


    /**
     * Each call replaces the team and reruns setHelper, which starts a new status request when the
     * user belongs to the team.
     */
    public void setTeam(final Team team) {
        this.team = team;
        setHelper();
    }


    @Override
    protected void onMessageIncoming(List<IMMessage> list) {
        // Iterates the batch in list order, so the last one handled, and thus the banner state
        // left behind, comes from the newest message in the list.
        for (int i = 0; i < list.size(); i++) {
            IMMessage message = list.get(i);
            // Only task attachments whose session id equals this team's id are handled; task
            // messages from other sessions are skipped.
            if (message.getAttachment() instanceof TaskBaseAttachment && team != null && TextUtils.equals(message.getSessionId(), team.getId())) {
                taskAttachment = (TaskBaseAttachment) message.getAttachment();
                Log.d("TEAMMESSAGEFRAGMENT", "receive task mesage  " + ((TaskBaseAttachment) message.getAttachment()).toJson(false));
                dealTask(taskAttachment);
            }
        }
        // The parent still receives the whole batch, task messages included, after task handling.
        super.onMessageIncoming(list);
    }

    private void dealTask(TaskBaseAttachment attachment) {
        // Skips everything when the fragment has no live activity, the team is unknown, or the
        // user is not in it.
        if (getActivity() == null || getActivity().isFinishing()
                || team == null || !team.isMyTeam()) {
            return;
        }
        if (attachment instanceof BeforeTaskAttachment) {    //准备任务
            taskBannerView.setVisibility(View.VISIBLE);
            // The helper records the upcoming task before the banner starts counting down to its
            // task time.
            helper.beforeTask((BeforeTaskAttachment) attachment);
            taskBannerView.showCountDown(((BeforeTaskAttachment) attachment).getTaskTime(), isSelfHigh);
            if (getActivity() != null && !getActivity().isFinishing())
                ((TeamMessageActivity) getActivity()).switchTaskButton(true);
        } else if (attachment instanceof TaskAttachment) {   //开始回答问题
            taskBannerView.setVisibility(View.VISIBLE);
            // The helper moves to the new question before the banner changes; managers see the
            // collect view, students the start view.
            helper.nextQuestion((TaskAttachment) attachment);
            if (isSelfHigh) {
                //teacher
                taskBannerView.showCollect(((TaskAttachment) attachment).getTitle());
            } else {
                //student
                taskBannerView.showStart(((TaskAttachment) attachment).getTitle());
            }
        } else if (attachment instanceof HandInAttachment) { //交卷
            taskBannerView.setVisibility(View.VISIBLE);
            // After answers are collected, managers are offered next or finish according to the
            // attachment's hasNext, and students see the result view.
            helper.collectQuestion((HandInAttachment) attachment);
            if (isSelfHigh) {
                //teacher
                taskBannerView.showNextorFinish(((HandInAttachment) attachment).getHasNext());
            } else {
                //student
                taskBannerView.showResult(((HandInAttachment) attachment).getTitle());
            }

        } else if (attachment instanceof UserResultAttachment) {  //学生答题结果
            // A student result only ensures the banner is visible; neither helper nor banner view
            // changes.
            taskBannerView.setVisibility(View.VISIBLE);

        } else if (attachment instanceof CloseTaskAttachment) {  //关闭任务
            Log.d("TEAMMESSAGEFRAGMENT", "dealcloseTask  isSelfHigh " + isSelfHigh);
            taskBannerView.setVisibility(View.GONE);
            // The quiz is finished for everyone, but only students go on to request their summary.
            helper.finishQuiz();
            //学生结算
            if (!isSelfHigh) {
                requestSummary(team.getId(), ((CloseTaskAttachment) attachment).getQuizId());
            }
            if (getActivity() != null && !getActivity().isFinishing())
                ((TeamMessageActivity) getActivity()).switchTaskButton(false);
        }
        // Margin follows whatever visibility the branch above left.
        messageListPanel.setMargin((taskBannerView.getVisibility() == View.VISIBLE));
    }

    private void requestSummary(String id, String quizId) {
        if (getContext() != null) {
            // The progress dialog is shown only with a context; both onSuccess and onFail dismiss
            // it before anything else.
            DialogMaker.showProgressDialog(getContext(), "");
        }
        final String url = String.format(HttpConsts.INSTANCE.getTASK_SUMMARY(), id, quizId);
        RetrofitManager.getInstance().getResponseToString(url, YDAccountInfoManager.getInstance().getCookieHeader(), new MyCallback<String>() {
            @Override
            public void onSuccess(String t) {
                Log.d("TEAMMESSAGEFRAGMENT", "requestSummary success  " + t);
                DialogMaker.dismissProgressDialog();
                HttpResultC3Filter.checkHttpResult(t, new HttpResultC3Filter.OnHttpResultC3Listener() {
                    @Override
                    public void onHttpSuccess(String json) {
                        try {
                            JSONObject obj = new JSONObject(json);
                            // Missing counts default to 0; accomplishNumber becomes the dialog's
                            // total and rightNumber its correct count.
                            int total = obj.optInt("accomplishNumber", 0);
                            int correct = obj.optInt("rightNumber", 0);
                            // A summary already on screen is closed so only one dialog exists.
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // If the fragment is detached by the time the reply arrives, no dialog
                            // is created.
                            if (getContext() == null) {
                                return;
                            }
                            dialog = new AnimationDialog(getContext());
                            dialog.setSuccessData(total, correct);
                            dialog.show();
                        } catch (Exception e) {
                            ToastHelper.showToast(getContext(), "解析任务结果失败");
                            LogUtil.d("TeamMessageFragment", "解析任务结果失败 " + e);
                        }

                    }

                    @Override
                    public void onHttpError(String code, String msg) {
                        ToastHelper.showToast(getContext(), "请求任务结果失败");
                        LogUtil.d("TeamMessageFragment", "请求任务结果失败 " + msg);
                    }
                });
            }

            @Override
            public void onFail(ResponseError error, Throwable throwable) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToast(getContext(), "请求任务结果失败");
                LogUtil.d("TeamMessageFragment", "请求任务结果失败 " + error);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing here stops the summary dialog from staying up after the fragment stops.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
