/*
 * Hosts a camera preview inside an inflated data-bound layout and drives a MediaDevice through
 * open, preview, switch and close. openCamera opens the current facing and either starts the
 * preview or reports a ring-off to the RenderAction listener, while stopPreview and closeCamera
 * undo that work. Control icons appear on connect, or on a tap while connected, and a Handler
 * hides them six seconds after they were last shown. The camera methods call mediaDevice without a
 * null check, so setDevice has to come first.
 */
package com.youdao.ydliveplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.youdao.blitz.MediaDevice;
import com.youdao.blitz.webrtc.ViERenderer;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.databinding.ViewCameraRenderBinding;

import java.lang.ref.WeakReference;

public class CameraRenderView extends FrameLayout {



    /**
     * Hides the three control icons on HIDE_ACTION. It holds the view only weakly, so a pending
     * delayed message does not keep a detached view alive.
     */
    private static class RenderHandler extends Handler {
        private WeakReference<CameraRenderView> renderView;

        public RenderHandler(CameraRenderView view) {
            renderView = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {

            // The view may already be collected when the delayed message arrives, and then the
            // message is dropped.
            CameraRenderView view = renderView.get();

            if (view != null) {
                switch (msg.what) {
                    case HIDE_ACTION:
                        view.mBinding.ivSwitch.setVisibility(View.GONE);
                        view.mBinding.ivShut.setVisibility(View.GONE);
                        view.mBinding.ivLand.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }


        }
    }



    public static final String TAG = "CameraRenderView";

    private static final int HIDE_ACTION = 1;
    /**
     * Six seconds, given in milliseconds as sendEmptyMessageDelayed expects.
     */
    private static final int DELAY_TIME = 6 * 1000;

    private WeakReference<Context> refContext;

    private ViewCameraRenderBinding mBinding;

    private RenderHandler handler;

    private MediaDevice mediaDevice;

    /**
     * These values are passed straight to MediaDevice.OpenCamera, and facing starts on
     * FACING_FRONT.
     */
    private final int FACING_FRONT = 1, FACING_BACK = 0;

    private int facing = FACING_FRONT;
    /**
     * Guards startPreview and stopPreview, so repeated calls neither start the preview twice nor
     * stop an idle device.
     */
    private boolean isPreviewing = false;
    /**
     * Decides whether taps reveal the icons and whether startPreview shows the switch and
     * landscape icons.
     */
    private boolean isConnected = false;
    private boolean isMicOk;

    private RenderAction action;

    //camera preview
    private SurfaceView renderView;

    public CameraRenderView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CameraRenderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CameraRenderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }



    /**
     * All three constructors share this. It inflates the layout attached to this view and binds
     * this view as the layout's render variable.
     */
    private void init(Context context) {

        refContext = new WeakReference<>(context);

        LayoutInflater inflater = (LayoutInflater) refContext
                .get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_camera_render, this, true);
        mBinding.setRender(this);

        // A tap while connected reveals the icons and restarts the hide timer, and a tap before
        // connection does nothing.
        mBinding.root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isConnected) {
                    mBinding.ivSwitch.setVisibility(View.VISIBLE);
                    mBinding.ivShut.setVisibility(View.VISIBLE);
                    mBinding.ivLand.setVisibility(View.VISIBLE);
                    hideIconDelayed();
                }
            }
        });

    }

    public void setDevice(MediaDevice mediaDevice) {
        this.mediaDevice = mediaDevice;

    }

    /**
     * A nonzero OpenCamera result counts as failure and is reported through onRingOff instead of
     * starting the preview.
     */
    public void openCamera() {

        if (mediaDevice.OpenCamera(facing) != 0) {
            onRingOff();
        } else {
            startPreview();
        }
    }

    /**
     * The shut icon is shown in every case, and the switch and landscape icons only once
     * connected.
     */
    public void startPreview() {

        mBinding.ivShut.setVisibility(View.VISIBLE);
        mBinding.ivSwitch.setVisibility(isConnected ? View.VISIBLE : View.GONE);
        mBinding.ivLand.setVisibility(isConnected ? View.VISIBLE : View.GONE);

        if (!isPreviewing) {

            // The renderer is created once and reused across preview starts until stopPreview
            // clears it.
            if (renderView == null) {
                renderView = ViERenderer.CreateRemoteRenderer(refContext.get(), Color.argb(0, 0, 0, 0));
                mBinding.svRender.addView(renderView);
            }
            renderView.setZOrderMediaOverlay(true);
            mediaDevice.StartPreview(renderView);
            isPreviewing = true;
        }
    }

    /**
     * Creates the handler lazily, because closeCamera discards it. Any pending hide is removed, so
     * the delay counts from the latest call: taps at 0 s and 4 s hide the icons at 10 s.
     */
    private void hideIconDelayed() {
        if (handler == null) {
            handler = new RenderHandler(this);
        }
        handler.removeMessages(HIDE_ACTION);
        handler.sendEmptyMessageDelayed(HIDE_ACTION, DELAY_TIME);
    }

    /**
     * Flips the facing, reopens the device on the new side, and then notifies the listener.
     */
    public void onSwitchCam() {

        facing = facing == FACING_FRONT ? FACING_BACK : FACING_FRONT;

        mediaDevice.CloseCamera();
        mediaDevice.OpenCamera(facing);

        if (action != null) {
            action.onSwitchCamera();
        }

    }

    public void showConnecting(boolean flag) {
        mBinding.layoutShadowUp.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    public void changeLandScape() {
        if (action != null) {
            action.onChangeLandScape();
        }

    }

    public void onRingOff() {

        if (action != null) {
            action.onRingOff();
        }

    }

    /**
     * Reopens the camera with the current facing and leaves the preview state untouched.
     */
    public void resetCamera() {

        mediaDevice.CloseCamera();
        mediaDevice.OpenCamera(facing);
    }

    /**
     * Clears the connection first so taps stop showing icons, then drops the handler together with
     * every pending hide.
     */
    public void closeCamera() {
        isConnected = false;
        stopPreview();
        mediaDevice.CloseCamera();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Removing the surface and nulling renderView makes the next startPreview create a fresh
     * renderer.
     */
    public void stopPreview() {
        if (isPreviewing) {
            mediaDevice.StopPreview();
            mBinding.svRender.removeAllViews();
            renderView = null;
            isPreviewing = false;
        }
    }

    /**
     * Applies the height to layoutRenderRoot before the icons are shown and the hide timer starts.
     */
    public void onConnected(int height) {
        isConnected = true;

        changeHeight(height);

        //显示切换摄像头，横竖屏和静音图标，定时关闭
        mBinding.ivSwitch.setVisibility(View.VISIBLE);
        mBinding.ivLand.setVisibility(View.VISIBLE);
        mBinding.ivShut.setVisibility(View.VISIBLE);

        hideIconDelayed();

    }

    /**
     * LayoutParams here resolves to FrameLayout.LayoutParams, so layoutRenderRoot's parent must be
     * a FrameLayout for the cast to work.
     */
    public void changeHeight(int height) {
        LayoutParams layoutParams = ((LayoutParams)mBinding.layoutRenderRoot.getLayoutParams());
        layoutParams.height = height;
        mBinding.layoutRenderRoot.setLayoutParams(layoutParams);
    }

    public boolean isMicOk() {
        return isMicOk;
    }

    public void setMicOk(boolean micOk) {
        isMicOk = micOk;
    }

    public void setRenderAction(RenderAction action) {
        this.action = action;
    }

    public int getFacing() {
        return facing;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public boolean isConnected() {
        return isConnected;
    }

    /**
     * Restarts the hide timer even when the value is false, so any visible icons disappear six
     * seconds later.
     */
    public void setConnected(boolean connected) {
        isConnected = connected;

        hideIconDelayed();
    }

    /**
     * Callbacks for the actions this view forwards: switching the camera, changing to landscape,
     * and ring-off.
     */
    public interface RenderAction {

        void onSwitchCamera();

        void onChangeLandScape();

        void onRingOff();
    }
}
