package com.youdao.ydliveplayer.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import com.google.gson.reflect.TypeToken;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.keuirepos.util.EmptyUtils;
import com.youdao.ydchatroom.interfaces.OnLinkClickListener;
import com.youdao.ydchatroom.manager.YDChatRoomManager;
import com.youdao.ydchatroom.model.InteractionQuizModel;
import com.youdao.ydchatroom.model.LocalQuestionModel;
import com.youdao.ydchatroom.model.QuestionStartModel;
import com.youdao.ydchatroom.model.chatroom.PencilInfo;
import com.youdao.ydchatroom.mvp.plugin.LivePraiseContract;
import com.youdao.ydchatroom.mvp.plugin.LiveRecordContract;
import com.youdao.ydchatroom.mvp.plugin.RedPackageContract;
import com.youdao.ydchatroom.util.IResponseListener;
import com.youdao.ydinternet.BaseRequest;
import com.youdao.ydinternet.VolleyManager;
import com.youdao.ydliveaddtion.base.LiveBaseActivity;
import com.youdao.ydliveaddtion.model.PracticeModel;
import com.youdao.ydliveaddtion.model.QinziDiaryModel;
import com.youdao.ydliveplayer.consts.LiveHttpConsts;
import com.youdao.ydliveplayer.fragment.BaseYDLiveFragment;
import com.youdao.ydliveplayer.manager.YDLiveManager;
import com.youdao.ydliveplayer.model.LiveQuestionSelectModel;
import com.youdao.ydliveplayer.model.LiveStudioRemoteDataSource;
import com.youdao.ydliveplayer.model.ValidateInfo;
import com.youdao.ydliveplayer.utils.StatusbarUtils;
import com.youdao.ydplayerview.YDPlayerView;
import com.youdao.ydvolley.VolleyError;
import com.youdao.yjson.YJson;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YDLiveActivity extends LiveBaseActivity implements
        LiveRecordContract.View1, RedPackageContract.View, LivePraiseContract.View {

    // course id
    protected String mCourseId = null;

    // lesson id
    protected String mLessonId = null;

    // 直播编号
    protected String mLiveId = null;


    private String mGroupId = "";

    private boolean isFinished = false;

    private YDPlayerView playerView;

    // 是否已销毁
    private boolean isDestroyed = false;

    // 是否是直播
    protected boolean isLive;
    // 服务器验证信息
    protected ValidateInfo validateInfo;
    protected BaseYDLiveFragment ydLiveFragment;
    // 标记是否评论过
    private boolean commented;

    // 本地答题卡
    private List<Object> localQuestionModels = new ArrayList<>();
    private List<Pair<Long, Long>> points = new ArrayList<>();

    private HashMap<String, String> header;

    /**
     * Both handlers hold the activity only through a WeakReference, so messages still queued do
     * not keep a finished activity alive.
     */
    private static class LiveUiHandler extends Handler {

        private WeakReference<YDLiveActivity> mActivity;

        LiveUiHandler(YDLiveActivity activity) {
            this.mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            YDLiveActivity activity = mActivity.get();
            switch (msg.what) {
                // Messages 33 and 34 are handled the same way: the network-change dialog is shown
                // after 600 ms and the video mic error is reported.
                case 33:
                case 34:
                    if (activity != null) {
                        activity.showNetChangeDialogDelay(600);
                        activity.onVideoMicNetError();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    }

    private static class LagTimeHandler extends Handler {

        private WeakReference<YDLiveActivity> mActivity;

        LagTimeHandler(YDLiveActivity activity) {
            this.mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                YDLiveActivity ydLiveActivity = mActivity.get();
                // The message is dropped if the activity has been collected, finished or
                // destroyed. That way the class-over view is not shown on a dead screen. Message 2
                // skips this check.
                if (mActivity.get() == null || mActivity.get().isFinished || mActivity.get().isDestroyed) {
                    return;
                }
                if (ydLiveActivity != null) {
                    // The reference was already checked above, so this null test always passes.
                    ydLiveActivity.showClassOver(true);
                }
            } else if (msg.what == 2) {
                YDLiveActivity ydLiveActivity = mActivity.get();
                if (ydLiveActivity != null) {
                    ydLiveActivity.showClassOver(false);
                }
            }
        }
    }

    private void initQuiz() {

        VolleyManager.getInstance().doJSONObjectRequest(new BaseRequest() {
            @Override
            public String getURL() {
                // validateInfo must be set before initQuiz runs, because getURL reads its record
                // type.
                return String.format(LiveHttpConsts.RECORD_SYNC, mLiveId , mGroupId, validateInfo.getRecordType());
            }

            @Override
            public Map<String, String> getHeaders() {
                return YDAccountInfoManager.getInstance().getCookieHeader();
            }
        }, new VolleyManager.Listener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // Both lists are cleared before the issucc check, so a reply with issucc other
                // than 1 still empties them.
                localQuestionModels.clear();
                points.clear();
                if (data.optInt("issucc") == 1) {
                    // A JSONException partway through the array keeps the entries already added
                    // and drops the rest, so points and localQuestionModels can come out shorter
                    // than the array.
                    try {
                        JSONArray jsonValue = data.getJSONArray("value");

                        for (int i = 0; i < jsonValue.length(); i++) {
                            JSONObject jsonObject = jsonValue.getJSONObject(i);
                            // getInt throws if "type" is missing, and that ends the whole loop.
                            // Types other than 0, 2, 3 and 8 are skipped, and they add no point.
                            int resultType = jsonObject.getInt("type");
                            long startTime = jsonObject.optLong("startTime");
                            long endTime = jsonObject.optLong("endTime");
                            if (resultType == 0) {
                                String quizId = jsonObject.getString("quizId");
                                String questionId = jsonObject.getString("id");
                                String quiz = jsonObject.getString("questionList");
                                // Types 0, 2 and 3 each add one (startTime, endTime) pair.
                                // startTime and endTime use optLong, so a missing field gives 0.
                                points.add(new Pair<>(startTime, endTime));
                                QuestionStartModel questionStartModel = new QuestionStartModel(questionId, quizId, quiz, startTime, endTime);
                                questionStartModel.setFromLocal(true);
                                localQuestionModels.add(questionStartModel);
                            } else if (resultType == 3) {
                                points.add(new Pair<>(startTime, endTime));
                                LocalQuestionModel<InteractionQuizModel> interactionQuizModel
                                        = YJson.getObj(jsonObject.toString(),
                                        new TypeToken<LocalQuestionModel<InteractionQuizModel>>() {
                                        });
                                // The parsed model must have a non-null getData(), otherwise this
                                // line throws a NullPointerException. That exception is not a
                                // JSONException, so the catch below does not handle it.
                                interactionQuizModel.getData().setMsgType(0);
                                localQuestionModels.add(interactionQuizModel);
                            } else if (resultType == 2) {
                                points.add(new Pair<>(startTime, endTime));
                                String practiceId = jsonObject.getString("id");
                                String practiceMsg = jsonObject.getString("value");
                                PracticeModel practiceModel = new PracticeModel(practiceId, practiceMsg);
                                localQuestionModels.add(practiceModel);
                            } else if (resultType == 8) {
                                // Type 8 adds three points per entry, and -10000L fills the unused
                                // side of each pair. Code reading points must treat -10000 as "no
                                // time here", not as a real offset.
                                long putTime = jsonObject.optLong("closeTime");
                                points.add(new Pair<>(startTime, -10000L));
                                points.add(new Pair<>(-10000L, endTime));
                                points.add(new Pair<>(-10000L, putTime));
                                // optJSONObject returns null when "data" is missing, and then the
                                // toString() call on the next line throws.
                                JSONObject modelJsonObject = jsonObject.optJSONObject("data");
                                String modelStr = modelJsonObject.toString();

                                // The same JSON is parsed three times so that each of the three
                                // entries gets its own object and its own msgType (0, 1, 2). One
                                // shared instance would leave all three with msgType 2.
                                QinziDiaryModel qinziDiaryModel = YJson.getObj(modelStr, QinziDiaryModel.class);
                                qinziDiaryModel.setMsgType(0);
                                localQuestionModels.add(qinziDiaryModel);

                                QinziDiaryModel qinziDiaryModel2 = YJson.getObj(modelStr, QinziDiaryModel.class);
                                qinziDiaryModel2.setMsgType(1);
                                localQuestionModels.add(qinziDiaryModel2);

                                QinziDiaryModel qinziDiaryModel3 = YJson.getObj(modelStr, QinziDiaryModel.class);
                                qinziDiaryModel3.setMsgType(2);
                                localQuestionModels.add(qinziDiaryModel3);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    /**
     * 获取是否评论过
     */
    private void getIsCommentedData() {
        // No request is sent when mCourseId is empty, and commented keeps its current value.
        if (!EmptyUtils.isEmpty(mCourseId)) {
            VolleyManager.getInstance().doStringRequest(new BaseRequest() {
                @Override
                public String getURL() {
                    return String.format(LiveHttpConsts.HAS_COMMENT_URL, mCourseId);
                }

                @Override
                public Map<String, String> getHeaders() {
                    return YDAccountInfoManager.getInstance().getCookieHeader();
                }
            }, new VolleyManager.Listener<String>() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The casts need "success" and "hasComment" to be JSON booleans. A string
                        // or number value throws ClassCastException, which this catch does not
                        // handle. A missing key throws JSONException. commented stays unchanged
                        // unless success is true.
                        boolean result = (boolean) jsonObject.get("success");
                        if (result) {
                            commented = (boolean) jsonObject.get("hasComment");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    error.printStackTrace();
                }
            });
        }
    }



    private void requestValidateInfo() {
        new LiveStudioRemoteDataSource().getValidateData(this, mCourseId, mLessonId, mLiveId, "", new IResponseListener(1002) {
            @Override
            public void onResponse(int requestCode, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject obj = jsonObject.optJSONObject("value");
                    // The local validateInfo hides the field of the same name. The parsed value
                    // goes only to the new activity through the intent.
                    ValidateInfo validateInfo = YJson.getObj(obj, ValidateInfo.class);
                    if (validateInfo != null) {
                        // The current screen is finished, and a new instance is started with seek
                        // time 0 and the fresh validation data. mLiveId is not put into the
                        // intent.
                        YDLiveActivity.this.finish();
                        Intent intent = new Intent(YDLiveActivity.this, YDLiveActivity.class);
                        intent.putExtra(YDLiveManager.COURSE_ID, mCourseId);
                        intent.putExtra(YDLiveManager.LESSON_ID, mLessonId);
                        intent.putExtra(YDLiveManager.SEEK_TIME, 0);
                        intent.putExtra(YDLiveManager.DATA_VALIDATE, validateInfo);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onErrorResponse(int requestCode, VolleyError error) {
            }
        });
    }




    /**
     * 是否是直播的课程展示
     */
    public boolean isLiveRoom(){
        return isLive;
    }






    /**
     * pk 预处理
     */
    private void pkPreDeal() {
        String pkLiveId = YDChatRoomManager.getInstance().getPkId();
        // Without a pk id there is nothing to set up.
        if (TextUtils.isEmpty(pkLiveId)) {
            return;
        }

        liveAddtionPreDeal();
    }


    /**
     * The player is locked only if it is not locked yet, since toggleLock would otherwise unlock
     * it.
     */
    private void liveAddtionPreDeal(){
        if (playerView != null && !playerView.isLock()) {
            playerView.toggleLock();
        }
        if (ydLiveFragment != null) {
            ydLiveFragment.hideToolbar();
        }
    }


    private void addHeader(String liveId, String groupId, String sourcePath) {
        // Referer is always set. The m3u8-only headers are added just for sources ending in
        // "m3u8". header must already be created before this call.
        header.put("Referer",LiveHttpConsts.REFERER_VALUE);
        if (!EmptyUtils.isEmpty(sourcePath) && sourcePath.endsWith("m3u8")) {
            // A null liveId or groupId is left out rather than stored. Empty strings are still
            // stored.
            if (null != liveId) {
                header.put("liveId", liveId);
            }
            if (null != groupId) {
                header.put("groupId", groupId);
            }
            header.put("url", sourcePath);
            header.put("Cookie", YDAccountInfoManager.getInstance().getCookieString());
        }
    }

    private void statusBarToLandscape() {
        StatusbarUtils.setFullscreen(YDLiveActivity.this);
    }

    private void statusBarToPortrait() {
            // 8192 is passed through unchanged to restoreScreen.
            StatusbarUtils.restoreScreen(YDLiveActivity.this, 8192);
    }

    /**
     * These hooks return null or do nothing here, so subclasses override them where needed.
     */
    public String getDownloadedVideoUrl(){
        return null;
    }
    public String getGuideDownloadVideoUrl(){
        return null;
    }

    @Subscribe
    public void onEventBusQuestionSelection(LiveQuestionSelectModel selectModel) {
    }

    protected void dealPenEvent(PencilInfo data) {
    }

    protected OnLinkClickListener getOnLinkClickListener() {
        return null;
    }

    protected void startNPSActivity() {
    }

    protected void dismissWebviewFragment() {
    }
    // 乐播选择乐播屏幕
    protected void onLeboItemSelected() {
    }
}
