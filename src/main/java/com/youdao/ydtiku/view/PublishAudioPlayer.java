/*
 * Shows a tappable audio chip that plays either a local file or an online URL, animating its icon
 * and counting seconds while playback runs. A click anywhere on the view toggles it: when idle it
 * zeroes the counter and starts playback, and when playing it asks the player to stop. Player
 * callbacks only change mIsPlaying and post messages to mHandler, which makes every view change:
 * it starts or stops the icon animation, ticks the counter once a second, or restores the total
 * length. Playback reads the target stored by setAudio, and the idle text shows the length stored
 * by setAudioLength.
 */
package com.youdao.ydtiku.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youdao.ydaudioplayer.AudioPlayer;
import com.youdao.ydpublish.R;
import com.youdao.ydpublish.view.IAudioPlayerActionListener;

import java.io.File;

public class PublishAudioPlayer extends RelativeLayout {


    /**
     * Obtained once in init; every playback and every listener registration goes through this
     * instance.
     */
    private AudioPlayer mAudioPlayer;

    private TextView mTimer;
    private ImageView mAudio;
    private AnimationDrawable mAudioAnim;
    
    /**
     * Set true only by the play callback and false by the stop and error callbacks; it picks stop
     * or start on click and keeps the tick chain alive.
     */
    private boolean mIsPlaying = false;
    /**
     * Seconds shown during playback; zeroed before each start and never raised past mAudioLength
     * by increateTime.
     */
    private long mSeconds = 0;
    /**
     * Total length in seconds, shown whenever playback is not running.
     */
    private long mAudioLength = 0;

    private String mAudioTarget;
    /**
     * When true, mAudioTarget goes to the player unchanged; otherwise it is a file path turned
     * into a file URI.
     */
    private boolean mIsOnlineTarget;

    private IAudioPlayerActionListener mActionListener;

    /**
     * Message codes for mHandler; callbacks post these instead of touching views themselves.
     */
    private final static int MSG_UPDATE_TIME = 1;
    private final static int MSG_STOP_ANIM = 2;
    private final static int MSG_START_ANIM = 3;
    private final static int MSG_RESET_TIME = 4;

    public PublishAudioPlayer(Context context) {
        super(context);
        init();
    }

    public PublishAudioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PublishAudioPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        setBackgroundResource(R.drawable.ic_publish_player_bg);

        LayoutInflater.from(this.getContext())
                .inflate(R.layout.view_publish_audio_player, this, true);
        mAudio = (ImageView) findViewById(R.id.audio);
        mTimer = (TextView) findViewById(R.id.timer);

        // The layout's image must be an AnimationDrawable or this cast fails; stopping it leaves
        // the icon still until playback begins.
        mAudioAnim = (AnimationDrawable) mAudio.getDrawable();
        mAudioAnim.stop();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playOrStop();
            }
        });
        mAudioPlayer = AudioPlayer.getInstance(null);
    }

    private synchronized void playOrStop() {

        // Guards the case where no player instance was obtained in init.
        if (mAudioPlayer == null) {
            return;
        }
        if (mIsPlaying) {
            mAudioPlayer.stop();
        } else {
            // The counter restarts at zero so the first tick after onPlay shows 1".
            mSeconds = 0;
            startPlaying();
        }
    }

    public synchronized void stop() {
        mAudioPlayer.stop();
    }

    /**
     * Returns null for a null path or a file that no longer exists, for example a recording that
     * was deleted.
     */
    private Uri getUri(String path) {

        if (path == null) {
            return null;
        }
        File file = new File(path);
        return file.exists() ? Uri.fromFile(file) : null;
    }

    private void startPlaying() {

        // Re-installs the stop, play and error listeners before each start so that callbacks from
        // the player reach this view.
        setAudio(mAudioTarget, mIsOnlineTarget);
        try {

            // If the file does not exist, getUri returns null and toString throws; the catch below
            // reports it and nothing plays, leaving the view idle.
            mAudioPlayer.playAudioUrl(mIsOnlineTarget ? mAudioTarget : getUri(mAudioTarget).toString(),
                    new AudioPlayer.OnMediaStopListener() {
                        @Override
                        public void onMediaStop(String url, int position) {

                            // Performs the same reset as the stop listener installed in setAudio:
                            // clear the flag, stop the animation and show the total length again.
                            mIsPlaying = false;
                            mHandler.sendEmptyMessage(MSG_STOP_ANIM);
                            mHandler.sendEmptyMessage(MSG_RESET_TIME);

                            if (mActionListener != null) {
                                mActionListener.onAudioStop();
                            }
                        }
                    });
        } catch (Exception e) {
            // 播放失败时记录异常并通知监听者，避免崩溃
            Log.e("PublishAudioPlayer", "error occured while starting audio", e);
            if (mActionListener != null) {
                mActionListener.onAudioStop();
            }
        }
    }

    /**
     * Stores the target for the next click and installs listeners, but starts nothing; an
     * exception while registering is printed and ignored, and the target stays stored.
     */
    public void setAudio(String target, boolean isOnline) {

        mAudioTarget = target;
        mIsOnlineTarget = isOnline;

        try {

            mAudioPlayer.setMediaStopListener(new AudioPlayer.OnMediaStopListener() {
                @Override
                public void onMediaStop(String url, int position) {

                    mIsPlaying = false;
                    mHandler.sendEmptyMessage(MSG_STOP_ANIM);
                    mHandler.sendEmptyMessage(MSG_RESET_TIME);

                    if (mActionListener != null) {
                        mActionListener.onAudioStop();
                    }

                }
            });
            mAudioPlayer.setMediaPlayListener(new AudioPlayer.OnMediaPlayListener() {
                @Override
                public void onPlay(String url, long duration) {

                    mIsPlaying = true;
                    mHandler.sendEmptyMessage(MSG_START_ANIM);
                    // Removing pending ticks before sending one keeps a single once-a-second
                    // chain, even if onPlay fires again while a tick is queued.
                    mHandler.removeMessages(MSG_UPDATE_TIME);
                    mHandler.sendEmptyMessage(MSG_UPDATE_TIME);

                    if (mActionListener != null) {
                        mActionListener.onAudioPlay();
                    }
                }
            });
            mAudioPlayer.setOnErrorListener(new AudioPlayer.OnErrorListener() {
                @Override
                public boolean onError(String url, Exception e) {
                    // An error resets the view exactly like a stop and also reports a stop to the
                    // listener.
                    mIsPlaying = false;
                    mHandler.sendEmptyMessage(MSG_STOP_ANIM);
                    mHandler.sendEmptyMessage(MSG_RESET_TIME);

                    if (mActionListener != null) {
                        mActionListener.onAudioStop();
                    }

                    Log.e("PublishAudioPlayer", "error occured while playing audio", e);
                    return false;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created as a field initializer, so it uses the looper of the thread that constructs the
     * view; all view updates run there.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_UPDATE_TIME:
                    // The chain ends on its own once mIsPlaying is false. With mAudioLength 3, the
                    // tick sent from onPlay shows 1", the next one a second later shows 2", then
                    // 3", and after that increateTime leaves the text at 3" until stop.
                    if (mIsPlaying) {
                        increateTime();
                        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, 1000);
                    }
                    break;
                case MSG_STOP_ANIM:
                    mAudioAnim.stop();
                    break;
                case MSG_START_ANIM:
                    mAudioAnim.start();
                    break;
                case MSG_RESET_TIME:
                    // Passes the stored length back in so the idle text shows the total again.
                    setAudioLength(mAudioLength);
                    break;
            }
        }
    };

    private void increateTime() {

        if (mSeconds < mAudioLength) {
            mSeconds++;
            updateTime(mSeconds);
        }
    }

    private void updateTime(long seconds) {
        // Shows the number followed by a double quote; for example, 12 becomes 12".
        mTimer.setText(seconds + "\"");
    }

    public void setAudioLength(long seconds) {
        mAudioLength = seconds;
        // While playing, only the stored length changes; the running counter is left alone until
        // the reset message arrives.
        if (!mIsPlaying) {
            updateTime(mAudioLength);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        super.onSaveInstanceState();

        // A Bundle replaces the superclass state, so onRestoreInstanceState must cast the incoming
        // state back to a Bundle.
        Bundle bundle = new Bundle();
        bundle.putLong("seconds", mSeconds);
        bundle.putLong("audioLength", mAudioLength);
        bundle.putBoolean("isPlaying", mIsPlaying);

        bundle.putString("audioTarget", mAudioTarget);
        bundle.putBoolean("isOnlineTarget", mIsOnlineTarget);

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(null);

        if (state != null) {
            Bundle bundle = (Bundle) state;

            mSeconds = bundle.getLong("seconds");
            mAudioLength = bundle.getLong("audioLength");
            mIsPlaying = bundle.getBoolean("isPlaying");

            mAudioTarget = bundle.getString("audioTarget");
            mIsOnlineTarget = bundle.getBoolean("isOnlineTarget");
            // Re-installs the listeners and redraws the length; if the saved flag was true, the
            // timer text is not redrawn here.
            setAudio(mAudioTarget, mIsOnlineTarget);
            setAudioLength(mAudioLength);

        }
    }

    public void setAudioPlayerActionListener(IAudioPlayerActionListener listener) {
        mActionListener = listener;
    }


}
