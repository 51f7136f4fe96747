/*
 * Coordinates a recording session by checking video parameters and starting camera capture,
 * attaching a music player to the recorder, and relaying camera and recorder events to the app.
 * Each event becomes a numbered message posted through a WeakHandler, which is created on the
 * constructing thread's looper and hands the message to the app's MessageHandler while the
 * controller is still reachable. The fields are public and are filled in from outside, so
 * recorder, musicPlayer and videoCallback must be set before the methods that read them.
 * changeVideoPreview needs a camera that startPreview has already created. stopAll unregisters the
 * connectivity receiver, unmutes the recorder and releases the music player.
 */
package com.netease.transcoding;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.netease.transcoding.record.AudioCallback;
import com.netease.transcoding.record.MediaRecord;
import com.netease.transcoding.record.MessageHandler;
import com.netease.transcoding.record.VideoCallback;
import com.netease.transcoding.util.LogUtil;
import com.netease.vcloud.video.render.NeteaseView;

import java.lang.ref.WeakReference;

/**
 * Receives camera events through CameraStateListener and recorder events through
 * RecordEventListener, and turns each one into a message code for the app.
 */
public final class MediaRecordController implements CameraController.CameraStateListener, RecordEventListener {
    /**
     * Created once in the constructor and never cleared, so sendMessage always has a handler to
     * post to.
     */
    private WeakHandler handler;
    MessageHandler messageHandler;
    public AudioCallback audioCallback;
    public VideoCallback videoCallback;
    public String appKey;
    public MediaRecord.VideoPara videoPara;
    public Context context;
    public ConnectionReceiver receiver;
    public MusicPlayer musicPlayer;
    public RecordEngine recorder;
    /**
     * Set to true on the first camera frame and back to false on any reported error.
     */
    public boolean opened = false;
    public CameraCapture camera = null;
    public int facing = 0;

    /**
     * Creates the WeakHandler here, so the app's MessageHandler is called on the looper of the
     * thread that builds the controller.
     */
    public MediaRecordController(MediaRecord.MediaRecordPara mediaRecordPara) {
        this.appKey = mediaRecordPara.getAppKey();
        this.context = mediaRecordPara.getContext();
        this.messageHandler = mediaRecordPara.getMessageHandler();
        this.handler = new WeakHandler(this);
        AppKeyVerifier.SdkInitHelper.INSTANCE.init(this.context);
    }

    /**
     * Reports failure through onError as message 2 instead of throwing. On success, the camera
     * later reports back through this controller's listener callbacks, starting with onFirstFrame.
     */
    public final void startPreview(NeteaseView player, boolean front, MediaRecord.VideoPara videoPara) {
        if (videoPara == null) {
            LogUtil.instance().e("MediaRecordImpl", "startPreview failed because videoPara == null");
            this.onError("startPreview failed because videoPara == null");
        } else {
            // Stored before the range check, so parameters that fail the check still replace the
            // previous value.
            this.videoPara = videoPara;
            int width = videoPara.getWidth();
            int height = videoPara.getHeight();
            int fps = videoPara.getFps();
            int bitrate = videoPara.getBitrate();
            // Accepts widths 352 to 1920, heights 180 to 1080, frame rates 6 to 30 and any
            // positive bitrate. For example, 1280x720 at 30 fps passes, while 320x240 fails
            // because its width is below 352.
            if (width >= 352 && width <= 1920 && height >= 180 && height <= 1080 && fps > 5 && fps <= 30 && bitrate > 0) {
                this.camera = new CameraCapture(this.context, front, this.videoCallback, this.facing);
                this.camera.listener = this;
                this.camera.setRenderView(player);
                this.camera.startCapture(width, height, fps);
            } else {
                LogUtil.instance().e("MediaRecordImpl", "startPreview failed because videoPara illegal");
                this.onError("startPreview failed because videoPara illegal");
            }
        }
    }

    /**
     * Refused while a recorder is set, and allowed again once onStopped clears it. Unlike
     * startPreview, it applies no range check. It needs startPreview to have created the camera
     * first.
     */
    public final void changeVideoPreview(MediaRecord.VideoPara videoPara) {
        if (this.recorder != null) {
            LogUtil.instance().w("MediaRecordImpl", "changeVideoPreview failed because is startRecord");
        } else if (videoPara == null) {
            LogUtil.instance().e("MediaRecordImpl", "startPreview failed because videoPara == null");
            this.onError("startPreview failed because videoPara == null");
        } else {
            this.videoPara = videoPara;
            int width = videoPara.getWidth();
            int height = this.videoPara.getHeight();
            this.camera.changeCaptureFormat(width, height, this.videoPara.getFps());
        }
    }

    /**
     * Returns true only when a music player existed. An exception during the music teardown is
     * swallowed, and true is still returned.
     */
    public final boolean stopAll() {
        if (this.receiver != null) {
            if (this.receiver.broadcastReceiver != null) {
                this.receiver.context.unregisterReceiver(this.receiver.broadcastReceiver);
            }
            this.receiver.broadcastReceiver = null;
            this.receiver.context = null;
            this.receiver.listener = null;
            this.receiver = null;
        }

        if (this.recorder != null) {
            // Unmutes the recorder so that the muting applied by the receiver does not outlive the
            // receiver.
            this.recorder.setMuted(false);
        }

        if (this.musicPlayer != null) {
            try {
                // Clearing decoderReady makes any later getDecodeBuffer call return null. needSeek
                // is set so a new start would realign the decoder with playback.
                this.musicPlayer.decoderReady = false;
                this.musicPlayer.needSeek = true;
                if (this.musicPlayer.decoder != null) {
                    this.musicPlayer.decoder.release();
                    this.musicPlayer.decoder = null;
                }
                if (this.musicPlayer.player != null && this.musicPlayer.player.isPlaying()) {
                    this.musicPlayer.player.stop();
                }
                if (this.musicPlayer.player != null) {
                    this.musicPlayer.player.release();
                }
                this.musicPlayer.player = null;
                this.musicPlayer.listener = null;
                this.musicPlayer = null;
            } catch (Exception ignored) {
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs at most once while a receiver exists, and requires recorder to be non-null.
     * setMusicPlayer checks that before calling it.
     */
    private void setupReceiver() {
        if (this.context != null && this.receiver == null) {
            this.receiver = new ConnectionReceiver();
            // Sets the initial mute state from the current connection before any change is
            // reported. The recorder is muted when ConnectionReceiver reports connected.
            this.recorder.setMuted(ConnectionReceiver.isConnected(this.context));
            this.receiver.register(this.context, new ConnectionReceiver.ConnectionListener() {
                @Override
                public final void onConnectionChanged(int type) {
                    if (MediaRecordController.this.recorder != null) {
                        // Mutes the recorder exactly when the reported type is 1, and unmutes it
                        // for any other type.
                        MediaRecordController.this.recorder.setMuted(type == 1);
                    }

                }
            });
        }

    }

    /**
     * Marks the camera as opened and posts message 4.
     */
    @Override
    public final void onFirstFrame() {
        this.opened = true;
        LogUtil.instance().i("MediaRecordImpl", "onCameraOpened MSG_START_PREVIEW_FINISHED");
        this.sendMessage(4, (Object)null);
    }

    /**
     * Posts message 2 with the error text. It is also reached from startPreview when the
     * parameters are rejected.
     */
    @Override
    public final void onError(String msg) {
        this.opened = false;
        LogUtil.instance().e("MediaRecordImpl", "onCameraError MSG_START_CAMERA_ERROR, " + msg);
        this.sendMessage(2, msg);
    }

    /**
     * Passes the captured bitmap on as message 9.
     */
    @Override
    public final void onBitmap(Bitmap bitmap) {
        LogUtil.instance().i("MediaRecordImpl", "onCameraCapture bitmap = " + bitmap);
        this.sendMessage(9, bitmap);
    }

    /**
     * Posts message 7 with the new facing as a Boolean.
     */
    @Override
    public final void onCameraSwitched(boolean isFront) {
        LogUtil.instance().i("MediaRecordImpl", "onCameraSwitchDone MSG_SWITCH_CAMERA_FINISHED front = " + isFront);
        this.sendMessage(7, isFront);
    }

    @Override
    public final void onFlashError() {
        LogUtil.instance().w("MediaRecordImpl", "onCameraNotSupportFlash MSG_CAMERA_NOT_SUPPORT_FLASH");
        this.sendMessage(8, (Object)null);
    }

    /**
     * Posts message 3.
     */
    @Override
    public final void onAudioFailed() {
        LogUtil.instance().e("MediaRecordImpl", "onAudioNoPermission MSG_START_AUDIO_ERROR");
        this.sendMessage(3, (Object)null);
    }

    /**
     * Posts message 5.
     */
    @Override
    public final void onStarted() {
        LogUtil.instance().i("MediaRecordImpl", "onStartSuccess MSG_START_RECORD_FINISHED");
        this.sendMessage(5, (Object)null);
    }

    @Override
    public final void onStopped(boolean nativeResult) {
        LogUtil.instance().i("MediaRecordImpl", "onStopSuccess MSG_STOP_RECORD_FINISHED success: " + nativeResult);
        this.sendMessage(6, nativeResult);
        if (this.recorder != null) {
            this.recorder.setEncoderCallback((CameraController.CameraStateListener)null);
            this.recorder = null;
        }

    }

    /**
     * Does nothing unless both recorder and musicPlayer have been assigned, so callers must set
     * them before calling.
     */
    public final void setMusicPlayer() {
        LogUtil.instance().i("MediaRecordImpl", "setMusicPlayer");
        if (this.recorder != null) {
            if (this.musicPlayer != null) {
                this.recorder.setMusicPlayer(this.musicPlayer);
                this.setupReceiver();
            }

        }
    }

    /**
     * Reports a failed step to the app: the code is one of MessageHandler's error codes and the
     * message text travels as the value.
     */
    public final void notifyError(int what, String msg) {
        LogUtil.instance().e("MediaRecordImpl", "notifyError " + what + ": " + msg);
        this.sendMessage(what, msg);
    }

    /**
     * Posting is asynchronous, so the MessageHandler runs later on the handler's looper, not
     * inside the caller.
     */
    public final void sendMessage(int what, Object obj) {
        if (this.handler != null) {
            LogUtil.instance().i("MediaRecordImpl", "sendMessage : " + what);
            this.handler.sendMessage(this.handler.obtainMessage(what, obj));
        }

    }

    /**
     * Keeps only a weak reference to the controller, so queued messages do not keep it alive. A
     * message that arrives after the controller is collected is logged and dropped.
     */
    static final class WeakHandler extends Handler {
        private WeakReference<MediaRecordController> owner;

        WeakHandler(MediaRecordController rtsOwner) {
            this.owner = new WeakReference<>(rtsOwner);
        }

        @Override
        public final void handleMessage(Message msg) {
            MediaRecordController controller = this.owner.get();
            if (controller == null) {
                LogUtil.instance().w("MediaRecordImpl", "handleMessage:  " + msg.what + "  failed,because MediaRecordImpl released");
            } else {
                controller.messageHandler.handleMessage(msg.what, msg.obj);
            }
        }
    }
}
