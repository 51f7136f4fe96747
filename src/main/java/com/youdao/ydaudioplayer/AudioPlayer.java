/*
 * Wraps one IjkMediaPlayer in a singleton that plays audio from a URL or an app asset and reports
 * to caller-registered listeners. getInstance builds the player and binds it to an Activity,
 * setting up a media session whose button events pass through MediaButtonReceiver into
 * onReceiveMediaButton, then into play, pause, resume, stop or the switch callback. playUri resets
 * the player, installs its callbacks and calls prepareAsync. Playback then starts in onPrepared
 * once audio focus is granted, and startProgress polls the position every 500 ms. The shared flags
 * isPlaying, isPaused and isPlayerCompleted decide which branch play and the button handler take.
 */
package com.youdao.ydaudioplayer;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.audiofx.Visualizer;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * At most one instance is held in the static field, and the private constructor forces callers
 * through getInstance.
 */
public class AudioPlayer {
    private static final String TAG = "AudioPlayer";

    /**
     * Replaced by getInstance when it is null or its player has been released, and cleared by
     * release().
     */
    private static AudioPlayer instance;
    /**
     * Static playback rate that outlives instances, so a player created later picks it up in
     * onPrepared; setSpeed never stores a value at or below zero.
     */
    private static float speed = 1f;

    private IjkMediaPlayer player;
    private OnMediaProgressListener mediaProgressListener;
    private OnMediaStopListener mediaStopListener;
    private OnMediaPlayListener mediaPlayListener;
    private OnErrorListener errorListener;
    private OnPreparedListener preparedListener;
    private OnVolumeListener volumeListener;

    /**
     * Set when a track ends without looping and by stop(); together with isPaused it decides
     * whether a play key resumes the track or loads it again.
     */
    private boolean isPlayerCompleted = false;
    private boolean isPaused = false;
    private String title = "";
    private String subTitle = "";

    private boolean isPlaying = false;
    private boolean needNotification = false;
    private boolean isLoop = false;
    /**
     * Empty means nothing is loaded, and play() and resume() then return early; stop() copies it
     * into lastPlayUrl before clearing it.
     */
    private String urlPlaying = "";
    private String lastPlayUrl = "";

    /**
     * Weak so the singleton does not keep the Activity alive; getInstance compares its referent by
     * identity to detect a new host.
     */
    private WeakReference<Activity> holdingActivity = null;
    private AudioNotifyHelper playingNotification = null;
    private MediaSessionCompat mMediaSession;
    private Handler mHandler;
    private AudioManager audioManager;

    private SwitchCallBack switchCallBack;

    private AudioNotificationLogListener logListener;

    /**
     * Guards playbackDelayed and playbackNowAuthorized, which are written both by the focus
     * listener and by requestAudioFocus.
     */
    final Object focusLock = new Object();
    /**
     * Set when a focus request is answered with a delay; the next AUDIOFOCUS_GAIN clears it and
     * calls play().
     */
    boolean playbackDelayed = false;
    boolean playbackNowAuthorized = false;
    /**
     * On gain, playback starts only if an earlier request was delayed; other gains are ignored. On
     * transient or permanent loss, focus is given up and the track is paused, so it does not
     * restart by itself when focus returns.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    // resume playback
                    if (playbackDelayed) {
                        synchronized (focusLock) {
                            playbackDelayed = false;
                        }
                        play();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS:
                    synchronized (focusLock) {
                        playbackDelayed = false;
                        // Because focus is abandoned here, a later play() or resume() has to
                        // request it again, which both do through requestAudioFocus.
                        audioManager.abandonAudioFocus(audioFocusChangeListener);
                    }
                    pause();
                    break;
            }

        }
    };


    /**
     * Lets preparedListener fire only on the first prepare handled by this instance.
     */
    private boolean firstCall = true;
    private boolean hasPrepare = false;
    /**
     * Last position in ms read by the progress poll; seekTen steps from this value rather than
     * querying the player.
     */
    private long currentPosition = 0;

    public boolean getNeedBackGround() {
        return needNotification;
    }

    public void setSwitchCallBack(SwitchCallBack switchCallBack) {
        this.switchCallBack = switchCallBack;
    }

    /**
     * Created lazily by initVolumeProgress on the player's audio session, then enabled and
     * disabled to follow the play state.
     */
    Visualizer visualizer;
    /**
     * Subscription of the running progress poll; it is disposed before a new poll starts and in
     * stop(), so only one poll runs at a time.
     */
    public Disposable disposable;

    /**
     * Emits every 500 ms to drive progress updates.
     */
    public Observable<Long> playbackProgressObservable = Observable.interval(500, TimeUnit.MILLISECONDS);


    /**
     * Codes passed to OnMediaStopListener: 1 when paused, 2 when a track ends without looping, 3
     * when stop() runs while playing.
     */
    public static final int STATE_PAUSE = 1;
    public static final int STATE_COMPELETE = 2;
    public static final int STATE_TERMINATE = 3;

    private AudioPlayer() {
    }

    /**
     * Same as the two-argument form with the notification turned off.
     */
    public static AudioPlayer getInstance(Activity activity) {
        return getInstance(activity, false);
    }

    /**
     * Returns null until an Activity overload has run, and again after release().
     */
    public static AudioPlayer getInstance() {
        return instance;
    }

    /**
     * The player is created once, with four format options including a max-buffer-size of 1048576
     * bytes (1 MiB) and min-frames of 5. The AudioManager is refreshed for any non-null activity.
     * The session and notification are rebuilt only when the activity differs from the held one,
     * and a previously held activity causes the current track to stop first. needNotification is
     * taken only on such a switch, so passing a new value with the same activity has no effect.
     */
    public static AudioPlayer getInstance(Activity activity, boolean needNotification) {
        if (null == instance || null == instance.player) {
            instance = new AudioPlayer();
            instance.player = new IjkMediaPlayer();
            instance.player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1);
            instance.player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "max-buffer-size", 1048576);
            instance.player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "packet-buffering", 0);
            instance.player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "min-frames", 5);
        }
        if (null != activity) {
            instance.audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        }
        if (null != activity && (null == instance.holdingActivity || activity != instance.holdingActivity.get())) {
            if (null != instance.holdingActivity) {
                try {
                    // A failing stop is ignored so that rebinding to the new activity still goes
                    // ahead.
                    instance.stop();
                } catch (Exception ignored) {
                }
            }

            instance.holdingActivity = new WeakReference<>(activity);
            instance.needNotification = needNotification;
            instance.initMediaSession();
            if (instance.needNotification) {
                // The old notification is hidden before its replacement is built so that two are
                // not left showing.
                if (null != instance.playingNotification) {
                    instance.playingNotification.hide();
                    instance.playingNotification = null;
                }
                instance.playingNotification = new AudioNotifyHelper(instance.holdingActivity.get());
                MediaPlayerService.intentToStart(activity);
            }
        }

        return instance;
    }

    /**
     * Returns early without a live activity. Otherwise it releases any earlier session, enables
     * the MediaButtonReceiver component and builds a session tied to it. The session callback
     * sends button intents to a fresh MediaButtonReceiver, which calls back into the singleton.
     */
    private void initMediaSession() {
        if (null == holdingActivity || null == holdingActivity.get()) {
            return;
        }
        if (null != mMediaSession) {
            mMediaSession.release();
        }
        final Context context = holdingActivity.get().getApplicationContext();

        // Route media button broadcasts to MediaButtonReceiver
        ComponentName mED = new ComponentName(context.getPackageName(),
                MediaButtonReceiver.class.getName());
        // The receiver component is enabled at runtime; DONT_KILL_APP keeps the app process alive
        // while the setting changes.
        context.getPackageManager().setComponentEnabledSetting(mED,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setComponent(mED);
        // FLAG_IMMUTABLE stops whoever fires this PendingIntent from altering the wrapped intent.
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(context,
                0, mediaButtonIntent, PendingIntent.FLAG_IMMUTABLE);

        // Session callbacks are posted to the main looper, the same thread the progress poll
        // observes on.
        instance.mHandler = new Handler(Looper.getMainLooper());

        mMediaSession = new MediaSessionCompat(context, "mbr", mED, null);
        mMediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        mMediaSession.setMediaButtonReceiver(mPendingIntent);
        // Actions advertised to the system. onReceiveMediaButton leaves fast forward and rewind as
        // no-ops and sends next and previous to switchCallBack.
        PlaybackStateCompat state = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE
                        | PlaybackStateCompat.ACTION_FAST_FORWARD
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                        | PlaybackStateCompat.ACTION_PLAY
                        | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_STOP)
                .build();
        mMediaSession.setPlaybackState(state);
        mMediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent intent) {
                // Returning true marks the event handled, so the session's default button handling
                // does not also run.
                new MediaButtonReceiver().onReceive(context, intent);
                return true;
            }
        }, mHandler);

        // Only an active session receives media button events.
        if (!mMediaSession.isActive()) {
            mMediaSession.setActive(true);
        }
    }

    /**
     * Handles a media button key code received from the headset or system.
     */
    private void onReceiveMediaButton(int keyCode) {
        // The key code is logged as a string for every key, including the ones ignored below.
        if (null != logListener) {
            logListener.onClick(String.valueOf(keyCode));
        }
        switch (keyCode) {
            // Toggle: pause if playing, resume if paused mid-track, otherwise play(). After a
            // non-looping end, isPlayerCompleted is true and isPaused false, so play() prepares
            // urlPlaying again from the start.
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                if (isPlaying) {
                    pause();
                } else if (!isPlayerCompleted && isPaused) {
                    resume();
                } else {
                    play();
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                if (null != switchCallBack) {
                    switchCallBack.onSwitch(true);
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                if (null != switchCallBack) {
                    switchCallBack.onSwitch(false);
                }
                break;
            // A play key does nothing when the track is already playing; otherwise it follows the
            // same resume-or-restart choice as the toggle.
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                if (isPlaying) {

                } else if (!isPlayerCompleted && isPaused) {
                    resume();
                } else {
                    play();
                }

                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                pause();
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                // stop() clears urlPlaying, so later play keys do nothing until a new url is
                // loaded.
                stop();
                break;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                break;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                break;
            default:
                break;
        }
    }

    /**
     * Static so it can run both as the enabled manifest component and from the session callback;
     * either way it forwards to the current singleton, if any.
     */
    public static class MediaButtonReceiver extends BroadcastReceiver {

        public MediaButtonReceiver() {
            super();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            if (!Intent.ACTION_MEDIA_BUTTON.equals(intentAction)) {
                return;
            }
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (null == event) {
                return;
            }

            int keyCode = event.getKeyCode();
            int action = event.getAction();
            long eventtime = event.getEventTime();
            Log.i(TAG, "media button receive keyCode:" + keyCode
                    + ", keyAction:" + action + ", eventTime:" + eventtime);
            // Only key-down acts, so a press and release of one button is handled once.
            switch (action) {
                case KeyEvent.ACTION_DOWN:
                    if (null != instance) {
                        instance.onReceiveMediaButton(keyCode);
                    }
                    break;
                case KeyEvent.ACTION_MULTIPLE:
                case KeyEvent.ACTION_UP:
                default:
                    break;
            }
        }
    }

    /**
     * Without an AudioManager it returns true and playback goes ahead without focus. Granted
     * returns true, failed returns false, and delayed returns false but sets playbackDelayed so
     * that the gain callback calls play() later. Callers skip player.start() when it returns
     * false.
     */
    private boolean requestAudioFocus() {
        if (null == audioManager) {
            return true;
        }
        // Request audio focus for playback
        int result = audioManager.requestAudioFocus(audioFocusChangeListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);
        synchronized (focusLock) {
            if (result == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                playbackNowAuthorized = false;
            } else if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                playbackNowAuthorized = true;
            } else if (result == AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
                playbackDelayed = true;
                playbackNowAuthorized = false;
            }
        }
        return playbackNowAuthorized;
    }

    /**
     * Returns 0 after release() has cleared the player.
     */
    public long getDuration() {
        if (null == player) {
            return 0L;
        }
        return player.getDuration();
    }

    public boolean hasMediaStopListener() {
        return mediaStopListener != null;
    }

    public void setMediaStopListener(OnMediaStopListener mediaStopListener) {
        this.mediaStopListener = mediaStopListener;
    }

    public void setMediaProgressListener(OnMediaProgressListener mediaProgressListener) {
        this.mediaProgressListener = mediaProgressListener;
    }

    public void setMediaPlayListener(OnMediaPlayListener mediaPlayListener) {
        this.mediaPlayListener = mediaPlayListener;
    }

    public void setOnErrorListener(OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setOnVolumeListener(OnVolumeListener volumeListener) {
        this.volumeListener = volumeListener;
    }

    /**
     * With isPaused set, it continues the prepared track after requesting focus. Otherwise it
     * reloads urlPlaying with the current stop listener. Exceptions, including those from
     * preparing, go to errorListener together with the url.
     */
    public void play() {
        try {
            if (null == player) {
                return;
            }
            if (TextUtils.isEmpty(urlPlaying)) {
                return;
            }
            if (isPaused) {
                isPaused = false;
                isPlaying = true;
                if (requestAudioFocus()) {
                    player.start();
                }
                startProgress();
            } else {
                playAudioUrl(
                        urlPlaying,
                        mediaStopListener);
            }
        } catch (Exception e) {
            if (errorListener != null) {
                errorListener.onError(urlPlaying, e);
            }
        }
    }

    /**
     * A network or file url with no raw provider.
     */
    public void playAudioUrl(final String url, OnMediaStopListener listener) throws IllegalArgumentException, IllegalStateException, IOException {
        playUri(url, null, listener, false);
    }

    /**
     * Returns without changing any state if the player is gone or the url is empty. Each call
     * resets the player and installs new callbacks; these read fields when they fire, so they see
     * the latest url and listeners. Playback itself starts in onPrepared after prepareAsync.
     */
    public void playUri(final String url, RawDataSourceProvider rawDataSourceProvider, OnMediaStopListener listener, boolean isAssetMedia) throws IllegalArgumentException, IllegalStateException, IOException {
        if (null == player) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        player.reset();
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1);
        // The listener is replaced even when null, so a call without one drops the previous
        // listener.
        mediaStopListener = listener;
        urlPlaying = url;

        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // With looping on, isPlaying and isPaused both stay true so the play() below takes
                // its paused branch and calls start() rather than preparing the url again. Without
                // looping, the track is marked completed, audio focus is given up and the stop
                // listener gets STATE_COMPELETE.
                isPlaying = isLoop;
                isPaused = isLoop;
                isPlayerCompleted = !isLoop;
                if (visualizer != null) {
                    visualizer.setEnabled(isLoop);
                }


                setState(isLoop);
                if (!isLoop && null != audioManager) {
                    audioManager.abandonAudioFocus(audioFocusChangeListener);
                }
                if (isLoop) {
                    play();
                } else if (mediaStopListener != null) {
                    mediaStopListener.onMediaStop(urlPlaying, STATE_COMPELETE);
                }
            }
        });

        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                // errorListener receives a null exception here, which separates native player
                // errors from exceptions caught in play().
                mp.reset();
                if (errorListener != null) {
                    errorListener.onError(urlPlaying, null);
                }
                if (visualizer != null) {
                    visualizer.setEnabled(false);
                }
                return false;
            }
        });

        // Each completed seek reports onPlay again with the duration, so play listeners also hear
        // about seeks.
        player.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer mp) {
                if (mediaPlayListener != null) {
                    mediaPlayListener.onPlay(urlPlaying, player.getDuration());
                }
            }
        });

        // In order: start if focus is granted, apply the stored speed so an earlier rate carries
        // over to the new track, set the flags, fire the one-time prepared listener, report
        // onPlay, show the notification, then start polling.
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(IMediaPlayer mp) {
                if (requestAudioFocus()) {
                    player.start();
                }

                if (speed > 0) {
                    player.setSpeed(speed);
                }

                isPlaying = true;
                isPlayerCompleted = false;
                if (null != preparedListener && firstCall) {
                    firstCall = false;
                    preparedListener.onPrepared(urlPlaying);
                }
                if (mediaPlayListener != null) {
                    mediaPlayListener.onPlay(urlPlaying, getDuration());
                }
                if (needNotification && null != playingNotification) {
                    playingNotification.show(title, subTitle, true);
                }
                startProgress();
            }
        });

        // For assets the url is only a label stored in urlPlaying; the audio comes from the raw
        // provider.
        if (isAssetMedia) {
            player.setDataSource(rawDataSourceProvider);
        } else {
            player.setDataSource(url);
        }

        player.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // A visualizer is attached only if a volume listener was registered before this call.
        if (volumeListener != null) initVolumeProgress();
        // Returns right away; the prepared, error and completion callbacks fire later.
        player.prepareAsync();
    }

    /**
     * openFd requires the asset to be stored uncompressed in the APK. Any failure is printed and
     * swallowed, and no error listener is told.
     */
    public void playAssetMusic(final Context ctx, final String path, OnMediaStopListener listener) {
        if (null == ctx || TextUtils.isEmpty(path)) {
            return;
        }
        try {

            AssetFileDescriptor afd = ctx.getAssets().openFd(path);
            playUri(path, new RawDataSourceProvider(afd), listener, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setOnPreparedListener(OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
        hasPrepare = true;
    }

    /**
     * The visualizer is built once per instance on the audio session id current at that time, with
     * the largest capture size and waveform capture at half the maximum rate (FFT off). Later
     * calls only enable it again.
     */
    private void initVolumeProgress() {
        try {
            if (visualizer == null) {
                visualizer = new Visualizer(player.getAudioSessionId());
                int captureSize = Visualizer.getCaptureSizeRange()[1];
                visualizer.setCaptureSize(captureSize);
                visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
                    @Override
                    public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int i) {
                        // Map the first waveform sample to a 0..1 intensity
                        float intensity = Math.abs((bytes[0] & 0xFF) - 128) / 128f;
                        Log.e("onWaveFormDataCapture", "\u8c03\u7528\u4e86\uff01sampleRate = " + i + "   intensity = " + intensity);
                        // Waveform bytes are unsigned 8-bit with 128 as silence: 0xC0 (192) gives
                        // |192−128|/128 = 0.5, 0x80 gives 0 and 0x00 gives 1.0.
                        if (volumeListener != null) {
                            volumeListener.onVolume(intensity);
                        }
                    }

                    @Override
                    public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int i) {
                        Log.e("onFftDataCapture", "\u8c03\u7528\u4e86\uff01sampleRate = " + i + "   fft = " + bytes);
                    }
                }, Visualizer.getMaxCaptureRate() / 2, true, false);
            }

            // Enabled on every call so that a visualizer turned off by pause, stop or completion
            // resumes.
            visualizer.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isPlayerCompleted() {
        return isPlayerCompleted;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isPaused() {
        return isPaused;
    }

    /**
     * Does not check isPlaying, so pausing while stopped still reports STATE_PAUSE. The progress
     * poll keeps running but reports nothing while isPlaying is false.
     */
    public void pause() {
        if (null != player) {
            try {
                isPaused = true;
                isPlaying = false;
                player.pause();

                if (visualizer != null) {
                    visualizer.setEnabled(false);
                }

                if (null != holdingActivity && null != playingNotification) {
                    Log.d(TAG, "pause: " + playingNotification);
                    setState(false);
                }
                if (mediaStopListener != null) {
                    mediaStopListener.onMediaStop(urlPlaying, STATE_PAUSE);
                } else {
                    Log.d(TAG, "pause: PlayingNotification = null");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Acts only when paused with a url loaded. Focus is requested again because a focus loss
     * abandons it.
     */
    public void resume() {
        try {
            if (TextUtils.isEmpty(urlPlaying)) {
                return;
            }
            if (null != player && isPaused) {
                isPaused = false;
                isPlaying = true;
                if (requestAudioFocus()) {
                    player.start();
                }

                if (visualizer != null) {
                    visualizer.setEnabled(true);
                }

                if (null != holdingActivity && null != holdingActivity.get() && null != playingNotification) {
                    setState(true);
                }
                if (mediaPlayListener != null) {
                    mediaPlayListener.onPlay(urlPlaying, player.getDuration());
                } else {
                    Log.d(TAG, "resume: mediaPlayListener = null");
                }
                startProgress();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stops first, then releases the native player and clears both the player and the static
     * instance, so getInstance builds a fresh player next time. If the player is already null,
     * nothing runs beyond stop().
     */
    public void release() {
        stop();

        if (null != player) {
            try {
                player.release();
                player = null;
                if (null != mMediaSession) {
                    mMediaSession.release();
                }
                if (visualizer != null) {
                    visualizer.setEnabled(false);
                    visualizer.release();
                    visualizer = null;
                }
                instance = null;
                if (null != playingNotification) {
                    setState(false);
                    playingNotification.hide();
                }
                if (null != holdingActivity && null != holdingActivity.get()) {
                    MediaPlayerService.intentToStop(holdingActivity.get());
                }
                volumeListener = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * STATE_TERMINATE is reported only if the track was playing, so stopping a paused track is
     * silent. All exceptions are swallowed.
     */
    public void stop() {
        try {
            if (null != player) {
                if (isPlaying) {
                    isPlaying = false;
                    if (null != mediaStopListener) {
                        mediaStopListener.onMediaStop(urlPlaying, STATE_TERMINATE);
                    }
                }
                if (visualizer != null) {
                    visualizer.setEnabled(false);
                }

                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }

                if (null != audioManager) {
                    audioManager.abandonAudioFocus(audioFocusChangeListener);
                }

                setState(false);
                isPlayerCompleted = true;
                player.stop();
                // Kept so getLastPlayUrl can return the url after urlPlaying is cleared.
                lastPlayUrl = urlPlaying;

                urlPlaying = "";
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Updates the notification's play/pause state.
     */
    private void setState(boolean playing) {
        // Skipped when the activity is gone or finishing, and when notifications are off.
        if (null == holdingActivity || null == holdingActivity.get()) {
            return;
        }
        if (holdingActivity.get().isFinishing()) {
            return;
        }
        if (null != playingNotification && needNotification) {
            playingNotification.setState(playing);
        }
    }

    /**
     * Ignored unless playing, so seeking while paused does nothing. A target at or past the end is
     * pulled back 20 ms: with a duration of 60000, 60000 becomes 59980.
     */
    public void seekTo(long loc) {
        if (null != player && isPlaying) {

            if (loc >= player.getDuration()) {
                loc = player.getDuration() - 20;
            }

            player.seekTo(loc);
        }
    }

    /**
     * Moves 10 s from the last polled position. At 7000 a rewind gives 0, at 25000 it gives 15000,
     * and a forward step past the end is clamped by seekTo. The next poll overwrites
     * currentPosition with the real position.
     */
    public void seekTen(boolean isRewind) {
        if (null != player && isPlaying) {

            if (isRewind) {
                if (currentPosition >= 10000) {
                    currentPosition = currentPosition - 10000;
                } else {
                    currentPosition = 0;
                }
            } else {
                currentPosition = currentPosition + 10000;
            }
            seekTo(currentPosition);
        }
    }

    /**
     * Reports once right away, then every 500 ms on the main thread while isPlaying is true. Any
     * earlier subscription is disposed first so polls do not stack.
     */
    private void startProgress() {
        if (mediaProgressListener != null && isPlaying) {
            if (player != null) {
                currentPosition = player.getCurrentPosition();
                mediaProgressListener.onProgress(urlPlaying, currentPosition, player.getDuration());
            }
        }

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        playbackProgressObservable
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so that stop() and the next startProgress can cancel this poll.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        if (isPlaying && player != null) {
                            currentPosition = player.getCurrentPosition();
                            if (mediaProgressListener != null) {
                                mediaProgressListener.onProgress(urlPlaying, currentPosition, player.getDuration());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("AudioPlayer", "onProgress error " + e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public String getLastPlayUrl() {
        return lastPlayUrl;
    }

    public String getUrlPlaying() {
        return urlPlaying;
    }

    /**
     * Kept for the notification shown on the next prepare, and also pushed to the current
     * notification now.
     */
    public void setTitle(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
        if (null != playingNotification && needNotification) {
            playingNotification.setTitle(title, subTitle, isPlaying);
        }
    }

    /**
     * playState is one of STATE_PAUSE, STATE_COMPELETE or STATE_TERMINATE.
     */
    public interface OnMediaStopListener {
        void onMediaStop(String url, int playState);
    }

    public interface OnMediaPlayListener {
        void onPlay(String url, long totalTime);
    }

    public interface OnPreparedListener {
        void onPrepared(String url);
    }

    public interface OnMediaProgressListener {
        void onProgress(String url, long current, long total);
    }

    /**
     * e is null for native player errors and holds the thrown exception for failures caught in
     * play().
     */
    public interface OnErrorListener {
        boolean onError(String url, Exception e);
    }

    /**
     * Receives the 0 to 1 waveform intensity from the visualizer.
     */
    public interface OnVolumeListener {
        void onVolume(float volume);
    }

    public boolean isBackgroundPlayEnabled() {
        return needNotification;
    }

    /**
     * Also passed to the current notification, if one exists.
     */
    public void setLogListener(AudioNotificationLogListener logListener) {
        this.logListener = logListener;
        if (null != playingNotification) {
            playingNotification.setLogListener(logListener);
        }
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * Values at or below zero are ignored. The static speed is stored before the player call, so a
     * failed call (for example with no player) still keeps the rate for the next prepare.
     */
    public void setSpeed(final float speed) {
        if (speed <= 0) {
            return;
        }
        AudioPlayer.speed = speed;
        try {
            player.setSpeed(speed);
        } catch (Exception e) {
            Log.e(TAG, "setSpeed error " + e);
        }
    }

    public void clearSpeed() {
        speed = 1f;
        setSpeed(1f);
    }

    /**
     * Read by the completion listener to choose between restarting and reporting the end, and also
     * handed to the player.
     */
    public void setLooping(boolean isLoop) {
        this.isLoop = isLoop;
        try {
            player.setLooping(isLoop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isLoop() {
        return isLoop;
    }

    /**
     * isNext is true for the next-track key and false for previous.
     */
    public interface SwitchCallBack {
        void onSwitch(boolean isNext);
    }

    /**
     * Receives each media key code as a decimal string.
     */
    public interface AudioNotificationLogListener {
        void onClick(String event);
    }
}
