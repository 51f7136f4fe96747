/*
 * Tracks playback of a live, replay or offline lesson and reports it through a repeating heartbeat
 * request, with separate logs for line or bitrate changes and for client statistics. A
 * HeartBeatHandler holds the manager weakly and delivers a delayed message every heartbeatTime
 * seconds. On that message, sendHeartBeat builds the URL from the current counters and models,
 * issues the request, and schedules the next message from every callback. Player and lag callbacks
 * feed the lag and unload counters, which each heartbeat reports and then resets, while setRunning
 * pauses or resumes the cycle and carries over time already watched. setLiveInfo must run before
 * the line and rate setters, because they read mIsLive to choose which URL to record.
 */
package com.youdao.ydliveplayer.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.youdao.commoninfo.Env;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.keuirepos.util.EmptyUtils;
import com.youdao.retrofitlib.MyCallback;
import com.youdao.retrofitlib.ResponseError;
import com.youdao.retrofitlib.RetrofitManager;
import com.youdao.tools.DateUtils;
import com.youdao.tools.PreferenceUtil;
import com.youdao.tools.StringUtils;
import com.youdao.ydchatroom.manager.YDChatRoomManager;
import com.youdao.ydchatroom.model.VideoLineModel;
import com.youdao.ydchatroom.model.VideoRatesModel;
import com.youdao.ydinternet.BaseRequest;
import com.youdao.ydinternet.VolleyManager;
import com.youdao.ydliveplayer.consts.LiveHttpConsts;
import com.youdao.ydliveplayer.consts.VideoConsts;
import com.youdao.ydliveplayer.interfaces.OnNetPingResultListener;
import com.youdao.ydliveplayer.model.HeartBeatModel;
import com.youdao.ydliveplayer.model.HeartBeatWrapper;
import com.youdao.ydliveplayer.model.LiveExceptionModel;
import com.youdao.ydliveplayer.model.LiveHeartBeatData;
import com.youdao.ydliveplayer.model.StatisticsModel;
import com.youdao.ydliveplayer.model.ValidateInfo;
import com.youdao.ydliveplayer.utils.NetInfoUtil;
import com.youdao.ydplayerview.interfaces.OnPlayingLagListener;
import com.youdao.ydplayerview.widget.PlayerInterface;
import com.youdao.ydvolley.VolleyError;
import com.youdao.yjson.YJson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 回放\直播统计服务
 */
public class YDHeartBeatManager implements PlayerInterface.onPlayerStateChangeListener, OnPlayingLagListener {

    private static final String TAG = "YDHeartBeatManager";

    /**
     * Message code for the pending heartbeat; every scheduling path removes it first or checks for
     * it, so at most one is queued.
     */
    private static final int HEART_BEAT_MSG = 2000;
    /**
     * Values held in mCurState: CREATED after construction and after destory, STARTED after
     * onStart, RESUMED after onResume; the delayed check in onStart compares against STARTED.
     */
    private static final int CREATED = 999;
    private static final int STARTED = 1000;
    private static final int RESUMED = 1001;
    /**
     * Video-type values; whatever value setLiveInfo receives is sent unchanged in the heartbeat
     * URL and as offlineType in the heartbeat statistics log.
     */
    public static final int VIDEO_TYPE_LIVE_OR_RECORD = 0;
    public static final int VIDEO_TYPE_VIDEO = 1;
    public static final int VIDEO_TYPE_OFFLINE = 2;

    private String mCourseId;
    private String mLessonId;
    private String mLiveId;
    private String mGroupId = "";
    private HeartBeatListener mHeartBeatListener;

    /**
     * 播放器状态
     */
    private int mCurState;

    /**
     * Chooses between getUrl (live) and getUrlV2 (otherwise) when stream URLs are recorded, and is
     * sent with every heartbeat and client log.
     */
    private boolean mIsLive;

    /**
     * Null after destory; sendNextMessage recreates it, while onStart, setRunning and
     * sendFirstHeartBeat skip their scheduling when it is null.
     */
    private Handler mHandler = null;

    /**
     * 心跳间隔(秒)
     */
    private int heartbeatTime = 120;

    /**
     * Compared with the sign in each heartbeat response; a mismatch, under the conditions in
     * sendHeartBeat, triggers the kick listener.
     */
    private String mSign = "";

    private String mLogType;
    private int mVideoType;

    /**
     * 网络地址
     */
    private List<String> mUrlList;

    /**
     * 是否在播放
     */
    private boolean mRunning = true;
    /**
     * Called from the heartbeat response when the server sign differs while playback is running.
     */
    private OnKickListener mKickListener;

    /**
     * 是否加载逻辑完成
     */
    private boolean isLoadingFinished;

    /**
     * 是否正在lag
     */
    private boolean mIsLogingLag;

    /**
     * 开始lag时间
     */
    private long mLoginLagStartTime;

    /**
     * 距上次心跳已观看的时长
     */
    private long watchDuration;

    /**
     * Sent with each heartbeat URL and in the heartbeat statistics log.
     */
    private boolean mIsInBackground;

    /**
     * Time running was last stopped by setRunning(false).
     */
    private long mLastBackgroundTime;
    /**
     * Time running last restarted; each heartbeat sets it to 0, so setRunning(false) can tell
     * whether a resume happened since the last heartbeat.
     */
    private long mLastResumeTime;

    /**
     * 播放卡的次数
     */
    private int mLagLoadTime;

    /**
     * 未加载成功的次数
     */
    private int mUnloadTime;

    /**
     * Written by the generateInfoParam listener; whatever it holds when a URL is assembled is
     * appended after the DNS parameter.
     */
    private String mNetParams;

    /**
     * 视频线路
     */
    private VideoLineModel mCurLineModel;

    /**
     * 视频多码率
     */
    private VideoRatesModel mCurRatesModel;

    /**
     * 上次的线路
     */
    private VideoLineModel mPreLineModel;

    /**
     * 上次的码率
     */
    private VideoRatesModel mPreRatesModel;

    private boolean mIsSoda = false;

    /**
     * Held weakly so the manager does not keep the context alive; get() may return null, and that
     * value is passed to the log calls as it is.
     */
    private WeakReference<Context> mContext;

    /**
     * Extra query pairs appended to every heartbeat URL as &key=value, in the map's iteration
     * order.
     */
    private HashMap<String, String> additionalParams;

    /**
     * Playback speed sent with each heartbeat; destory puts it back to 1.
     */
    private float speed = 1f;

    /**
     * When true, the kick check compares only the signs and ignores the live id.
     */
    private boolean isoffine = false;

    /**
     * 是否是第一次发service心跳
     */
    private boolean mIsFirstSentHeartBeatTime = true;

    /**
     * Time the last heartbeat was issued, 0 until the first one; setRunning(false) uses it to
     * choose how watchDuration is computed.
     */
    private long mLastHeartBeatTime;

    public void setoffline(boolean oofline) {
        isoffine = oofline;
    }

    public interface OnKickListener {
        void onKick();
    }

    /**
     * Stores the identity sent with every heartbeat and log.
     */
    public void setLiveInfo(boolean isLive, String simpleCourseId, String lessonId, String liveId, String groupId, String sign, int videoType) {
        mIsLive = isLive;
        mCourseId = simpleCourseId;
        mLessonId = lessonId;
        mLiveId = liveId;
        mGroupId = groupId;
        mSign = sign;
        mVideoType = videoType;
    }

    /**
     * Records the line and adds the URL of its first ratio, the V2 URL for non-live playback and
     * the plain URL for live; a line with no ratios adds nothing.
     */
    public void setCurLineModel(VideoLineModel curLineModel) {
        mCurLineModel = curLineModel;

        if (!EmptyUtils.isEmpty(curLineModel.getRatios())) {
            if (!mIsLive) {
                addUrl(curLineModel.getRatios().get(0).getUrlV2());
            } else {
                addUrl(curLineModel.getRatios().get(0).getUrl());
            }
        }
    }

    /**
     * Records the rate and adds its URL, V2 for non-live playback, to the list pinged for network
     * info.
     */
    public void setCurRatesModel(VideoRatesModel curRatesModel) {
        mCurRatesModel = curRatesModel;

        if (!mIsLive) {
            addUrl(curRatesModel.getUrlV2());
        } else {
            addUrl(curRatesModel.getUrl());
        }
    }

    /**
     * Previous line, compared with the current one by name in sendChangeLineOrRateLog.
     */
    public void setPreLineModel(VideoLineModel preLineModel) {
        mPreLineModel = preLineModel;
    }

    public void setPreRatesModel(VideoRatesModel preRatesModel) {
        mPreRatesModel = preRatesModel;
    }

    /**
     * Selects which engine label getEngine reports in the heartbeat URL.
     */
    public void setIsSoda(boolean isSoda) {
        mIsSoda = isSoda;
    }

    public YDHeartBeatManager(Context context) {

        // HeartBeatHandler uses the no-argument Handler constructor, so the manager must be
        // created on a thread with a Looper; heartbeats then run on that thread.
        mHandler = new HeartBeatHandler(this);

        additionalParams = new HashMap<>();

        mContext = new WeakReference<>(context);

        mUrlList = new ArrayList<>();

        mCurState = CREATED;
        speed = 1;
    }

    /**
     * Cancels pending requests tagged TAG, drops the queued heartbeat and the handler, resets the
     * shared static statistics, and clears the URLs and listeners.
     */
    public void destory() {
        VolleyManager.getInstance().cancelAll(TAG);

        if (mHandler != null && mHandler.hasMessages(HEART_BEAT_MSG)) {
            mHandler.removeMessages(HEART_BEAT_MSG);
        }

        mHandler = null;
        mCurState = CREATED;
        speed = 1;

        // ping中的数据需要重置
        YDLiveManager.chatRoomStatistics.reset();
        YDLiveManager.firstLoadStatistics.reset();


        mUrlList.clear();
        mKickListener = null;
        mHeartBeatListener = null;
    }


    @Override
    public void onStart() {
        Log.i(TAG, "onStart ");
        mCurState = STARTED;

        // Only the first onStart that finds a handler schedules the one-off check ten seconds
        // later.
        if (mIsFirstSentHeartBeatTime && mHandler != null) {
            mIsFirstSentHeartBeatTime = false;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the player has left STARTED by then, the lag count is cleared and unload
                    // is not judged.
                    if (mCurState != STARTED) {
                        mLagLoadTime = 0;
                        return;
                    }

                    // Still STARTED and no buffering began: the next heartbeat reports one unload.
                    if (!isLoadingFinished) {
                        mUnloadTime = 1;
                    }
                }
            }, 10000);
        }
    }

    @Override
    public void onResume() {
        Log.i(TAG, "onResume ");
        mCurState = RESUMED;
    }

    @Override
    public void onPause() {
        Log.i(TAG, "onPause ");
    }

    @Override
    public void onStop() {
        Log.i(TAG, "onStop ");
    }

    @Override
    public void onComplete() {
        Log.i(TAG, "onComplete ");
    }

    /**
     * Marks loading as begun for the onStart check, then logs BufferStart with the current log
     * type.
     */
    @Override
    public void onBufferStart() {
        isLoadingFinished = true;

        if (YDChatRoomManager.getmLogInterface() != null) {
            Map<String, String> params = new HashMap<>();
            params.put("type", mLogType);
            YDChatRoomManager.getmLogInterface().logWithActionName(mContext.get(), "BufferStart", params);
        }
    }

    @Override
    public void onBufferEnd() {
        Log.i(TAG, "onBufferEnd ");
        if (YDChatRoomManager.getmLogInterface() != null) {
            Map<String, String> params = new HashMap<>();
            params.put("type", mLogType);
            YDChatRoomManager.getmLogInterface().logWithActionName(mContext.get(), "BufferEnd", params);
        }
    }

    @Override
    public void onLagStart() {
        Log.i(TAG, "onLagStart ");
        mIsLogingLag = true;
        // Start time of the current lag, read by onLagEnd.
        mLoginLagStartTime = System.currentTimeMillis();
    }

    @Override
    public void onLagEnd(int position) {
        Log.i(TAG, "onLagEnd ");
        // Counts a lag only if one was started and it lasted at least 3000 ms: a lag started at 10
        // 000 ms that ends at 13 500 ms adds one, and one ending at 12 000 ms adds nothing. Both
        // markers are cleared either way.
        if (mIsLogingLag && mLoginLagStartTime != 0 && (System.currentTimeMillis() - mLoginLagStartTime) >= 3000) {
            mLagLoadTime += 1;
            Log.i(TAG, "onLagEnd mLagLoadTime " + mLagLoadTime);
        }
        mLoginLagStartTime = 0;
        mIsLogingLag = false;
    }

    public void setLogType(String mLogType) {
        this.mLogType = mLogType;
    }

    /**
     * Free courses log as talk_live; anything else, including a null info, logs as course_live.
     */
    public void setLogType(ValidateInfo info) {
        if (info != null && info.isFreeCourse()) {
            mLogType = "talk_live";
        } else {
            mLogType = "course_live";
        }
    }


    /**
     * Resuming records the resume time and schedules a heartbeat for the rest of the interval if
     * none is queued. Pausing removes the queued heartbeat and stores how much of the interval was
     * already watched.
     */
    public void setRunning(boolean isRunning) {
        mRunning = isRunning;
        if (mHandler != null) {
            if (mRunning) {
                mLastResumeTime = System.currentTimeMillis();
                if (!mHandler.hasMessages(HEART_BEAT_MSG)) {
                    // Remaining wait in ms: with heartbeatTime 120 and watchDuration 45 000, the
                    // next heartbeat fires after 75 000 ms; 120 000 or more sends it at once.
                    long delayTime = (heartbeatTime * 1000L) - watchDuration;
                    if (delayTime <= 0) {
                        mHandler.sendEmptyMessage(HEART_BEAT_MSG);
                    } else {
                        // 继续计时
                        mHandler.sendEmptyMessageDelayed(HEART_BEAT_MSG, delayTime);
                    }
                    sendLiveLog(mContext.get(), "prepareNextHBMsg");
                }
            } else {
                mHandler.removeMessages(HEART_BEAT_MSG);
                long currentTime = System.currentTimeMillis();
                mLastBackgroundTime = currentTime;

                // No resume since the last heartbeat, because sendHeartBeat set mLastResumeTime to
                // 0: the watched time is everything since that heartbeat. Otherwise the span since
                // the last resume is added to what was carried over.
                if (mLastHeartBeatTime != 0 && currentTime > mLastHeartBeatTime && mLastResumeTime <= 0) {
                    watchDuration = currentTime - mLastHeartBeatTime;
                } else if (currentTime > mLastResumeTime) {
                    watchDuration += currentTime - mLastResumeTime;
                }

                Log.d(TAG, "watchDuration = " + watchDuration);

                sendLiveLog(mContext.get(), "removeHBMsg");
            }
        }
    }

    public void setOnKickListener(OnKickListener kickListener) {
        mKickListener = kickListener;
    }

    /**
     * Replaces any queued heartbeat with one a full interval away; debug builds first read the
     * interval from preferences, defaulting to 120 seconds.
     */
    public void sendFirstHeartBeat() {
        if (VideoConsts.DEBUG) {
            heartbeatTime = PreferenceUtil.getInt("dev_mode_heart_beat_interval", 120);
        }
        if (mHandler != null) {
            mHandler.removeMessages(HEART_BEAT_MSG);
            // heartbeatTime is in seconds, so the default 120 gives a delay of 120 000 ms.
            mHandler.sendEmptyMessageDelayed(HEART_BEAT_MSG, heartbeatTime * 1000);
            sendLiveLog(mContext.get(), "sendFirstHBMsg");
        }
    }

    public void setIsInBackground(boolean isInBackground) {
        mIsInBackground = isInBackground;
    }

    /**
     * Keeps the list free of duplicates and empty strings.
     */
    private void addUrl(String protocols) {
        if (!mUrlList.contains(protocols) && !TextUtils.isEmpty(protocols)) {
            mUrlList.add(protocols);
        }
    }

    /**
     * Runs when the handler's message fires. It reports the counters gathered since the previous
     * heartbeat and chains the next heartbeat from the response callbacks.
     */
    private void sendHeartBeat() {
        sendLiveLog(mContext.get(), "SendingHBMsg1");
        // Returns without scheduling another message, so the cycle stays stopped until
        // setRunning(true) queues one.
        if (!mRunning) {
            return;
        }
        sendLiveLog(mContext.get(), "SendingHBMsg2");
        // Built before the counters are reset below, so the URL carries this interval's lag and
        // unload counts.
        String heartBeatUrl = getHeartBeatUrl();
        if (mHeartBeatListener != null) {
            mHeartBeatListener.onSend();
        }
        // Starts a new interval, so later pause and resume timing is measured from this heartbeat.
        mLastHeartBeatTime = System.currentTimeMillis();
        watchDuration = 0;
        mLastBackgroundTime = 0;
        mLastResumeTime = 0;
        RetrofitManager.getInstance().getResponseToString(heartBeatUrl, YDChatRoomManager.getAccountInfo().getCookieHeader(), new MyCallback<String>() {
            @Override
            public void onSuccess(String result) {
                HeartBeatWrapper heartBeatModelWrapper = YJson.getObj(result, HeartBeatWrapper.class);
                if (heartBeatModelWrapper != null && heartBeatModelWrapper.getIssucc() == 1 && heartBeatModelWrapper.getValue() != null) {
                    // 正常返回，就发下一条Message
                    HeartBeatModel model = heartBeatModelWrapper.getValue();
                    // A positive t from the server becomes the interval for the following
                    // heartbeats; debug builds then override it from preferences again.
                    if (model.getT() > 0) {
                        heartbeatTime = model.getT();
                    }
                    if (VideoConsts.DEBUG) {
                        heartbeatTime = PreferenceUtil.getInt("dev_mode_heart_beat_interval", 120);
                    }
                    // Offline playback kicks when both signs are non-empty and differ. Otherwise
                    // the response must also carry the same live id, so a sign from another live
                    // does not kick.
                    if (isoffine) {
                        if (!StringUtils.isEmpty(mSign) && (!StringUtils.isEmpty(model.getSign()))) {
                            if (!mSign.equals(model.getSign())) {
                                if (mRunning && mKickListener != null) {
                                    mKickListener.onKick();
                                }
                            }
                        }
                    } else {
                        if (!StringUtils.isEmpty(mSign) && (!StringUtils.isEmpty(model.getSign())) && (!StringUtils.isEmpty("" + mLiveId)) && (!StringUtils.isEmpty(model.getLiveId()))) {
                            if (mLiveId.equals(model.getLiveId())) {
                                if (!mSign.equals(model.getSign())) {
                                    if (mRunning && mKickListener != null) {
                                        mKickListener.onKick();
                                    }
                                }
                            }
                        }
                    }
                    // Success, an unparsable body and a failure response each schedule the next
                    // heartbeat, so the cycle continues through server errors.
                    sendNextMessage();
                    sendLiveLog(mContext.get(), "sendHBSuccess");
                } else {
                    // 返回失败，也发下一条Message
                    sendNextMessage();
                }
            }

            @Override
            public void onFail(ResponseError errorCode, Throwable t) {
                // Reschedules first, then logs the failure with its error code when one is given,
                // and sends the heartbeat statistics log.
                sendNextMessage();
                StringBuilder mark = new StringBuilder("sendHBFail");
                if (errorCode != null) {
                    mark.append((":" + errorCode.getCode()));
                }
                sendLiveLog(mContext.get(), mark.toString());

                sendOffLineLog(mContext.get());
            }


        });
        // These counts are already encoded in the URL, so the next interval starts again from
        // zero.
        mLagLoadTime = 0;
        mUnloadTime = 0;

        // Keeps only the newest URL, so the next ping covers the stream now in use: a list holding
        // a, b and c becomes just c.
        if (mUrlList.size() > 0) {
            String lastProtocol = mUrlList.get(mUrlList.size() - 1);
            mUrlList.clear();
            mUrlList.add(lastProtocol);
        }
    }

    /**
     * Queues the next heartbeat one interval away, creating a handler if destory removed it.
     */
    private void sendNextMessage() {
        if (mHandler == null) {
            mHandler = new HeartBeatHandler(this);
        }

        // Falls back to 120 seconds if the interval is not positive.
        if (heartbeatTime <= 0) {
            heartbeatTime = 120;
        }
        // Removes any queued heartbeat first so a second one is never stacked.
        mHandler.removeMessages(HEART_BEAT_MSG);
        mHandler.sendEmptyMessageDelayed(HEART_BEAT_MSG, heartbeatTime * 1000);
        sendLiveLog(mContext.get(), "prepareNextHBMsg");
    }

    public void addParams(String key, String value) {
        additionalParams.put(key, value);
    }

    public void removeParams(String key) {
        additionalParams.remove(key);
    }

    /**
     * Logs a heartbeat milestone with the lesson ids and whether a heartbeat is currently queued.
     */
    public void sendLiveLog(Context context, String info) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", mCourseId);
        params.put("lessonId", mLessonId);
        params.put("liveId", mLiveId);

        if (mHandler == null) {
            params.put("hasHBMsgToSend", "false");
        } else {
            params.put("hasHBMsgToSend", String.valueOf(mHandler.hasMessages(HEART_BEAT_MSG)));
        }

        YDCommonLogManager.getInstance().logWithActionName(context, info, params);
    }

    // 上报心跳统计信息
    public void sendOffLineLog(Context context) {
        // Sent under a separate server key; offlineType carries the video type given to
        // setLiveInfo.
        Map<String, String> params = new HashMap<>();
        params.put("userId", YDAccountInfoManager.getInstance().getUserId());
        params.put("clientTs", String.valueOf(System.currentTimeMillis()));
        params.put("lessonId", mLessonId);
        params.put("courseId", mCourseId);
        params.put("liveId", mLiveId);
        params.put("groupId", mGroupId);
        params.put("background", String.valueOf(mIsInBackground));
        params.put("isLive", String.valueOf(mIsLive));
        params.put("offlineType", String.valueOf(mVideoType));

        YDCommonLogManager.getInstance().logWithServerKeyAndActionName(context, "com.youdao.logstats.heartbeat_server", "heartBeat", params);
    }

    /**
     * 获取心跳的URL链接
     */
    private String getHeartBeatUrl() {
        // The unload and lagload counts are serialized together with Gson and embedded in the URL
        // as a single JSON value.
        LiveHeartBeatData heartBeatData = new LiveHeartBeatData();
        LiveExceptionModel unloadModel = new LiveExceptionModel("unload", mUnloadTime);
        heartBeatData.getExLogs().add(unloadModel);

        LiveExceptionModel lagloadModel = new LiveExceptionModel("lagload", mLagLoadTime);
        heartBeatData.getExLogs().add(lagloadModel);
        Gson gson = new Gson();
        String lagAndUnloadJson = gson.toJson(heartBeatData);

        // A missing live id becomes empty so the URL and the later kick comparison use an empty
        // value.
        if (mLiveId == null) {
            mLiveId = "";
        }

        StringBuilder result;
        // The listener stores the probe result in mNetParams, which is read below.
        NetInfoUtil.generateInfoParam(mUrlList, new OnNetPingResultListener() {
            @Override
            public void onResult(String params) {
                mNetParams = params;
            }
        });
        // 线路或码率任一不为null时接入新的参数
        if (mCurLineModel == null && mCurRatesModel == null) {
            // Used when neither a line nor a rate is known.
            String url = String.format(Locale.getDefault(), LiveHttpConsts.HEART_BEAT_URL, mCourseId, mLessonId, mLiveId, mGroupId, mIsLive, getEngine(), false, Env.agent().version(), DateUtils.getNowTimestamp(), lagAndUnloadJson, mIsInBackground, mVideoType, speed);
            result = new StringBuilder(url);
        } else {// 新地址
            // Adds the line type and ratio type, writing null for whichever model is unset.
            String url = String.format(Locale.getDefault(), LiveHttpConsts.HEART_BEAT_URL_NEW, mCourseId, mLessonId, mLiveId, mGroupId, mIsLive, getEngine(), false, Env.agent().version(), DateUtils.getNowTimestamp(), lagAndUnloadJson, mCurLineModel != null ? mCurLineModel.getLineType() : "null", mCurRatesModel != null ? mCurRatesModel.getRatioType() : "null", mIsInBackground, mVideoType, speed);
            result = new StringBuilder(url);
        }

        if (!TextUtils.isEmpty(mNetParams)) {
            result.append(NetInfoUtil.generateDNSParam() + mNetParams);
        }

        // Caller-supplied pairs are appended as they are, after all built-in parameters.
        for (String key : additionalParams.keySet()) {
            String format = String.format("&%s=%s", key, additionalParams.get(key));
            result.append(format);
        }
        Log.i(TAG, "heartbeat url is " + result);
        return result.toString();
    }


    /**
     * 发送音视频线路，和码率变更日志
     */
    public void sendChangeLineOrRateLog() {
        // Returns unless the line or the rate has both a current and a previous model whose names
        // differ. For example, equal line names with rates named A now and B before still send the
        // log.
        if ((mCurLineModel == null || mPreLineModel == null || mCurLineModel.getLineName().equals(mPreLineModel.getLineName())) && (mCurRatesModel == null || mPreRatesModel == null || (mCurRatesModel.getRatioName().equals(mPreRatesModel.getRatioName())))) {
            // 线路和码率都没有变化不发日志
            return;
        }


        VolleyManager.getInstance().doStringRequest(new BaseRequest() {
            @Override
            public String getURL() {
                // Reaching here does not guarantee every model is set: one side may differ while
                // the other still has a null model, which is sent as "null".
                String url = String.format(LiveHttpConsts.SEND_CHANGE_LINE_RATIO_LOG, mCurLineModel != null ? mCurLineModel.getLineType() : "null", mCurRatesModel != null ? mCurRatesModel.getRatioType() : "null", mPreLineModel != null ? mPreLineModel.getLineType() : "null", mPreRatesModel != null ? mPreRatesModel.getRatioType() : "null");
                Log.i(TAG, "sendChangeLineOrRateLog url " + url);
                return url;
            }

            @Override
            public Map<String, String> getHeaders() {
                return YDAccountInfoManager.getInstance().getCookieHeader();
            }
        }, new VolleyManager.Listener<String>() {
            @Override
            public void onSuccess(String response) {
                Log.i(TAG, "sendChangeLineOrRateLog onSuccess");
            }

            @Override
            public void onError(VolleyError volleyError) {
                Log.i(TAG, "sendChangeLineOrRateLog onError" + volleyError.toString());
            }
        });

    }

    /**
     * Sends the shared first-load statistics, which are reset once the request completes.
     */
    public void sendFirstLoadLog() {
        sendClientLog(YDLiveManager.firstLoadStatistics);
    }


    /**
     * Pings the recorded URLs, then sends the given statistics along with the current line and
     * rate types, and resets the model whether the request succeeds or fails.
     */
    public void sendClientLog(final StatisticsModel model) {
        NetInfoUtil.pingUrlInfo(mUrlList, new OnNetPingResultListener() {
            @Override
            public void onResult(String res) {
                List<StatisticsModel> statisticsModels = new ArrayList<>();
                statisticsModels.add(model);

                // An unset line or rate is sent as an empty value.
                String lineType = mCurLineModel == null ? "" : String.valueOf(mCurLineModel.getLineType());
                String ratesType = mCurRatesModel == null ? "" : String.valueOf(mCurRatesModel.getRatioType());

                final StringBuilder url = new StringBuilder(String.format(LiveHttpConsts.SEND_LIVE_CLIENT_LOG, mCourseId, mLessonId, mLiveId, mGroupId, mIsLive ? "True" : "False", lineType, ratesType, statisticsModels.toString()));
                // Appends the network parameters gathered by NetInfoUtil.
                url.append(NetInfoUtil.getParamStr());

                Log.i(TAG, "live client url " + url.toString());
                VolleyManager.getInstance().doStringRequest(new BaseRequest() {
                    @Override
                    public String getURL() {
                        return url.toString();
                    }

                    @Override
                    public Map<String, String> getHeaders() {
                        return YDAccountInfoManager.getInstance().getCookieHeader();
                    }

                    // Tagged so that destory's cancelAll drops the request if it is still pending.
                    @Override
                    public String getTag() {
                        return TAG;
                    }
                }, new VolleyManager.Listener<String>() {
                    @Override
                    public void onSuccess(String response) {
                        model.reset();
                    }

                    @Override
                    public void onError(VolleyError volleyError) {
                        model.reset();
                    }
                });
            }
        });
    }

    /**
     * Reports one of two fixed engine labels, chosen by mIsSoda.
     */
    private String getEngine() {
        if (mIsSoda) {
            return "soda";
        } else {
            return "cdn";
        }
    }

    /**
     * Sent with every heartbeat after this call; destory puts it back to 1.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setHeartBeatListener(HeartBeatListener listener) {
        mHeartBeatListener = listener;
    }

    /**
     * onSend fires after the running check and URL building, just before each heartbeat request
     * goes out.
     */
    public interface HeartBeatListener {
        void onSend();
    }


    /**
     * Holds the manager weakly so a queued heartbeat does not keep it alive; if it has been
     * collected, the message is ignored.
     */
    private static class HeartBeatHandler extends Handler {
        WeakReference<YDHeartBeatManager> weakReference;

        public HeartBeatHandler(YDHeartBeatManager heartBeatManager) {
            weakReference = new WeakReference<>(heartBeatManager);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HEART_BEAT_MSG) {
                if (weakReference.get() != null) {
                    weakReference.get().sendHeartBeat();
                }
            }
        }
    }
}
