/*
 * Connects the controller bar to a MediaPlayerControl: play/pause clicks go to the player, and the
 * fullscreen, resolution and key-points clicks go to listeners set from outside. All timing runs
 * on a main-looper handler. fadeOut hides the bar after the timeout, and showProgress refreshes
 * the seek bar and times about once a second while the bar shows and the player plays. Dragging
 * the thumb sets mDragging, which freezes those refreshes until the release seeks the player.
 * Child views are looked up in onFinishInflate and each one is optional, and the controls do
 * nothing until setMediaPlayer supplies a player.
 */
package com.youdao.ydplayerview.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.youdao.ydplayerview.IMediaController;
import com.youdao.ydplayerview.R;
import com.youdao.ydplayerview.interfaces.ControllerClickListener;
import com.youdao.ydplayerview.interfaces.OnLinesGuideShowListener;
import com.youdao.ydplayerview.interfaces.OnTrackOverCheckPushListener;
import com.youdao.ydplayerview.utils.StringUtils;

import java.util.List;

/**
 * The player's control bar over the included mediacontroller layout: play/pause, the seek bar on a
 * 0..1000 scale, the times and the fullscreen button. It shows for sDefaultTimeout ms after each
 * show() and keeps the progress up to date while shown.
 */
public class MediaController extends FrameLayout implements IMediaController {

    /** What the controller drives: the video view. */
    public interface MediaPlayerControl {
        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long pos);

        boolean isPlaying();

        int getBufferPercentage();

        boolean isBuffering();

        void resume();

        void startLivePreview();

        void publishVideoAndAudio();

        void unPublishVideoAndAudio();
    }

    /**
     * Seek bar scale: progress p maps to duration × p / 1000, so on a 90 000 ms video, progress
     * 250 is 22 500 ms.
     */
    private static final int PROGRESS_MAX = 1000;
    private static final long LINES_GUIDE_TIME = 3000;

    /**
     * Fade-out, progress ticks and the lines guide all go through this one handler, so
     * removeCallbacks on it can cancel any of them.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private MediaPlayerControl player;
    private View anchorView;
    private ImageView playPause;
    private PointSeekBar seekBar;
    private TextView timeCurrent;
    private TextView timeTotal;
    private TextView statusText;
    private View fullscreen;
    private View linesGuide;
    /**
     * True between a show that made the bar visible and the next hide; it decides whether fade
     * animations run.
     */
    private boolean showing;
    /**
     * When false, show returns at once and the bar cannot appear.
     */
    private boolean showController = true;
    private boolean isLive;
    private boolean landScape;
    /**
     * True from touch start to touch end on the thumb, or while set through setmDragging; progress
     * ticks skip updates during that time.
     */
    private boolean mDragging;
    private int sDefaultTimeout = 3000;
    /**
     * Last positive duration the player reported, or the value given to setVideoDuration. It
     * converts seek progress into ms and is 0 until one is known.
     */
    private long videoDuration;
    private Handler mainHandler;
    private ControllerClickListener controllerListener;
    private PlayerInterface.OnScreenOrientationButtonClick onScreenOrientationButtonClick;
    private OnLinesGuideShowListener onLinesGuideListener;
    private OnTrackOverCheckPushListener onTrackOverCheckPushListener;

    private final Runnable fadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable showProgress = new Runnable() {
        @Override
        public void run() {
            long pos = setProgress();
            if (!mDragging && showing && player != null && player.isPlaying()) {
                // Waits until just after the next whole second of playback: at 12 300 ms it waits
                // 700 ms. The loop stops by itself when the player pauses, a drag starts or the
                // bar hides, and show restarts it.
                uiHandler.postDelayed(this, 1000 - (pos % 1000));
            }
        }
    };

    private final Runnable hideLinesGuide = new Runnable() {
        @Override
        public void run() {
            if (linesGuide != null) {
                linesGuide.setVisibility(GONE);
            }
            if (onLinesGuideListener != null) {
                onLinesGuideListener.onLinesGuideHide();
            }
        }
    };

    public MediaController(Context context) {
        super(context);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        playPause = findViewById(R.id.mediacontroller_play_pause);
        seekBar = findViewById(R.id.mediacontroller_seekbar);
        timeCurrent = findViewById(R.id.mediacontroller_time_current);
        timeTotal = findViewById(R.id.mediacontroller_time_total);
        statusText = findViewById(R.id.mediacontroller_status_text);
        fullscreen = findViewById(R.id.mediacontroller_fullscreen);
        linesGuide = findViewById(R.id.iv_lines_guide);
        // A layout without one of these ids simply lacks that control, with no click handling.
        if (playPause != null) {
            playPause.setOnClickListener(v -> {
                doPauseResume();
                // Restarts the timeout, so the bar stays up for a full period after the click.
                show(sDefaultTimeout);
            });
        }
        if (fullscreen != null) {
            fullscreen.setOnClickListener(v -> {
                if (onScreenOrientationButtonClick != null) {
                    onScreenOrientationButtonClick.onScreenOrientationClicked();
                }
            });
        }
        View resolution = findViewById(R.id.tv_resolution);
        if (resolution != null) {
            resolution.setOnClickListener(v -> {
                if (controllerListener != null) {
                    controllerListener.onRatioClick();
                }
            });
        }
        View collection = findViewById(R.id.tv_collection);
        if (collection != null) {
            collection.setOnClickListener(v -> {
                if (controllerListener != null) {
                    controllerListener.onCollectionClick();
                }
            });
        }
        if (seekBar != null) {
            seekBar.setMax(PROGRESS_MAX);
            // The bubble view is looked up here and handed to the seek bar, which handles its
            // display.
            seekBar.setBubbleImage((ImageView) findViewById(R.id.iv_bubble_tips));
            seekBar.setOnSeekBarChangeListener(seekListener);
        }
    }

    /**
     * Built as a field initializer, so it already exists when onFinishInflate registers it.
     */
    private final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            mDragging = true;
            // An hour-long timeout keeps the bar up for the drag, and the release replaces it with
            // the default. Ticks stop so they cannot move the thumb under the finger.
            show(3600000);
            uiHandler.removeCallbacks(showProgress);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            if (fromUser && timeCurrent != null) {
                // Only moves made by the user relabel the time, with the target position: progress
                // 500 on a 60 000 ms video shows the time for 30 000 ms.
                timeCurrent.setText(StringUtils.generateTime(videoDuration * progress / PROGRESS_MAX));
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // Multiplying before dividing keeps precision: 90 000 × 333 / 1000 = 29 970 ms. While
            // videoDuration is still 0, the target is 0.
            long target = videoDuration * bar.getProgress() / PROGRESS_MAX;
            if (player != null) {
                player.seekTo(target);
            }
            if (onTrackOverCheckPushListener != null) {
                // The listener gets the raw 0..1000 progress and the duration in ms, not the
                // target time.
                onTrackOverCheckPushListener.OnTrackOverCheckPush(bar.getProgress(), videoDuration);
            }
            // Cleared so that the tick posted by the following show can move the thumb again.
            mDragging = false;
            show(sDefaultTimeout);
        }
    };

    /** Puts the seek bar and the current time at pos while a swipe on the player is choosing it. */
    public void showProgressAS(long pos) {
        // A zero duration would divide by zero, so the bar stays put and only the time label
        // changes.
        if (videoDuration > 0 && seekBar != null) {
            seekBar.setProgress((int) (PROGRESS_MAX * pos / videoDuration));
        }
        if (timeCurrent != null) {
            timeCurrent.setText(StringUtils.generateTime(pos));
        }
    }

    private long setProgress() {
        // Returning 0 while dragging keeps the thumb under the finger, and the tick loop then ends
        // because mDragging is set.
        if (player == null || mDragging) {
            return 0;
        }
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        // A non-positive duration, such as one not known yet, leaves both the bar and
        // videoDuration unchanged.
        if (duration > 0) {
            videoDuration = duration;
            if (seekBar != null) {
                // For example, position 45 000 of 180 000 ms gives progress 250.
                seekBar.setProgress((int) (PROGRESS_MAX * position / duration));
            }
        }
        if (timeCurrent != null) {
            timeCurrent.setText(StringUtils.generateTime(position));
        }
        if (timeTotal != null) {
            // Uses the stored videoDuration, so it keeps showing the last known total when the
            // player reports none.
            timeTotal.setText("/" + StringUtils.generateTime(videoDuration));
        }
        return position;
    }

    public void doPauseResume() {
        if (player == null) {
            return;
        }
        // Toggles based on the player's state at this moment, then redraws the icon to match.
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        updatePausePlay();
    }

    /** The play/pause button was used elsewhere (the cast bar): keep this one's icon in step. */
    public void onPauseClick() {
        updatePausePlay();
    }

    private void updatePausePlay() {
        if (playPause == null || player == null) {
            return;
        }
        playPause.setImageResource(player.isPlaying()
                ? R.drawable.ic_mediacontroller_pause : R.drawable.ic_mediacontroller_play);
    }

    @Override
    public void hide() {
        // Both runnables are cancelled even when the bar is already hidden, so no pending fade or
        // tick runs after hide.
        uiHandler.removeCallbacks(fadeOut);
        uiHandler.removeCallbacks(showProgress);
        if (showing) {
            startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.controller_fade_out));
            setVisibility(GONE);
            showing = false;
        }
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
        // Syncs the icon with the new player at once instead of waiting for the next show.
        updatePausePlay();
    }

    @Override
    public void show() {
        show(sDefaultTimeout);
    }

    /** Shows the bar and hides it again after timeout ms (0: stays until hide). */
    @Override
    public void show(int timeout) {
        if (!showController) {
            return;
        }
        // The fade-in runs only when the bar goes from hidden to shown; repeated shows just extend
        // the timeout.
        if (!showing) {
            setVisibility(VISIBLE);
            startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.controller_fade_in));
            showing = true;
        }
        updatePausePlay();
        // Removing before posting restarts the progress loop at once without stacking a second
        // loop.
        uiHandler.removeCallbacks(showProgress);
        uiHandler.post(showProgress);
        uiHandler.removeCallbacks(fadeOut);
        // With a timeout of 0, no fade is posted, so the bar stays until hide or until a later
        // show posts one.
        if (timeout != 0) {
            uiHandler.postDelayed(fadeOut, timeout);
        }
    }

    @Override
    public void showOnce(View view) {
        // The given view is made visible on every call, whether or not the bar itself can show.
        view.setVisibility(VISIBLE);
        show();
    }

    /** Whether the bar may show at all; false hides it at once. */
    public void setShowController(boolean showController) {
        this.showController = showController;
        if (!showController) {
            hide();
        }
    }

    public void setsDefaultTimeout(int timeout) {
        sDefaultTimeout = timeout;
    }

    /** A live stream has no position to seek to, so its seek bar and times are hidden. */
    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
        // Only the seek bar and the two times are hidden; play/pause and the other buttons stay.
        int visibility = isLive ? GONE : VISIBLE;
        if (seekBar != null) {
            seekBar.setVisibility(visibility);
        }
        if (timeCurrent != null) {
            timeCurrent.setVisibility(visibility);
        }
        if (timeTotal != null) {
            timeTotal.setVisibility(visibility);
        }
    }

    public void setLandScape(boolean landScape) {
        this.landScape = landScape;
    }

    public void setMainHandler(Handler handler) {
        mainHandler = handler;
    }

    public void setControllerListener(ControllerClickListener listener) {
        controllerListener = listener;
    }

    public void setOnScreenOrientationButtonClick(PlayerInterface.OnScreenOrientationButtonClick listener) {
        onScreenOrientationButtonClick = listener;
    }

    public void setOnLinesGuideListener(OnLinesGuideShowListener listener) {
        onLinesGuideListener = listener;
    }

    /** Shows the guide pointing at the lines button for a few seconds. */
    public void showLinesGuide() {
        if (linesGuide == null) {
            return;
        }
        linesGuide.setVisibility(VISIBLE);
        if (onLinesGuideListener != null) {
            onLinesGuideListener.onLinesGuideShow();
        }
        // Removing first means a repeated call restarts the full 3 s, so an earlier timer cannot
        // hide the guide too soon.
        uiHandler.removeCallbacks(hideLinesGuide);
        uiHandler.postDelayed(hideLinesGuide, LINES_GUIDE_TIME);
    }

    public void setOnTrackOverCheckPush(OnTrackOverCheckPushListener listener) {
        onTrackOverCheckPushListener = listener;
    }

    public void setOnPointArrivedListener(PointSeekBar.IOnPointArriveListener listener) {
        if (seekBar != null) {
            seekBar.setOnPointArriveListener(listener);
        }
    }

    public void initPointTag() {
        if (seekBar != null) {
            seekBar.initPointTag();
        }
    }

    /** The key points drawn on the seek bar, as (start, end) positions in ms. */
    public void initSeekBar(boolean showPoint, List<Pair<Long, Long>> points, long duration) {
        if (seekBar == null) {
            return;
        }
        // The key points and duration go straight to the seek bar, which draws them in its own
        // terms.
        seekBar.setNeedDrawPoints(showPoint);
        seekBar.setVideoDuration(duration);
        seekBar.setPoints(points);
    }

    public void setBubbleImageResource(int resId) {
        if (seekBar != null) {
            seekBar.setBubbleImageResource(resId);
        }
    }

    public void onTimeChanged(long time) {
        if (seekBar != null) {
            seekBar.onTimeChanged(time);
        }
    }

    public void setStatusText(String text) {
        if (statusText != null) {
            // Null or empty text hides the status line, and any other text shows it.
            statusText.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
            statusText.setText(text);
        }
    }

    public void setVideoDuration(long duration) {
        // Lets seek math and the total label work before the player reports a duration; a later
        // positive duration from the player replaces it.
        videoDuration = duration;
        if (seekBar != null) {
            seekBar.setVideoDuration(duration);
        }
        if (timeTotal != null) {
            timeTotal.setText("/" + StringUtils.generateTime(duration));
        }
    }

    /**
     * While this is true, progress ticks leave the bar and the times unchanged.
     */
    public void setmDragging(boolean dragging) {
        mDragging = dragging;
    }
}
