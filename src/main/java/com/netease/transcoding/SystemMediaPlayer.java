/*
 * Plays a list of video files one after another with the platform MediaPlayer, rendering the
 * frames into a DecodeSurfaceTexture built over the given view. init checks every file's metadata
 * and sets up the surface texture, and start creates a player for the file at the current index.
 * On completion the index moves on, wrapping to the first file, and the same player is prepared
 * again; a single file loops inside MediaPlayer instead. stop releases the player, and unInit also
 * tears down the surface, the effect, the render thread and the renderer. The expected order is
 * init, start, then pause, resume or stop, and unInit last; the effect setters forward to the
 * surface texture's effect when one exists.
 */
package com.netease.transcoding;

import android.content.Context;
import android.media.MediaPlayer;

import com.netease.transcoding.player.MediaPlayerAPI;
import com.netease.transcoding.util.LogUtil;
import com.netease.vcloud.video.AbstractLog;
import com.netease.vcloud.video.render.NeteaseView;

import java.io.IOException;

public final class SystemMediaPlayer extends MediaPlayerAPI {
    private final String TAG = "MediaPlayerSysImpl";
    /**
     * Created in init from the view and released in unInit; startPlayback and onPrepared read it.
     */
    private DecodeSurfaceTexture surfaceTexture;
    private MediaPlayer mediaPlayer;
    private String[] files;
    /**
     * Index into files of the file that is playing; it wraps to 0 after the last entry.
     */
    private int fileIndex;

    public SystemMediaPlayer() {
    }

    /**
     * Logging is set up before the arguments are checked, so it happens even when init fails. The
     * first bad file rejects the whole list and leaves the fields unchanged.
     */
    @Override
    public final boolean init(Context context, String[] files, NeteaseView player) throws IOException {
        // Init LogUtil
        LogUtil.instance().initLogFile(context, LogUtil.LogLevel.INFO);
        AbstractLog.init(LogUtil.instance());
        LogUtil.instance().i(TAG, "------------- init ------------");
        if (context != null && files != null && player != null) {
            for (String path : files) {
                MediaMetadata.MetaData metaData = (new MediaMetadata()).getMediaInfo(path);
                if (metaData != null) {
                    LogUtil.instance().i(TAG, metaData.toString());
                }

                // A file is rejected when it has no metadata, no video track, a zero width or
                // height, or more than 2073600 pixels; for example 2560x1440 gives 3686400 and is
                // rejected.
                if (metaData == null || !metaData.hasVideo || metaData.width == 0 || metaData.height == 0 || metaData.width * metaData.height > 2073600) {
                    LogUtil.instance().e(TAG, "init failed because file parse error : " + path);
                    return false;
                }
            }

            this.fileIndex = 0;
            this.files = files;
            this.surfaceTexture = new DecodeSurfaceTexture(player);
            return true;
        } else {
            LogUtil.instance().e(TAG, "context == null || files == null || view == null so init failed");
            return false;
        }
    }

    @Override
    public final boolean start() {
        LogUtil.instance().i(TAG, "------------- start ------------");
        // A true result only means the player was set up; playback begins later, in onPrepared.
        return this.startPlayback();
    }

    @Override
    public final void resume() {
        LogUtil.instance().i(TAG, "------------- resume ------------");
        // Acts only on an existing, non-playing player; after stop the player is null, so start is
        // needed instead.
        if (this.mediaPlayer != null && !this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.start();
        }

    }

    @Override
    public final void stop() {
        LogUtil.instance().i(TAG, "------------- stop ------------");
        // The player is released even when it was not playing, and the field is set to null so
        // that later pause, resume and setVolume calls skip it.
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
        }

        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }

        this.mediaPlayer = null;
    }

    @Override
    public final void pause() {
        LogUtil.instance().i(TAG, "------------- pause ------------");
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
        }

    }

    @Override
    public final void unInit() {
        LogUtil.instance().i(TAG, "------------- unInit ------------");
        // Stopping first releases the player, so it no longer draws into the surface when the
        // surface is released.
        this.stop();
        final DecodeSurfaceTexture decodeSurfaceTexture = this.surfaceTexture;
        if (decodeSurfaceTexture != null) {
            decodeSurfaceTexture.surface.release();
            decodeSurfaceTexture.surface = null;
            // The lock is held while the release event is queued and while waiting; wait gives the
            // lock up, so the render-thread runnable can take it, release the effect and call
            // notifyAll. Pending handler callbacks are removed before the event is queued.
            synchronized (decodeSurfaceTexture.lock) {
                if (decodeSurfaceTexture.handler != null) {
                    decodeSurfaceTexture.handler.removeCallbacksAndMessages(null);
                }
                LogUtil.instance().i("DecodeSurfaceTexture", "unInitEffect start");
                // The effect is released on the render thread, which wakes the waiting caller afterwards
                decodeSurfaceTexture.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (decodeSurfaceTexture.lock) {
                            if (decodeSurfaceTexture.videoEffect != null) {
                                decodeSurfaceTexture.videoEffect.release();
                                decodeSurfaceTexture.videoEffect = null;
                            }
                            decodeSurfaceTexture.lock.notifyAll();
                        }
                    }
                });
                try {
                    LogUtil.instance().i("DecodeSurfaceTexture", "effect release wait");
                    // Returns once the runnable calls notifyAll; an interrupt is only printed and
                    // the teardown goes on.
                    decodeSurfaceTexture.lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (decodeSurfaceTexture.handler != null) {
                    // The render looper is quit only after the effect has been released on it.
                    decodeSurfaceTexture.handler.getLooper().quit();
                    decodeSurfaceTexture.handler = null;
                }
            }
            if (decodeSurfaceTexture.renderer != null) {
                decodeSurfaceTexture.renderer.unInit();
                decodeSurfaceTexture.renderer = null;
            }
            // The texture is released after the renderer's unInit.
            decodeSurfaceTexture.texture.release();
            decodeSurfaceTexture.texture = null;
            this.surfaceTexture = null;
        }

        // With files cleared, start fails until init runs again.
        this.files = null;
        this.fileIndex = 0;
    }

    /**
     * Builds a new player for files[fileIndex] on the surface created by init, then returns true
     * once every listener is installed. Any exception during setup is logged and gives false.
     */
    private boolean startPlayback() {
        if (this.files == null) {
            LogUtil.instance().e(TAG, "play failed because file parse error");
            return false;
        } else {
            this.mediaPlayer = new MediaPlayer();
            boolean result = false;

            try {
                this.mediaPlayer.setAudioStreamType(3);
                this.mediaPlayer.setDataSource(this.files[this.fileIndex]);
                this.mediaPlayer.setSurface(this.surfaceTexture.surface);
                this.mediaPlayer.prepareAsync();
                this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public final void onPrepared(MediaPlayer mp) {
                        // Runs after every preparation, including each re-prepare on completion,
                        // so the renderer gets the size of each file before playback starts.
                        try {
                            int videoWidth = mp.getVideoWidth();
                            int videoHeight = mp.getVideoHeight();
                            LogUtil.instance().i("MediaPlayerSysImpl", "onPrepared  width: " + videoWidth + " height: " + videoHeight);
                            DecodeSurfaceTexture decodeSurfaceTexture = SystemMediaPlayer.this.surfaceTexture;
                            decodeSurfaceTexture.videoWidth = videoWidth;
                            decodeSurfaceTexture.videoHeight = videoHeight;
                            if (decodeSurfaceTexture.renderer != null) {
                                decodeSurfaceTexture.renderer.init(decodeSurfaceTexture.videoWidth, decodeSurfaceTexture.videoHeight);
                            }

                            SystemMediaPlayer.this.mediaPlayer.start();
                        } catch (Exception exception) {
                            LogUtil.instance().e("MediaPlayerSysImpl", "onPrepared failed", exception);
                        }

                    }
                });
                // With one file MediaPlayer loops natively, so the completion listener only acts
                // when there are several.
                this.mediaPlayer.setLooping(this.files.length == 1);
                this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public final void onCompletion(MediaPlayer mp) {
                        try {
                            // With 3 files at index 2, the index becomes 3, which is not below 3,
                            // so it wraps to 0.
                            if (SystemMediaPlayer.this.files != null && SystemMediaPlayer.this.files.length > 1) {
                                ++SystemMediaPlayer.this.fileIndex;
                                if (SystemMediaPlayer.this.fileIndex >= SystemMediaPlayer.this.files.length) {
                                    SystemMediaPlayer.this.fileIndex = 0;
                                }

                                // stop and reset return the player to the idle state, which
                                // setDataSource requires.
                                mp.stop();
                                mp.reset();
                                LogUtil.instance().i("MediaPlayerSysImpl", "onCompletion play next: " + SystemMediaPlayer.this.files[SystemMediaPlayer.this.fileIndex]);
                                mp.setDataSource(SystemMediaPlayer.this.files[SystemMediaPlayer.this.fileIndex]);
                                // Asynchronous preparation ends in onPrepared, which starts the
                                // next file.
                                SystemMediaPlayer.this.mediaPlayer.prepareAsync();
                            }
                        } catch (Exception exception) {
                            LogUtil.instance().e("MediaPlayerSysImpl", "onCompletion failed", exception);
                        }

                    }
                });
                this.mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public final boolean onError(MediaPlayer mp, int what, int extra) {
                        // Returning false makes MediaPlayer also invoke the completion listener.
                        LogUtil.instance().e("MediaPlayerSysImpl", "onError  what: " + what + " extra: " + extra);
                        return false;
                    }
                });
                result = true;
            } catch (Exception exception) {
                LogUtil.instance().e(TAG, "MediaPlayer exception", exception);
            }

            return result;
        }
    }

    @Override
    public final void setVolume(float volume) {
        // Only applied while playing; a paused or not yet prepared player ignores the value.
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.setVolume(volume, volume);
        }

    }

    @Override
    public final void setBrightness(float brightness) {
        // A value equal to the neutral default (0 here, 1 for contrast and saturation) is also
        // passed on, so an earlier setting can be restored.
        if (this.surfaceTexture != null && this.surfaceTexture.videoEffect != null) {
            // Without a surface texture or effect, the value is dropped rather than stored for
            // later; the same holds for the other effect setters.
            this.surfaceTexture.videoEffect.setBrightness(brightness);
        }

    }

    @Override
    public final void setContrast(float contrast) {
        if (this.surfaceTexture != null && this.surfaceTexture.videoEffect != null) {
            this.surfaceTexture.videoEffect.setContrast(contrast);
        }

    }

    @Override
    public final void setSaturation(float saturation) {
        if (this.surfaceTexture != null && this.surfaceTexture.videoEffect != null) {
            this.surfaceTexture.videoEffect.setSaturation(saturation);
        }

    }

    @Override
    public final void setSharpen(float sharpen) {
        if (this.surfaceTexture != null && this.surfaceTexture.videoEffect != null) {
            this.surfaceTexture.videoEffect.setSharpen(sharpen);
        }

    }

    @Override
    public final void setHue(float hue) {
        if (this.surfaceTexture != null && this.surfaceTexture.videoEffect != null) {
            this.surfaceTexture.videoEffect.setHue(hue);
        }

    }
}
