/*
 * Connects the web page's voice requests to the shared audio player and recorder, and reports what
 * happens back to the page through YDKManager callbacks. startRecord stops playback and reports
 * that it ended before it starts the recorder, whose finish listener passes the local id to the
 * page. playVoice seeks, switches tracks or starts fresh playback, depending on the start time and
 * on what the player is already playing. Image picking does nothing here. Every method gets the
 * player and recorder through getInstance on the stored activity.
 */
package com.youdao.ydtiku.ydk;

import android.app.Activity;
import android.util.Log;

import com.youdao.jssdk.YDKManager;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.ydaudioplayer.AudioPlayer;
import com.youdao.ydtiku.manager.AudioRecordManager;
import com.youdao.ydtiku.ydk.base.CourseBaseHandlerCallback;

import java.io.IOException;

public class CorrectVoiceHandlerCallback extends CourseBaseHandlerCallback {

    private static final String TAG = "CswHandlerCallback";
    private YDKManager mYDKManager;
    private Activity mActivity;

    public CorrectVoiceHandlerCallback(Activity activity, YDKManager manager) {
        super(activity, manager);
        mYDKManager = manager;
        mActivity = activity;
    }

    @Override
    public boolean startRecord() {
        try {
            AudioPlayer.getInstance(mActivity).stop();
            // Playback end is reported for the URL the player held before recording, so the page
            // does not go on showing it as playing. Any exception from stopping, reporting or
            // starting the recorder makes the method return false.
            mYDKManager.onVoicePlayEnd(AudioPlayer.getInstance(mActivity).getUrlPlaying());
            AudioRecordManager.getInstance(mActivity).start(new AudioRecordManager.RecorderListener() {

                @Override
                public void onRecordFinish(String localId) {
                    // Runs later, after startRecord has already returned true, and hands the
                    // recording's local id to the page.
                    mYDKManager.onVoiceRecordEnd(localId);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "Start record error " + e);
            return false;
        }

        return true;
    }


    @Override
    public boolean stopRecord() {
        // Returns true without checking whether a recording was running.
        AudioRecordManager.getInstance(mActivity).stop();
        return true;
    }

    /**
     * The empty body means image picking requests from the page have no effect in this callback.
     */
    @Override
    public void chooseImage(final Message message) {
    }

    @Override
    public boolean playVoice(Message msg, String url, float startTime) {
        Log.i(TAG, "playVoice url is " + url);
        try {
            AudioPlayer audioPlayer = AudioPlayer.getInstance(mActivity);
            // Same URL already playing with a start time above one second only seeks; for example
            // 12.7 seconds is multiplied before the cast, giving 12700 ms.
            if(url.equals(audioPlayer.getUrlPlaying()) && (startTime > 1) && audioPlayer.isPlaying()){
                audioPlayer.seekTo((long)(startTime * 1000));
            }else if(!url.equals(audioPlayer.getUrlPlaying())){
                if(audioPlayer.isPlaying()) {
                    mYDKManager.onVoicePlayEnd(AudioPlayer.getInstance(mActivity).getUrlPlaying());
                    audioPlayer.pause();
                    audioPlayer.stop();
                }
            }
            // Fresh playback happens only for a start time below 1. For example, the same URL, not
            // playing, with startTime 5 matches no branch and returns true without playing;
            // startTime exactly 1 neither seeks (needs above 1) nor plays.
            if(startTime < 1) {
                boolean isBackgroundSupported = false;
                try{
                    // A missing options object or field throws, the exception is swallowed and
                    // background playback stays false.
                    isBackgroundSupported = msg.data.getAsJsonObject("options").get("isBackgroundSupported").getAsBoolean();
                }catch (Exception e){
                  //do nothing
                }

                audioPlayer = AudioPlayer.getInstance(mActivity, isBackgroundSupported);
                audioPlayer.setMediaProgressListener(new AudioPlayer.OnMediaProgressListener() {
                    @Override
                    public void onProgress(String url, long current, long total) {
                        // Progress arrives in milliseconds and is sent in seconds, so 4500 ms
                        // becomes 4.5.
                        mYDKManager.onVoicePlayProgress(url, current / 1000.0f, total / 1000.0f, AudioPlayer.getInstance(mActivity).getSpeed());
                    }
                });
                audioPlayer.playAudioUrl(url, new AudioPlayer.OnMediaStopListener() {
                    @Override
                    public void onMediaStop(String url, int reason) {
                        // Stop reason 1 is reported as a pause; any other reason is reported as
                        // the end of playback.
                        if (reason == 1) {
                            mYDKManager.onVoicePause(url);
                        } else {
                            mYDKManager.onVoicePlayEnd(url);
                        }
                    }
                });
                try {
                    // Both title and subtitle must be present; if either is missing, no title is
                    // set.
                    audioPlayer.setTitle(msg.data.getAsJsonObject("options").get("title").getAsString(), msg.data.getAsJsonObject("options").get("subtitle").getAsString());
                } catch (Exception e) {
                    //do nothing
                }
            }
        }catch (IOException e){
            // Only IOException returns false; other exceptions, such as a null url failing at
            // url.equals, propagate to the caller.
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public boolean pauseVoice(Message msg, String url) {
        Log.i(TAG, "pauseVoice ");
        // The message and url are ignored; the call acts on whatever the player currently holds.
        AudioPlayer.getInstance(mActivity).pause();
        return true;
    }

    @Override
    public boolean stopVoice(Message msg, String url) {
        Log.i(TAG, "stopVoice");
        AudioPlayer.getInstance(mActivity).stop();
        return true;
    }


}
