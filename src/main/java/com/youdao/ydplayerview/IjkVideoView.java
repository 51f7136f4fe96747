package com.youdao.ydplayerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.youdao.ydplayerview.interfaces.OnPlayingLagListener;
import com.youdao.ydplayerview.interfaces.SodaStreamListener;
import com.youdao.ydplayerview.widget.MediaController;

import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Video view over an ijkplayer: opens a URI with its headers, renders into a TextureView scaled to
 * the chosen aspect ratio, drives the media controller, and reports buffering as lag. Soda (RTC)
 * streams need the native engine, which is not part of this view, so the Soda calls report that no
 * session is available.
 */
public class IjkVideoView extends FrameLayout implements MediaController.MediaPlayerControl {

    /** Told the target of every seek, in ms. */
    public interface OnSeekToChangedListener {
        void onSeekTo(long position);
    }

    public static final int RENDER_FIT_PARENT = 0;
    public static final int RENDER_FILL_PARENT = 1;
    public static final int RENDER_WRAP_CONTENT = 2;
    public static final int RENDER_16_9 = 3;
    public static final int RENDER_4_3 = 4;
    private static final int[] ASPECT_RATIOS = {RENDER_FIT_PARENT, RENDER_FILL_PARENT, RENDER_WRAP_CONTENT, RENDER_16_9, RENDER_4_3};
    private static final String TAG = "IjkVideoView";
    private static final long BACK_STEP = 10000;

    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    private final TextureView textureView;
    private Surface surface;
    private IjkMediaPlayer mediaPlayer;
    private Uri uri;
    private Map<String, String> headers;
    private final Map<String, Long> options = new HashMap<>();
    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;
    private long seekWhenPrepared;
    private long lastPosition;
    private long beforeSeek;
    private int maxAllowedPauseTime = Integer.MAX_VALUE;
    private final Runnable pauseTimeout = this::stopPlayback;
    private int videoWidth;
    private int videoHeight;
    private int aspectRatio = RENDER_FIT_PARENT;
    private float speed = 1f;
    private boolean muted;
    private boolean buffering;
    private int bufferPercentage;
    private long bufferStartTime;
    private boolean lock;
    private boolean useSoda;
    private boolean hasChangedProgress;
    private boolean seekBack;
    private boolean pausedByBackground;
    private String clarity;
    private int auth;
    private String pushAddress;
    private Map<String, String> pushHeaders;
    private boolean publishFrontCamera = true;
    private boolean publishFlip;
    private final Map<Integer, Float> beautyParams = new HashMap<>();
    private final Map<String, String> sodaInfo = new HashMap<>();

    private IMediaController mediaController;
    private View bufferingIndicator;
    private View loadingBackground;
    private Handler mainHandler;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private OnPlayingLagListener onPlayingLagListener;
    private OnSeekToChangedListener seekToChangedListener;
    private SodaStreamListener sodaStreamListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(null);
                }
                if (surface != null) {
                    surface.release();
                }
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
    }

    public void setVideoURI(Uri uri, Map<String, String> headers) {
        this.uri = uri;
        this.headers = headers;
        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        if (uri == null) {
            return;
        }
        release(false);
        IjkMediaPlayer player = null;
        try {
            player = new IjkMediaPlayer();
            for (Map.Entry<String, Long> option : options.entrySet()) {
                int split = option.getKey().indexOf(':');
                player.setOption(Integer.parseInt(option.getKey().substring(0, split)),
                        option.getKey().substring(split + 1), option.getValue());
            }
            player.setOnPreparedListener(preparedListener);
            player.setOnCompletionListener(completionListener);
            player.setOnBufferingUpdateListener(bufferingUpdateListener);
            player.setOnErrorListener(errorListener);
            player.setOnInfoListener(infoListener);
            player.setOnSeekCompleteListener(seekCompleteListener);
            player.setOnVideoSizeChangedListener(sizeChangedListener);
            player.setDataSource(getContext(), uri, headers);
            if (surface != null) {
                player.setSurface(surface);
            }
            player.setSpeed(speed);
            if (muted) {
                player.setVolume(0f, 0f);
            }
            mediaPlayer = player;
            player.prepareAsync();
            currentState = STATE_PREPARING;
            setBuffering(true);
            attachMediaController();
        } catch (Exception e) {
            Log.w(TAG, "Unable to open content: " + uri, e);
            if (player != null && player != mediaPlayer) {
                player.release();
            }
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            errorListener.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private final IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            currentState = STATE_PREPARED;
            setBuffering(false);
            if (loadingBackground != null) {
                loadingBackground.setVisibility(GONE);
            }
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(mp);
            }
            if (mediaController != null) {
                mediaController.setEnabled(true);
            }
            if (seekWhenPrepared != 0) {
                seekTo(seekWhenPrepared);
            }
            if (targetState == STATE_PLAYING) {
                start();
            }
        }
    };

    private final IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            currentState = STATE_PLAYBACK_COMPLETED;
            targetState = STATE_PLAYBACK_COMPLETED;
            if (mediaController != null) {
                mediaController.hide();
            }
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        }
    };

    private final IMediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            bufferPercentage = percent;
            if (onBufferingUpdateListener != null) {
                onBufferingUpdateListener.onBufferingUpdate(mp, percent);
            }
        }
    };

    private final IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            Log.d(TAG, "Error: " + what + "," + extra);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            setBuffering(false);
            if (mediaController != null) {
                mediaController.hide();
            }
            return onErrorListener != null && onErrorListener.onError(mp, what, extra);
        }
    };

    private final IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                setBuffering(true);
            } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                setBuffering(false);
            }
            return true;
        }
    };

    private final IMediaPlayer.OnSeekCompleteListener seekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer mp) {
            setBuffering(false);
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete(mp);
            }
        }
    };

    private final IMediaPlayer.OnVideoSizeChangedListener sizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
            videoWidth = width;
            videoHeight = height;
            applyAspectRatio();
        }
    };

    /** Buffering shows the indicator and counts as lag while playback was meant to run. */
    private void setBuffering(boolean buffering) {
        if (this.buffering == buffering) {
            return;
        }
        this.buffering = buffering;
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(buffering ? VISIBLE : GONE);
        }
        if (onPlayingLagListener == null) {
            return;
        }
        if (buffering) {
            bufferStartTime = System.currentTimeMillis();
            onPlayingLagListener.onLagStart();
        } else {
            onPlayingLagListener.onLagEnd((int) (System.currentTimeMillis() - bufferStartTime));
        }
    }

    private boolean isInPlaybackState() {
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    @Override
    public void start() {
        removeCallbacks(pauseTimeout);
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        targetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
            if (maxAllowedPauseTime < Integer.MAX_VALUE) {
                postDelayed(pauseTimeout, maxAllowedPauseTime);
            }
        }
        targetState = STATE_PAUSED;
    }

    /** Goes on from a pause, or opens the last URI again after stopPlayback or release. */
    public void resume() {
        if (mediaPlayer == null) {
            targetState = STATE_PLAYING;
            openVideo();
        } else {
            start();
        }
    }

    public void stopPlayback() {
        if (mediaPlayer != null) {
            lastPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
            setBuffering(false);
        }
    }

    public void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            lastPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (clearTargetState) {
                targetState = STATE_IDLE;
            }
            setBuffering(false);
        }
    }

    @Override
    public long getDuration() {
        return isInPlaybackState() ? mediaPlayer.getDuration() : -1;
    }

    @Override
    public long getCurrentPosition() {
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(long pos) {
        beforeSeek = getCurrentPosition();
        if (seekToChangedListener != null) {
            seekToChangedListener.onSeekTo(pos);
        }
        if (isInPlaybackState()) {
            setBuffering(true);
            mediaPlayer.seekTo(pos);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = pos;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    /** The player state: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed. */
    public int getCurrentState() {
        return currentState;
    }

    /** A pause longer than this (ms) stops playback; resume() opens the URI again. MAX_VALUE: no limit. */
    public void setMaxAllowedPauseTime(int millis) {
        maxAllowedPauseTime = millis;
    }

    /** Where playback stood when the latest seek was asked for, in ms. */
    public long getBeforeSeek() {
        return beforeSeek;
    }

    public int getBufferPercentage() {
        return mediaPlayer != null ? bufferPercentage : 0;
    }

    public boolean isBuffering() {
        return buffering;
    }

    /** Ten seconds back, not before the start. */
    public void back() {
        seekTo(Math.max(0, getCurrentPosition() - BACK_STEP));
    }

    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /** The frame on screen, or null before anything is drawn. */
    public Bitmap getBitmap() {
        return textureView.isAvailable() ? textureView.getBitmap() : null;
    }

    public void setMediaController(IMediaController controller) {
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
        attachMediaController();
    }

    private void attachMediaController() {
        if (mediaController != null) {
            mediaController.setMediaPlayer(this);
            mediaController.setAnchorView(this);
            mediaController.setEnabled(isInPlaybackState());
        }
    }

    public void setMediaBufferingIndicator(View indicator) {
        bufferingIndicator = indicator;
    }

    public void setLoadingBackground(View background) {
        loadingBackground = background;
    }

    public void setMainHandler(Handler handler) {
        mainHandler = handler;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnPlayingLagListener(OnPlayingLagListener listener) {
        onPlayingLagListener = listener;
    }

    public void setSeekToChangedListener(OnSeekToChangedListener listener) {
        seekToChangedListener = listener;
    }

    /** A locked view ignores the controller: it stays hidden until unlocked. */
    public void setLock(boolean lock) {
        this.lock = lock;
        if (mediaController instanceof MediaController) {
            ((MediaController) mediaController).setShowController(!lock);
        }
    }

    public void toggleAspectRatio() {
        int index = 0;
        for (int i = 0; i < ASPECT_RATIOS.length; i++) {
            if (ASPECT_RATIOS[i] == aspectRatio) {
                index = i;
            }
        }
        setAspectRatio(ASPECT_RATIOS[(index + 1) % ASPECT_RATIOS.length]);
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        applyAspectRatio();
    }

    /** Sizes the render view inside this view for the video size and the aspect-ratio mode. */
    private void applyAspectRatio() {
        int width = getWidth();
        int height = getHeight();
        LayoutParams params = (LayoutParams) textureView.getLayoutParams();
        float ratio;
        switch (aspectRatio) {
            case RENDER_16_9:
                ratio = 16f / 9f;
                break;
            case RENDER_4_3:
                ratio = 4f / 3f;
                break;
            default:
                ratio = videoWidth > 0 && videoHeight > 0 ? (float) videoWidth / videoHeight : 0f;
                break;
        }
        if (aspectRatio == RENDER_FILL_PARENT || ratio == 0f || width == 0 || height == 0) {
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.MATCH_PARENT;
        } else if (aspectRatio == RENDER_WRAP_CONTENT) {
            float scale = Math.min(1f, Math.min(width / (float) videoWidth, height / (float) videoHeight));
            params.width = (int) (videoWidth * scale);
            params.height = (int) (videoHeight * scale);
        } else if (width / (float) height > ratio) {
            params.height = height;
            params.width = (int) (height * ratio);
        } else {
            params.width = width;
            params.height = (int) (width / ratio);
        }
        textureView.setLayoutParams(params);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::applyAspectRatio);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (mediaPlayer != null) {
            mediaPlayer.setSpeed(speed);
        }
    }

    public void mute(boolean mute) {
        muted = mute;
        if (mediaPlayer != null) {
            float volume = mute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /** Options for the next open, e.g. IjkMediaPlayer.OPT_CATEGORY_PLAYER "enable-accurate-seek". */
    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
        if (mediaPlayer != null) {
            mediaPlayer.setOption(category, name, value);
        }
    }

    public void setMaxCachedDuration(int millis) {
        setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max_cached_duration", millis);
    }

    public void setSeekAccurate() {
        setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
    }

    public void setHasChangedProgress(boolean hasChangedProgress) {
        this.hasChangedProgress = hasChangedProgress;
    }

    /** Marks that the next trySeekBack returns to where playback was left. */
    public void setSeekBack(boolean seekBack) {
        this.seekBack = seekBack;
    }

    public void trySeekBack() {
        if (seekBack && lastPosition > 0 && !hasChangedProgress) {
            seekTo(lastPosition);
        }
        seekBack = false;
    }

    public void logPauseState() {
        Log.d(TAG, "state " + currentState + ", target " + targetState + ", buffering " + buffering
                + ", position " + getCurrentPosition());
    }

    public boolean isBackgroundPlayEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(getContext())
                .getBoolean(YDPlayerView.PREFERENCE_LIVE_BACKGROUND, false);
    }

    /** Playback goes on in the background only when background play is enabled. */
    public void enterBackground() {
        if (!isBackgroundPlayEnabled() && isPlaying()) {
            pause();
            pausedByBackground = true;
        }
    }

    public void leaveBackground() {
        if (pausedByBackground) {
            pausedByBackground = false;
            start();
        }
    }

    public void stopBackgroundPlay() {
        if (isBackgroundPlayEnabled()) {
            stopPlayback();
        }
    }

    public void setUseSoda(boolean useSoda) {
        this.useSoda = useSoda;
    }

    public boolean isUseSoda() {
        return useSoda;
    }

    public void setSodaInfo(String name, String value) {
        sodaInfo.put(name, value);
    }

    public void setSodaStreamListener(SodaStreamListener listener) {
        sodaStreamListener = listener;
    }

    /** Switching a Soda session needs the Soda engine; -1: no session. */
    public int switchSession(String session) {
        return -1;
    }

    public int switchSession(String session, String userInfo) {
        return -1;
    }

    /** Switching clarity is a Soda stream feature; -1: not switched. */
    public int switchClarity(String clarity) {
        return -1;
    }

    public void setClarity(String clarity) {
        this.clarity = clarity;
    }

    public void setVideoBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setmAuth(int auth) {
        this.auth = auth;
    }

    /** Publishing (the student's camera and mic) goes through the Soda engine too: address and
     * headers are kept, and with no engine nothing is published. */
    public void setPushAddressScreenURL(String url) {
        pushAddress = url;
    }

    public void preParePublishVideo(Map<String, String> headers) {
        pushHeaders = headers;
    }

    public void startLivePreview() {
    }

    public void checkPublishStatus() {
    }

    public void publishVideoAndAudio() {
    }

    public void unPublishVideoAndAudio() {
    }

    /** The publisher's camera (front or back), its mirroring and its beauty filter levels (by
     * index) are kept for the engine's next publish; with no engine nothing is captured. */
    public void switchCameraFace() {
        publishFrontCamera = !publishFrontCamera;
    }

    public void switchPublishIsFlip() {
        publishFlip = !publishFlip;
    }

    public void setBeautyParams(int index, float value) {
        beautyParams.put(index, value);
    }
}
