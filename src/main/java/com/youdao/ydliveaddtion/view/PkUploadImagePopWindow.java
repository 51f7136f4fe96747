/*
 * Shows a full-screen popup that steps through the stages of an image upload, using Lottie
 * animations loaded from an unzipped resource folder. The constructor wires the views, loads all
 * three animations, and then calls setType to show the starting panel. Callers switch to the
 * success panel with setType later. When the success animation ends, its listener swaps in the
 * teacher-receive panel, fades in the hint text and plays a sound; when that animation ends, the
 * popup dismisses itself. setType first hides and pauses all three panels, so it leaves at most
 * one visible.
 */
package com.youdao.ydliveaddtion.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.youdao.tools.FileUtil;
import com.youdao.ydchatroom.manager.LottieResManager;
import com.youdao.ydchatroom.util.SoundPoolHelper;
import com.youdao.ydchatroom.util.StatusbarUtils;
import com.youdao.ydliveaddtion.R;

import java.io.FileInputStream;

public class PkUploadImagePopWindow extends PopupWindow {

    /**
     * Stage codes taken by the constructor and setType; setType acts on TYPE_UPLOADING and
     * TYPE_UPLOAD_SUCCESS, while the teacher-receive panel is reached through the success
     * animation's end listener.
     */
    public static final int TYPE_UPLOADING = 0;

    public static final int TYPE_UPLOAD_SUCCESS = 1;

    public static final int TYPE_TEACHER_RECEIVE = 2;

    private int type = TYPE_UPLOADING;

    private Context mContext;

    /**
     * Key passed with the raw resource to SoundPoolHelper.playAfterLoaded when the teacher-receive
     * panel appears.
     */
    private static final String SOUND_CHICK_POP = "sound_chick_pop";

    // View
    private LinearLayout mLlLoading;
    private LottieAnimationView mLavUploading;

    private LinearLayout mLlUploadSuccess;
    private LottieAnimationView mLavUploadSuccess;

    private RelativeLayout mRlTeacherReceive;
    private LottieAnimationView mLavTeacherReceive;
    private TextView mTvHint;

    private SoundPoolHelper soundPoolHelper;

    // Animator
    private ObjectAnimator textAnimator;


    /**
     * Passing true to the superclass makes the window focusable from creation. setType runs after
     * initViews, so every view and textAnimator exist before any animation can start.
     */
    public PkUploadImagePopWindow(View contentView, int width, int height, int type) {
        super(contentView, width, height, true);

        this.mContext = contentView.getContext();

        this.setFocusable(true);
        this.setTouchable(true);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // A background drawable is set so that outside touches, enabled in initViews, can dismiss
        // the popup.
        this.setBackgroundDrawable(new BitmapDrawable());

        initViews(contentView);

        setType(type);
    }

    private void initViews(View contentView) {
        mLlLoading = contentView.findViewById(R.id.ll_loading);
        mLlUploadSuccess = contentView.findViewById(R.id.ll_upload_success);
        mRlTeacherReceive = contentView.findViewById(R.id.rl_teacher_receive);

        mTvHint = contentView.findViewById(R.id.tv_hint);

        mLavUploading = contentView.findViewById(R.id.lav_loading);
        mLavUploadSuccess = contentView.findViewById(R.id.lav_upload_success);
        mLavTeacherReceive = contentView.findViewById(R.id.lav_teacher_receive);

        this.setOutsideTouchable(true);

        initAnimator();
    }

    private void initAnimator() {
        // Each view gets a delegate that reads its images from a subfolder of the unzipped
        // lottie_pk directory, and its JSON comes from the same directory. If the file cannot be
        // opened, the stream is null and the view gets no composition.
        mLavUploading.setImageAssetDelegate(getImageAssetDelegate("pkUpload/"));
        FileInputStream animatorUploading = FileUtil.fileToInputStream(LottieResManager.getInstance(mContext).getUnZipPath("lottie_pk") + "PkUploading.json");
        if (animatorUploading != null) {
            // The composition is applied inside the listener, so it reaches the view whenever
            // loading completes; a null composition is ignored.
            LottieComposition.Factory.fromInputStream(animatorUploading, new OnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(LottieComposition composition) {
                    if (composition != null) {
                        mLavUploading.setComposition(composition);
                    }
                }
            });
        }


        mLavUploadSuccess.setImageAssetDelegate(getImageAssetDelegate("pkUpload/"));
        FileInputStream animatorUploadSuccess = FileUtil.fileToInputStream(LottieResManager.getInstance(mContext).getUnZipPath("lottie_pk") + "PkUploadSuccess.json");
        if (animatorUploadSuccess != null) {
            LottieComposition.Factory.fromInputStream(animatorUploadSuccess, new OnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(LottieComposition composition) {
                    if (composition != null) {
                        mLavUploadSuccess.setComposition(composition);
                    }
                }
            });
        }

        // Hands off from the success stage: the listener hides the success panel, shows the
        // teacher-receive panel, starts its animation, fades in the hint and plays the pop sound.
        // A new SoundPoolHelper is created each time this animation ends.
        mLavUploadSuccess.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mLlUploadSuccess.setVisibility(View.GONE);
                mRlTeacherReceive.setVisibility(View.VISIBLE);

                mLavTeacherReceive.playAnimation();

                textAnimator.start();

                soundPoolHelper = new SoundPoolHelper(mContext);
                soundPoolHelper.playAfterLoaded(SOUND_CHICK_POP, R.raw.sound_chick_pop);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        // Created after the listener above is registered, but still inside the constructor and
        // before setType can start the success animation, so textAnimator is set whenever that
        // listener runs; it fades the hint's alpha from 0 to 1.
        textAnimator = ObjectAnimator.ofFloat(mTvHint, "alpha", 0f, 1f);

        mLavTeacherReceive.setImageAssetDelegate(getImageAssetDelegate("pkWin/"));
        FileInputStream animatorTeacherReceive = FileUtil.fileToInputStream(LottieResManager.getInstance(mContext).getUnZipPath("lottie_pk") + "PkWin.json");
        if (animatorTeacherReceive != null) {
            LottieComposition.Factory.fromInputStream(animatorTeacherReceive, new OnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(LottieComposition composition) {
                    if (composition != null) {
                        mLavTeacherReceive.setComposition(composition);
                    }
                }
            });
        }

        // Ending the teacher-receive animation closes the popup, so that stage finishes with no
        // call from the caller.
        mLavTeacherReceive.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Builds each bitmap path as the unzip path, then assetName, then the asset's file name;
     * BitmapFactory.decodeFile returns null when that file is missing or cannot be decoded.
     */
    private ImageAssetDelegate getImageAssetDelegate(final String assetName) {
        return new ImageAssetDelegate() {
            @Override
            public Bitmap fetchBitmap(LottieImageAsset asset) {
                return BitmapFactory.decodeFile(
                        LottieResManager.getInstance(mContext).getUnZipPath("lottie_pk")
                                + assetName + asset.getFileName());
            }
        };
    }

    /**
     * Hides all three panels and pauses their animations, so a panel that is switched away from
     * does not keep animating while hidden.
     */
    private void hideAll() {
        mLlLoading.setVisibility(View.GONE);
        mLlUploadSuccess.setVisibility(View.GONE);
        mRlTeacherReceive.setVisibility(View.GONE);

        mLavUploading.pauseAnimation();
        mLavUploadSuccess.pauseAnimation();
        mLavTeacherReceive.pauseAnimation();
    }

    /**
     * Resets the window to one stage: TYPE_UPLOADING and TYPE_UPLOAD_SUCCESS show and play their
     * own panel, and any other value leaves every panel hidden and paused.
     */
    public void setType(int type) {
        hideAll();

        if (type == TYPE_UPLOADING) {
            mLlLoading.setVisibility(View.VISIBLE);
            mLavUploading.playAnimation();
        } else if (type == TYPE_UPLOAD_SUCCESS) {
            mLlUploadSuccess.setVisibility(View.VISIBLE);
            mLavUploadSuccess.playAnimation();
        }

    }

    /**
     * Inflates the popup layout, makes it fill the screen and extends it over the status bar, then
     * shows it at the bottom with zero offsets. A view inflated from rootLayout is the parent
     * passed to showAtLocation. The returned window lets the caller call setType later, for
     * example to move to the success stage.
     */
    public static PkUploadImagePopWindow showUploadPopWindow(Context context, int rootLayout, int type) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_window_pk_image_upload, null);

        PkUploadImagePopWindow popupWindow = new PkUploadImagePopWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, type);

        StatusbarUtils.Companion.fitPopupWindowOverStatusBar(popupWindow, true);

        View playerRoot = LayoutInflater.from(context).inflate(rootLayout, null);
        popupWindow.showAtLocation(playerRoot, Gravity.BOTTOM, 0, 0);

        return popupWindow;
    }

}
