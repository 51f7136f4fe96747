/*
 * Shows a tappable widget that plays a single AAC clip, local or online, through AACPlayer,
 * toggling between play and stop on each tap. The player callbacks set mIsPlaying and post
 * messages to mHandler. The handler starts or stops the frame animation, counts the elapsed
 * seconds once a second while playing, and puts the total length back on screen when playback
 * stops. setAudio must be called before taps have any effect. The listener hears about each start
 * and stop, and the path and flags are saved and restored so the player can be rebuilt.
 */
package com.youdao.ydpublish.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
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

import com.youdao.ydpublish.R;
import com.youdao.ysdk.media.AACPlayer;
import com.youdao.ysdk.media.AACPlayerCallback;
import com.youdao.ysdk.media.AACPlayerConfig;

public class PublishAudioPlayer extends RelativeLayout {

    private static final int MSG_UPDATE_TIME = 0x01;
    private static final int MSG_STOP_ANIM = 0x02;
    private static final int MSG_START_ANIM = 0x03;
    private static final int MSG_RESET_TIME = 0x04;

    private AACPlayer mPlayer;

    private ImageView mAudio;

    private AnimationDrawable mAudioAnim;

    private TextView mTimer;

    private boolean mIsPlaying = false;

    /**
     * These are kept only so that onRestoreInstanceState can rebuild the player.
     */
    private boolean mIsOnlineTarget;
    private String mAudioTarget;

    private long mSeconds = 0;//记录播放时间
    private long mAudioLength = 0;//音频时长

    /**
     * View changes go through this handler, so they run on the thread whose Looper it was built
     * on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_TIME:
                    // The tick reposts itself every 1000 ms; once mIsPlaying turns false the chain
                    // ends.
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
                    setAudioLength(mAudioLength);
                    break;
            }
        }
    };

    private IAudioPlayerActionListener mActionListener;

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
        LayoutInflater.from(getContext()).inflate(R.layout.view_publish_audio_player, this, true);

        mAudio = findViewById(R.id.audio);
        mTimer = findViewById(R.id.timer);

        // The audio view's drawable must be an AnimationDrawable, or this cast throws. Stopping it
        // leaves a still frame until playback begins.
        mAudioAnim = (AnimationDrawable) mAudio.getDrawable();
        mAudioAnim.stop();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playOrStop();
            }
        });
    }

    /**
     * mIsPlaying only changes in the player callbacks, so a tap chooses between stop and start by
     * the state those callbacks last set. Before starting, the count is reset so it runs from 0.
     */
    private synchronized void playOrStop() {
        if (mPlayer == null) return;

        if (mIsPlaying) {
            mPlayer.stop();
        } else {
            mSeconds = 0;
            mPlayer.start();
        }
    }

    /**
     * This assumes setAudio has already been called.
     */
    public synchronized void stop() {
        mPlayer.stop();
    }

    /**
     * Each call replaces the player; the old instance is stopped first.
     */
    public void setAudio(String path, boolean isOnline) {
        if (mPlayer != null) {
            mPlayer.stop();
        }
        mAudioTarget = path;
        mIsOnlineTarget = isOnline;

        AACPlayerConfig config = new AACPlayerConfig(path, isOnline);
        config.setPlayerCallback(new AACPlayerCallback() {
            @Override
            public void playerStarted() {
                mIsPlaying = true;
                mHandler.sendEmptyMessage(MSG_START_ANIM);
                // Removing pending ticks first keeps two tick chains from running at once, which
                // would make the counter go up twice a second.
                mHandler.removeMessages(MSG_UPDATE_TIME);
                mHandler.sendEmptyMessage(MSG_UPDATE_TIME);

                if (mActionListener != null) {
                    mActionListener.onAudioPlay();
                }

            }

            @Override
            public void playerPCMFeedBuffer(boolean b, int i, int i1) {
            }

            @Override
            public void playerStopped(int i) {
                mIsPlaying = false;
                mHandler.sendEmptyMessage(MSG_STOP_ANIM);
                // The reset shows the total length again instead of the elapsed count.
                mHandler.sendEmptyMessage(MSG_RESET_TIME);

                if (mActionListener != null) {
                    mActionListener.onAudioStop();
                }

            }

            @Override
            public void playerException(Throwable throwable) {
                mIsPlaying = false;
                mHandler.sendEmptyMessage(MSG_STOP_ANIM);
                mHandler.sendEmptyMessage(MSG_RESET_TIME);

                if (mActionListener != null) {
                    mActionListener.onAudioStop();
                }

                Log.e("PublishAudioPlayer", "error occured while playing audio", throwable);
            }
        });
        mPlayer = new AACPlayer(config);
    }

    /**
     * The counter stops at mAudioLength; with a length of 5 it shows 1 through 5 and then holds.
     */
    private void increateTime() {
        if (mSeconds < mAudioLength) {
            mSeconds += 1;
            updateTime(mSeconds);
        }
    }

    /**
     * The number is followed by a double-quote mark, as in 12".
     */
    private void updateTime(long i) {
        mTimer.setText(i + "\"");
    }

    /**
     * While audio plays, only the stored length changes, so the running count stays on screen.
     */
    public void setAudioLength(long length) {
        mAudioLength = length;
        if (!mIsPlaying) {
            updateTime(length);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        super.onSaveInstanceState();
        Bundle state = new Bundle();
        state.putLong("seconds", mSeconds);
        state.putLong("audioLength", mAudioLength);
        state.putBoolean("isPlaying", mIsPlaying);
        state.putString("audioTarget", mAudioTarget);
        state.putBoolean("isOnlineTarget", mIsOnlineTarget);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(null);
        if (state != null) {
            Bundle bundle = (Bundle) state;
            mSeconds = bundle.getLong("seconds");
            mAudioLength = bundle.getLong("audioLength");
            // The saved playing flag is not restored, since setAudio only builds a new player
            // and does not start it.
            mIsPlaying = false;
            mAudioTarget = bundle.getString("audioTarget");
            mIsOnlineTarget = bundle.getBoolean("isOnlineTarget");
            // The player is rebuilt from the saved path, and the timer then shows the saved
            // length.
            setAudio(mAudioTarget, mIsOnlineTarget);
            setAudioLength(mAudioLength);
        }
    }

    public void setAudioPlayerActionListener(IAudioPlayerActionListener listener) {
        mActionListener = listener;
    }
}
