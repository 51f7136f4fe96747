package com.youdao.ydliveplayer.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import com.youdao.blitz.MediaDevice;
import com.youdao.blitz.StringVector;
import com.youdao.blitz.VideoRotation;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.custom.kefont.FontUtils;
import com.youdao.tools.NetWorkUtils;
import com.youdao.tools.Toaster;
import com.youdao.ydchatroom.manager.YDChatRoomManager;
import com.youdao.ydchatroom.mvp.plugin.LivePraiseContract;
import com.youdao.ydchatroom.mvp.plugin.LiveRecordContract;
import com.youdao.ydchatroom.mvp.plugin.RedPackageContract;
import com.youdao.ydliveaddtion.base.LiveBaseActivity;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.dialog.DetachableClickListener;
import com.youdao.ydliveplayer.event.SwitchGuideEvent;
import com.youdao.ydliveplayer.fragment.BaseYDLiveFragment;
import com.youdao.ydliveplayer.manager.YDHeartBeatManager;
import com.youdao.ydliveplayer.model.StatisticsModel;
import com.youdao.ydliveplayer.model.ValidateInfo;
import com.youdao.ydliveplayer.utils.PlayerUtils;
import com.youdao.ydliveplayer.utils.SodaHelper;
import com.youdao.ydliveplayer.view.CameraRenderView;
import com.youdao.ydplayerview.YDPlayerView;
import com.youdao.ydplayerview.interfaces.OnPlayingLagListener;
import com.youdao.ydplayerview.interfaces.SodaStreamListener;
import com.youdao.ydplayerview.widget.PlayerInterface;
import com.youdao.ydplayingnotification.PlayingNotification;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class YDLiveActivity extends LiveBaseActivity implements LiveRecordContract.View1, RedPackageContract.View, LivePraiseContract.View {

    protected ValidateInfo validateInfo;
    protected BaseYDLiveFragment ydLiveFragment;
    protected String mCourseId = null;
    protected String mLessonId = null;
    protected boolean isLive;
    protected String liveUrl;
    protected Context mContext;

    private AlertDialog loadFailDialog;
    private MediaDevice mediaDevice;
    private YDPlayerView playerView;
    private CameraRenderView renderView;

    private boolean mUseSoda = false;
    private long seektime = 0;
    private boolean lastPosWindowShown = false;
    private String currentFullLessonId;
    private long interval = 0;

    private boolean isDestroyed = false;
    private PlayingNotification playingNotification = null;
    protected boolean isFullScreen;
    private int renderHeight = -1;
    private LagTimeHandler lagTimeHandler = new LagTimeHandler(this);
    //判断设备是否是全面屏
    private boolean mHasDisplayCutout = false;
    private int mNavigationBarHeight;
    protected YDHeartBeatManager mHeartBeatSender;
    private List<String>mSodaServers = new ArrayList<>();
    private List<String>mSodaQuality = new ArrayList<>();
    final int MEDIA_INFO_VIDEO_INTERRUPT = -10000;

    public boolean hasDisplayCutout() {
        return mHasDisplayCutout;
    }

    public void showNetworkNoticeWindow() {
        if (ydLiveFragment != null) {
            ydLiveFragment.showNetworkNoticeWindow(true);
        }
    }

    private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            // Only -10000 splits on connectivity: with a network up it offers a reload dialog,
            // without one the network-change dialog. Every other code except 20003 and 20002 gets
            // the reload dialog.
            if (MEDIA_INFO_VIDEO_INTERRUPT == what) {
                if (NetWorkUtils.isNetworkAvailable(YDLiveActivity.this)) {
                    showLoadFailDialog();
                } else {
                    showNetChangeDialog();
                }
            }else {
                // Code 20003 shows no dialog here, but it still reaches uploadLiveClient below.
                if(20003!=what){
                    if (20002 == what) {
                        //直播过程中被踢
                        showKickDialog();
                    } else {
                        showLoadFailDialog();
                    }
                }
            }
            // Every error is passed on, but uploadLiveClient maps only a few codes to a category
            // and drops the rest. Returning true marks the error as handled by this listener.
            uploadLiveClient(what);
            return true;
        }
    };

    private void uploadLiveClient(int what) {
        // Errors are logged only for the non-Soda player, while the activity is not finishing, and
        // only when a heartbeat sender exists.
        if (mUseSoda || isFinishing() || mHeartBeatSender == null) {
            return;
        }
        String extra = "";
        // Pairs of codes share one category, e.g. both -1004 and -10000 give "networkError". Any
        // unlisted code leaves extra empty, and nothing is sent.
        switch (what) {
            case 1:
            case 100:
                extra = "streamError";
                break;
            case -1007:
            case 700:
                extra = "decodeError";
                break;
            case -1004:
            case -10000:
                extra = "networkError";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(extra)) {
            StatisticsModel statisticsModel = new StatisticsModel(extra);
            statisticsModel.start();
            mHeartBeatSender.sendClientLog(statisticsModel);
        }
    }

    private boolean hasStart = false;

    private PlayerInterface.onPlayerStateChangeListener playerStateChangeListener = new PlayerInterface.onPlayerStateChangeListener() {
        @Override
        public void onStart() {
            if(playingNotification !=null){
                playingNotification.setPlayingState(3);
            }
            if(mHeartBeatSender != null){
                mHeartBeatSender.onStart();
            }
            interval = System.currentTimeMillis();
            // hasStart is set to true only by the Soda stream-add callback and cleared in onStop.
            // It gates the lag-timer reset below.
            if (!hasStart) {
                // Message 2 is sent at once, and message 1 is cleared and re-armed for 30 seconds
                // later, but only once validateInfo's end time has passed. Before that time no
                // delayed message 1 is queued.
                lagTimeHandler.removeMessages(1);
                lagTimeHandler.sendEmptyMessage(2);
                if (System.currentTimeMillis() >= validateInfo.getEndTime())
                    lagTimeHandler.sendEmptyMessageDelayed(1, 30 * 1000);
            }
        }

        @Override
        public void onResume() {
            if(playingNotification !=null){
                playingNotification.setPlayingState(3);
            }
            if(mHeartBeatSender != null){
                mHeartBeatSender.onResume();
            }
            // The resume position is restored at most once per lastPosWindowShown cycle, and only
            // for recorded (non-live) playback.
            if (!lastPosWindowShown && !isLive) {
                try {
                    currentFullLessonId = mCourseId + "-" + mLessonId;
                    // Record type 1 stores its position under a separate key ending in "-tutor".
                    // For example, course "12" and lesson "34" give "12-34-tutor", not "12-34".
                    if (validateInfo.getRecordType() == 1) {
                        currentFullLessonId = currentFullLessonId + "-tutor";
                    }
                    long lasttime = PlayerUtils.getCurrentVideoPosition(mContext, currentFullLessonId);
                    // A stored position of 0 or less counts as nothing saved, and no resume prompt
                    // is shown.
                    if (lasttime > 0 && currentFullLessonId != null) {
                        playerView.setLastPlayedTime(lasttime);
                        lastPosWindowShown = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onPause() {
            if(playingNotification !=null){
                playingNotification.setPlayingState(2);
            }
            if(mHeartBeatSender != null){
                mHeartBeatSender.onPause();
            }
        }

        @Override
        public void onStop() {
            hasStart = false;
            if(playingNotification !=null){
                playingNotification.setPlayingState(0);
            }
            if(mHeartBeatSender != null){
                mHeartBeatSender.onStop();
            }
        }

        @Override
        public void onComplete() {
            if(playingNotification !=null){
                playingNotification.setPlayingState(0);
            }
            if(mHeartBeatSender != null){
                mHeartBeatSender.onComplete();
            }
            // When a type-1 video ends and validateInfo has lines, playback switches to type 0.
            // seektime and liveUrl are reset first so handleLiveInfo starts the new stream from
            // the beginning rather than the old URL.
            if (validateInfo.getRecordType() == 1) {
                if (validateInfo.getLines() != null && !validateInfo.getLines().isEmpty()) {
                    //辅导课播完后自动播放核心课
                    seektime = 0;
                    liveUrl = null;
                    validateInfo.setRecordType(0);
                    //发出mEvent
                    EventBus.getDefault().post(new SwitchGuideEvent(0));
                    handleLiveInfo(YDLiveActivity.this.validateInfo, true);
                    Toaster.showMsg(YDLiveActivity.this, "已自动连播核心课");
                    Map<String, String> map = getLogMap();
                    // getLogMap may return null. In that case the AutoPlay log is written without
                    // the userId entry.
                    if (map != null) {
                        map.put("userId", YDAccountInfoManager.getInstance().getUserId());
                    }
                    YDCommonLogManager.getInstance().logWithActionName(YDLiveActivity.this, "AutoPlay", map);
                } else {
                    Toaster.showMsg(YDLiveActivity.this, "视频已结束");
                }
            } else {
                if (!isLive) {
                    Toaster.showMsg(YDLiveActivity.this, "视频已结束");
                }
            }
            // A live stream on the non-Soda player that completes is played again at once, and the
            // notification shows paused until onStart sets it back to playing.
            if (isLive && !mUseSoda) {//轮播
                play();
                if(playingNotification !=null){
                    playingNotification.setPlayingState(2);
                }
            }
        }

        @Override
        public void onBufferStart() {
            if(mHeartBeatSender != null){
                mHeartBeatSender.onBufferStart();
            }
        }

        @Override
        public void onBufferEnd() {
            if(playingNotification !=null){
                playingNotification.setPlayingState(3);
            }
            if(mHeartBeatSender != null){
                mHeartBeatSender.onBufferEnd();
            }
        }
    };

    private SodaStreamListener sodaStreamListener = new SodaStreamListener() {
        @Override
        public void onStreamAdd(StringVector streams) {
            // A Soda stream arriving counts as a start, so it cancels the pending message 1 the
            // same way onStart does.
            lagTimeHandler.removeMessages(1);
            lagTimeHandler.sendEmptyMessage(2);
            hasStart = true;
            mSodaQuality.clear();
            // Quality list slot 0 is always the entry for "0", followed by one entry per reported
            // stream in order.
            mSodaQuality.add(SodaHelper.INSTANCE.videoQualityToStr("0"));
            for (int i = 0; i < streams.size() ; i++) {
                mSodaQuality.add(SodaHelper.INSTANCE.videoQualityToStr(streams.get(i)));
            }
        }

        @Override
        public void OnAlternateServerAvailable(StringVector servers) {
            // The list is replaced, not merged, each time the player reports alternate servers.
            mSodaServers.clear();
            for (int i = 0; i < servers.size() ; i++) {
                mSodaServers.add(servers.get(i));
            }
        }

        @Override
        public void onMediaChannelInitComplete() {

        }

        @Override
        public void onStreamRemove() {
            lagTimeHandler.removeMessages(1);
            // When the stream drops after the end time, message 1 fires in 30 seconds unless a new
            // stream or the end of the lag cancels it first.
            if (System.currentTimeMillis() >= validateInfo.getEndTime())
                lagTimeHandler.sendEmptyMessageDelayed(1, 30 * 1000);
        }
    };

    private OnPlayingLagListener mOnPlayingLagListener = new OnPlayingLagListener() {
        @Override
        public void onLagStart() {
            lagTimeHandler.removeMessages(1);
            lagTimeHandler.sendEmptyMessage(2);
            if (System.currentTimeMillis() >= validateInfo.getEndTime())
                lagTimeHandler.sendEmptyMessageDelayed(1, 30 * 1000);
            // mHeartBeatSender is not null-checked here, unlike in the state listener.
            mHeartBeatSender.onLagStart();
        }

        @Override
        public void onLagEnd(int lagDuration) {
            // Ending the lag only cancels the pending message 1. It does not send message 2 again.
            lagTimeHandler.removeMessages(1);
            mHeartBeatSender.onLagEnd(lagDuration);
        }
    };

    private View.OnClickListener mDownloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            checkDownloadOrStart(v);
        }
    };

    private void showLoadFailDialog() {

        // No dialog is built on an activity that is finishing or destroyed.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        String msg = "加载失败";
        // After the lesson's end time, load failures show no dialog and leave the notification
        // state unchanged.
        if(System.currentTimeMillis() >= validateInfo.getEndTime())
            return;
        // Only one load-fail dialog is shown at a time. A new one is built only if none exists or
        // the last was dismissed.
        if (loadFailDialog == null || !loadFailDialog.isShowing()) {
            // 视频播放失败
            DetachableClickListener listener = DetachableClickListener.wrap(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    play();
                }
            });
            if (isLive) {
                msg = "没有人在直播哦";
            }
            loadFailDialog = new AlertDialog.Builder(this).setMessage(msg).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.reload, listener).create();
            loadFailDialog.setCanceledOnTouchOutside(false);
            loadFailDialog.show();
            // Fonts can only be applied after show(), once the dialog's views exist. If a lookup
            // fails, only the styling is skipped.
            try {
                TextView titleTv = (TextView) loadFailDialog.getWindow().findViewById(R.id.alertTitle);
                if (null != titleTv) {
                    titleTv.setTypeface(FontUtils.getBoldFont(this));
                }
                TextView messageTv = (TextView) loadFailDialog.findViewById(android.R.id.message);
                if (null != messageTv) {
                    messageTv.setTypeface(FontUtils.getNormalFont(this));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The wrapped listener is detached when the dialog window detaches, so the dialog does
            // not keep the activity referenced.
            listener.clearOnDetach(loadFailDialog);
        }


        // The notification goes to paused whenever the method gets past the end-time check, even
        // if an existing dialog is already showing.
        if(playingNotification != null){
            playingNotification.setPlayingState(2);
        }
    }


    private int mOrientation = -1;
    private boolean isKicked = false;
    private ContentObserver mNavigationBarObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            int vision = Settings.Global.getInt(YDLiveActivity.this.getContentResolver(),
                    "navigationbar_is_min", 0);
            // vision: 0表示导航栏显示，1表示导航栏隐藏
            if (vision == 1) {
                renderHeight += mNavigationBarHeight;
            } else {
                renderHeight -= mNavigationBarHeight;
            }
            renderView.onConnected(renderHeight);
        }
    };

    YDPlayerView.VideoSodaAction VSAction = new YDPlayerView.VideoSodaAction() {
        @Override
        public void ringOff() {
            ydLiveFragment.applyMic();
        }

        @Override
        public void changeLandScape() {
            renderView.setVisibility(View.VISIBLE);
            renderView.startPreview();
            renderView.resetCamera();
            writeLog("ChangeFullScr");
        }

        @Override
        public void switchCamera() {
            renderView.onSwitchCam();
        }
    };

    CameraRenderView.RenderAction renderAction = new CameraRenderView.RenderAction() {
        @Override
        public void onRingOff() {
            ydLiveFragment.applyMic();
        }

        @Override
        public void onChangeLandScape() {
            //横竖屏切换

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            playerView.publishVideoOrientation();
            renderView.setVisibility(View.GONE);
            renderView.stopPreview();
            mediaDevice.SetCameraRotation(VideoRotation.kVideoRotation_0);
            // With no PK id only the plain action is logged. During a PK, the full-screen flag is
            // added to a log map that is assumed to be non-null here.
            if (TextUtils.isEmpty(YDChatRoomManager.getInstance().getPkId())) {
                writeLog("ChangeFullScr");
            } else {
                Map<String, String> map = getLogMap();
                map.put("isFullScr", String.valueOf(isFullScreen));
                YDCommonLogManager.getInstance().logWithActionName(mContext, "PkChangeFullScr", map);
            }
        }

        @Override
        public void onSwitchCamera() {
            // In full screen, the camera rotation is reset to 0 after each switch.
            if (isFullScreen)
                mediaDevice.SetCameraRotation(VideoRotation.kVideoRotation_0);
            if (TextUtils.isEmpty(YDChatRoomManager.getInstance().getPkId())) {
                writeLog("ChangeCamera");
            } else {
                Map<String, String> map = getLogMap();
                map.put("isFullScr", String.valueOf(isFullScreen));
                YDCommonLogManager.getInstance().logWithActionName(mContext, "PkChangeCamera", map);
            }
        }
    };

}
