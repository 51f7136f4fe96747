/*
 * Drives casting of a course video to a TV receiver. It holds one Activity and the shared
 * LelinkHelper, turns the helper's status callbacks into fragment updates, state codes and
 * BoxListener calls, and gives the player view play, pause and seek controls. attach() must run
 * first, because getCurrentState, setCurrentState and disConnect use mLelinkHelper without a null
 * check. The flow: showTVPopupWindow shows the projection fragment, searchDevices fills its device
 * list, a click connects and mutes local music, callbacks advance the state, and leave() or
 * detach() stops, restores volume and disconnects. The state is stored in the helper, and
 * BoxListener hears every change.
 */
package com.youdao.course.cast;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.youdao.commoninfo.Env;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.course.cast.fragment.TvProjectionFragment;
import com.youdao.support.permission.PermissionHelper;
import com.youdao.support.permission.PermissionRequestListener;
import com.youdao.tools.PreferenceUtil;
import com.youdao.ydplayerview.YDPlayerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LelinkPresenter {
    public static final String TAG = "LelinkPresenter";

    private Activity mContext;
    private LelinkServiceInfo mCurrentInfo;
    private AudioManager audioManager;
    /**
     * -1 means no volume is saved; applyLebo stores the pre-mute volume here and leave() restores
     * it and resets the value to -1.
     */
    private int startVolume = -1;
    private String courseId;
    private String mScreencode = null;
    private boolean searched = false;
    private boolean isNewLive = false;
    private LelinkHelper mLelinkHelper;
    private TvProjectionFragment fragment = null;
    /**
     * Makes leave() run once per session; connect() and play() clear it, and while it is set a
     * stop report (case 23) also disconnects and releases the helper.
     */
    private boolean isLeaving = false;
    /**
     * Both come from the duration-update callback (case 25); seekTo needs duration above 0, and
     * leave() reports position scaled by 1000.
     */
    private long duration, position;
    private BoxListener boxListener;
    /**
     * Last raw callback code, read only by isMirroring; separate from the state kept in the
     * helper.
     */
    private int currentStatus = 0;
    private boolean isGuideFragmentShowing = false;
    /**
     * Last URL sent by play(), replayed by tryPlayAgain.
     */
    private String mLastUrl;

    private final String PREFERENCE_MIRROR_PERMISSION_REQUESTED = "preference_mirror_persmission_requested";
    public static final String PREFERENCE_HAS_CLICKED_LEBO_BEFORE = "preference_has_clicked_lebo_before";


    /*
     *************************************
     *              Init
     *************************************
     */
    public LelinkPresenter(String courseId){
        this.courseId = courseId;
    }

    public void attach(Activity context){
        mContext = context;
        // Registers this presenter's callback on the shared helper; detach() unregisters it.
        mLelinkHelper = LelinkHelper.getInstance(context.getApplicationContext());
        mLelinkHelper.setUIUpdateListener(mUIUpdateListener);
    }

    public void detach(){
        // The listener is removed before disconnecting, so disconnect callbacks that arrive later
        // no longer reach this presenter or its fragment.
        dismissFragment();
        mLelinkHelper.setUIUpdateListener(null);
        mUIUpdateListener = null;
        setCurrentState(9);
        disConnect();
    }

    private void leave(){
        // Order matters: the state is set before stop(), the saved volume is restored only if
        // applyLebo saved one, then the listener gets position * 1000, e.g. 150 becomes 150000.
        if (!isLeaving){
            isLeaving = true;
            setCurrentState(9);
            stop();
            if (startVolume != -1){
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, startVolume, AudioManager.FLAG_PLAY_SOUND);
                startVolume = -1;
            }

            if (boxListener != null){
                boxListener.onTvOut(position * 1000);
            }
        }
    }

    /*
     *************************************
     *              Network
     *************************************
     */
    public void notifyFragmentConnected(int status){
        // The fragment is updated only when the device the user picked (mCurrentInfo) is among the
        // connected devices, matched on both IP and name; the event is posted either way.
        if (fragment != null){
            List<LelinkServiceInfo> connectInfos = LelinkHelper.getInstance(mContext).getConnectInfos();
            for (LelinkServiceInfo info : connectInfos){
                if (info != null && mCurrentInfo != null && mCurrentInfo.getIp() != null && mCurrentInfo.getIp().equals(info.getIp())
                        && mCurrentInfo.getName() != null && mCurrentInfo.getName().equals(info.getName())){
                    fragment.updateDeviceInfo(status);
                    break;
                }
            }
        }
        EventBus.getDefault().post(new LeboConnectionEvent(true));
    }

    public void notifyFragmentDisconnected(){
        // Any disconnect resets the fragment's device status to 0 and posts a not-connected event.
        if (fragment != null){
            fragment.updateDeviceInfo(0);
        }
        EventBus.getDefault().post(new LeboConnectionEvent(false));
    }

    public void dismissFragment(){
        if (fragment != null){
            fragment.dismissFragment();
        }
    }

    public void browse(){
        if (null != mLelinkHelper){
            mLelinkHelper.browse(0);
        }
    }

    private void connect(LelinkServiceInfo info){
        // Clearing the flag lets a later leave() run again for this new connection.
        isLeaving = false;
        if (null == mLelinkHelper){
            return;
        }
        Log.i(TAG, "start connect:" + info.getName());
        mLelinkHelper.connect(info);
    }

    private void disConnect(){
        // Disconnects every device the helper reports as connected, not just mCurrentInfo.
        List<LelinkServiceInfo> connectInfos = mLelinkHelper.getConnectInfos();
        if (mLelinkHelper != null && connectInfos != null) {
            for (LelinkServiceInfo info : connectInfos) {
                mLelinkHelper.disConnect(info);
            }
        }
    }

    public void play(String url, int mediaType, boolean isLocal, int position){
        // Nothing is sent without a helper or a connected device, and in that case isLeaving and
        // mLastUrl stay unchanged.
        if (mLelinkHelper == null) {
            return;
        }
        List<LelinkServiceInfo> connectInfos = mLelinkHelper.getConnectInfos();
        if (connectInfos == null || connectInfos.isEmpty()){
            return;
        }

        if (isLocal){
            mLelinkHelper.playLocalMedia(url, mediaType, mScreencode);
        } else {
            mLelinkHelper.playNetMediaWithHeader(url, mediaType, position);
        }
        isLeaving = false;
        mLastUrl = url;
    }


    private void tryPlayAgain(int position){
        // Always replays through the network path with media type 102 from the given position,
        // after setting state 6.
        setCurrentState(6);
        play(mLastUrl, 102, false, position);
    }


    public void pause(){
        // The state is set before the connection check, so BoxListener hears it even when nothing
        // is connected; resume() does the same.
        setCurrentState(11);
        if (mLelinkHelper == null || mLelinkHelper.getConnectInfos() == null || mLelinkHelper.getConnectInfos().isEmpty()){
            return;
        }
        mLelinkHelper.pause();
    }

    public void seekTo(int position){
        // position is in thousandths of the duration: 250 with duration 600 seeks to 150. Nothing
        // happens before the first duration callback.
        if (mLelinkHelper == null || duration <= 0 || mLelinkHelper.getConnectInfos() == null || mLelinkHelper.getConnectInfos().isEmpty()){
            return;
        }
        mLelinkHelper.seekTo((int) (position / 1000f * duration));
    }

    public void resume(){
        setCurrentState(7);
        if (mLelinkHelper == null || mLelinkHelper.getConnectInfos() == null || mLelinkHelper.getConnectInfos().isEmpty()){
            return;
        }
        mLelinkHelper.resume();
    }

    public void stop() {
        if(null != mLelinkHelper) {
            List<LelinkServiceInfo> connectInfos = mLelinkHelper.getConnectInfos();
            if(connectInfos != null && !connectInfos.isEmpty()) {
                mLelinkHelper.stop();
            }
        }
    }

    private IUIUpdateListener mUIUpdateListener = new IUIUpdateListener() {

        final String TAG = "IUIUpdateListener";

        // Every report is stored in currentStatus before the switch, so isMirroring sees codes
        // that no case handles.
        @Override
        public void onUpdate(int what, MessageDetail detail) {
            LelinkPresenter.this.currentStatus = what;
            Log.i(TAG, "current status: " + what);
            switch (what) {
                case 1:
                    if (!searched) {
                        searched = true;
                    }
                    // A refreshed device list goes straight to the fragment; setListData ignores
                    // it unless the fragment is visible.
                    setListData(mLelinkHelper.getInfos());
                    break;
                case 2:
                    Log.i(TAG, "Auth错误");
                    break;
                // A search timeout and code 3 both tell the fragment that no device was found.
                case 33:
                    Log.i(TAG, "搜索超时");
                    if (fragment != null){
                        fragment.deviceNotFound();
                    }
                    break;
                case 3:
                    if (fragment != null){
                        fragment.deviceNotFound();
                    }
                    break;
                case 10:
                    // tv response connect success
                    // delay 1 second before notifying the listener and dismissing the fragment
                    if (boxListener != null){
                        // The no-argument Handler posts to the looper of the thread delivering
                        // this callback; the fragment status is updated at once below, and
                        // dismissing waits for the delay.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                boxListener.onConnected();
                                if (fragment != null){
                                    fragment.dismissFragment();
                                }
                            }
                        }, 1000);
                    }

                    notifyFragmentConnected(7);
                    writeLog("tvSuccess", null);
                    break;
                case 27:
                    Log.i(TAG, "开始加载");
                    // Code 27 puts the fragment's device status at 6, the value shown right after
                    // a device is clicked.
                    notifyFragmentConnected(6);
                    break;
                case 20:
                    // tv start resume
                    notifyFragmentConnected(7);
                    Log.i(TAG, "callback play");
                    setCurrentState(7);
                    if (boxListener != null){
                        boxListener.onPauseStart(false);
                    }
                    break;
                case 21:
                    //  tv response pause
                    Log.i(TAG, "暂停播放");
                    setCurrentState(11);
                    if (boxListener != null){
                        boxListener.onPauseStart(true);
                    }
                    break;
                case 22:
                    // tv response video finished
                    Log.i(TAG, "播放完成");
                    if (boxListener != null){
                        boxListener.onComplete();
                    }
                    setCurrentState(12);
                    break;
                case 26:
                    // tv response error info
                    Log.i(TAG, "callback error:" + detail.text);
                    setCurrentState(13);
                    writeLog("tvFailure", detail.text);
                    break;
                case 11:
                    // tv response disconnect
                    Log.i(TAG, "disConnect success:" + detail.text);
                    setCurrentState(8);
                    notifyFragmentDisconnected();
                    break;
                case 23:
                    // tv send stop info
                    Log.i(TAG, "电视退出");

                    // A state of 10 is kept; state 6 (set by applyLebo or a retry) becomes 10 and
                    // is logged as a failure; any other state becomes 8.
                    if (getCurrentState() != 10) {
                        if (getCurrentState() == 6) {
                            setCurrentState(10);
                            writeLog("tvFailure", detail.text);
                        } else {
                            setCurrentState(8);
                        }
                    }
                    // Only after the user left: disconnect all devices, reset the fragment, then
                    // release the helper.
                    if (isLeaving) {
                        LelinkPresenter.this.disConnect();
                        notifyFragmentDisconnected();
                        mLelinkHelper.release();
                    }
                    break;
                case 24:
                    // tv response seek completed
                    Log.i(TAG, "ToastUtil seek完成:" + detail.text);
                    break;
                case 12:
                    // tv response connect failed
                    Log.i(TAG, "connect failure:" + detail.text);
                    setCurrentState(10);
                    writeLog("tvFailure", detail.text);
                    notifyFragmentDisconnected();
                    break;
                case 25:
                    // update duration
                    long[] obj = (long[]) detail.obj;
                    duration = obj[0];
                    position = obj[1];
                    Log.i(TAG, "总长度：" + duration + " 当前进度:" + position);
                    if (boxListener != null && duration > 0) {
                        // Sent in thousandths, the scale seekTo takes: position 150 of 600 gives
                        // 250.
                        boxListener.onPosChanged((int) (position / (float) duration * 1000));
                    }
                    break;
                case 30:
                    // tv response screen shot info
                    Log.i(TAG, "Screen shot");
                    break;
                case 28:
                    // tv need input screen code
                    Log.i(TAG, "input screenCode");
                    break;
                case 29:
                    // tv response unSupport relevance data info
                    Log.i(TAG, "unSupport relevance data");
                    break;
            }
        }
    };

    public boolean interceptOnBack(FragmentManager fragmentManager){
        // Consumes the back press only while the projection fragment is visible; dropping the
        // reference makes later callbacks skip it.
        if (fragment != null && fragment.isVisible()){
            fragment.dismissFragment();
            fragment = null;
            return true;
        }
        return false;
    }

    /*
     *************************************
     *              View
     *************************************
     */
    public void showTVPopupWindow(final FragmentManager fragmentManager, final TvProjectionFragment.DetachListener detachListener) {
        //埋点上传
        writeLog("tvClick", null);
        // On API 29 and above the fragment appears after the location permission request whether
        // it is granted or denied; the preference only records that the request path was reached.
        if (Build.VERSION.SDK_INT >= 29) {
            PreferenceUtil.putBoolean(PREFERENCE_MIRROR_PERMISSION_REQUESTED, true);
            if (PermissionHelper.hasLocationPermissions(mContext)) {
                showMirrorFragment(fragmentManager, detachListener);
            } else {
                PermissionHelper.requestLocationPermission(mContext, new PermissionRequestListener() {
                    @Override
                    public void onGranted(Activity activity, int requestCode) {
                        showMirrorFragment(fragmentManager, detachListener);
                    }

                    @Override
                    public void onDenied(Activity activity, int requestCode) {
                        showMirrorFragment(fragmentManager, detachListener);
                    }

                    @Override
                    public void onAsked(Activity activity, int requestCode) {
                    }
                });
            }
        } else {
            showMirrorFragment(fragmentManager, detachListener);
        }
    }

    private void showMirrorFragment(FragmentManager fragmentManager, TvProjectionFragment.DetachListener detachListener) {
        // A new fragment replaces the reference each time and goes over android.R.id.content;
        // commitAllowingStateLoss does not throw if the Activity state is already saved.
        fragment = TvProjectionFragment.Companion.newInstance(this);
        fragment.setDetachListener(detachListener);
        fragmentManager.beginTransaction().setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out)
                .add(android.R.id.content, fragment).commitAllowingStateLoss();
        isGuideFragmentShowing = true;
    }

    public void searchDevices() {
        // A cached non-empty device list is shown at once; otherwise browse() starts a search
        // whose results come back through callback code 1.
        if (mLelinkHelper != null && mLelinkHelper.getInfos() != null && !mLelinkHelper.getInfos().isEmpty()) {
            setListData(mLelinkHelper.getInfos());
        } else {
            browse();
        }
    }

    private void setListData(List<LelinkServiceInfo> data) {
        // The click listener is set again with each list update.
        if (fragment != null && fragment.isVisible() && data != null && !data.isEmpty()){
            fragment.setDeviceData(data);
            fragment.setItemClickListener(new com.youdao.course.cast.adapter.DeviceAdapter.onItemClickListener() {
                @Override
                public void onClick(LelinkServiceInfo info) {
                    try {
                        // mCurrentInfo is set before connecting so notifyFragmentConnected can
                        // match the device, and applyLebo uses its name.
                        mCurrentInfo = info;
                        connect(info);
                        applyLebo();
                        fragment.updateDeviceInfo(6);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /*
    ======================
        device control view callback action
    ======================
     */

    public YDPlayerView.LeboBtnAction leboBtnAction = new YDPlayerView.LeboBtnAction() {
        @Override
        public void onOutClick(View view) {
            leave();
            writeLog("tvQuit", null);
        }

        @Override
        public void onTryAgainClick(View view, int position) {
            // State 10 is what a connect failure or a stop during state 6 leaves, so the device is
            // connected again; otherwise the last URL is replayed from the given position.
            if (getCurrentState() == 10) {
                setCurrentState(6);
                connect(mCurrentInfo);
            } else {
                tryPlayAgain(position);
            }
        }

        @Override
        public void onTimeOut() {
            leave();
        }
    };

    public YDPlayerView.OtherClickAction otherClickAction = new YDPlayerView.OtherClickAction() {
        @Override
        public void onClick(boolean isPlaying) {
            if (isPlaying) {
                pause();
            } else {
                resume();
            }
        }
    };

    private void applyLebo() {
        // The AudioManager is fetched once from the Activity and kept for leave() to restore the
        // volume.
        if (audioManager == null){
            audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        }
        // The current volume is captured only when none is saved yet, so a second click while
        // already muted keeps the earlier volume.
        if (startVolume == -1) {
            startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        // mute local music stream while casting
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
        setCurrentState(6);

        if (boxListener != null){
            // Needs mCurrentInfo to be set, as the device click does before calling this.
            boxListener.onApplying(mCurrentInfo.getName());
        }
    }

    public boolean isMirroring(){
        // Checks the last raw callback code, not the state stored in the helper, so codes set
        // through setCurrentState alone do not count.
        return currentStatus == 20
                || currentStatus == 21
                || currentStatus == 24
                || currentStatus == 27
                || currentStatus == 10
                || currentStatus == 7
                || currentStatus == 25;
    }

    public void setBoxListener(BoxListener listener) {
        this.boxListener = listener;
    }

    public int getCurrentState() {
        return mLelinkHelper.getCurrentState();
    }

    public void setCurrentState(int currentState) {
        // The helper holds the state, so getCurrentState reads back what was last set here or by
        // any other helper user.
        mLelinkHelper.setCurrentState(currentState);
        if (boxListener != null) {
            boxListener.onStateChanged(currentState);
        }
    }

    public String getLastUrl() {
        return mLastUrl;
    }

    public void writeLog(String action, String errorMessage){
        Map<String, String> params = new HashMap<>();
        // Reports "false" when no Activity is attached; otherwise whether the requested
        // orientation is portrait.
        params.put("portrait ", mContext == null ? "false" : String.valueOf(mContext.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
        params.put("system", "Android");
        params.put("deviceModel", Env.agent().model());
        params.put("systemVersion", Env.agent().mid());
        // Course id and failure message are added only when non-empty; isNewLive is always sent.
        if (!TextUtils.isEmpty(courseId)){
            params.put("courseId", courseId);
        }
        if (!TextUtils.isEmpty(errorMessage)){
            params.put("failureMsg", errorMessage);
        }
        if (isNewLive) {
            params.put("isNewLive", "True");
        } else {
            params.put("isNewLive", "False");
        }
        YDCommonLogManager.getInstance().logWithActionName(mContext, action, params);
    }

    public boolean isGuideFragmentShowing() {
        return isGuideFragmentShowing;
    }

    public void setGuideFragmentShowing(boolean guideFragmentShowing) {
        isGuideFragmentShowing = guideFragmentShowing;
    }

    public void setNewLive(boolean newLive) {
        isNewLive = newLive;
    }

    /**
     * Player-side callbacks: onPosChanged gets thousandths of the duration, onTvOut the last
     * position times 1000, and onStateChanged every code passed to setCurrentState.
     */
    public interface BoxListener{
        void onConnected();
        void onApplying(String name);
        void onStateChanged(int currentState);
        void onPauseStart(boolean isPause);
        void onPosChanged(int pos);
        void onComplete();
        void onTvOut(long pos);
    }
}
