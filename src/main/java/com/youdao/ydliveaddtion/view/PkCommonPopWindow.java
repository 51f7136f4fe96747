/*
 * Full-screen popup that plays one of five Lottie result animations with a fading hint text and,
 * in some states, a short sound. show inflates the popup layout, builds the window, calls setType
 * and then setMessage, and displays the window at the bottom of the given root view. setType picks
 * an image folder and a JSON file under the unzipped lottie_pk resources, resizes the animation
 * container and loads the composition. dismiss releases the sound pool before closing.
 */
package com.youdao.ydliveaddtion.view;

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

/**
 * 全能挑战：用于显示全能挑战中的各种状态的PopWindow
 */
public class PkCommonPopWindow extends PopupWindow {
    private RelativeLayout mRlContainer;
    private LottieAnimationView mLottieAnimationView;
    private TextView mTvHint;
    private ObjectAnimator textAnimator;
    private static final String SOUND_CHICK_POP = "sound_chick_pop";
    private SoundPoolHelper soundPoolHelper;
    private Context mContext;
    /**
     * Starts as TYPE_SELECTED; setType takes its value as a parameter and does not write this
     * field.
     */
    private int type = TYPE_SELECTED;
    /**
     * 已经选中
     */
    public static final int TYPE_SELECTED = 0;
    /**
     * 未选中
     */
    public static final int TYPE_UNSELECTED = 1;
    /**
     * 未提交(答案为空)
     */
    public static final int TYPE_NOT_UPLOAD = 2;
    /**
     * 成功
     */
    public static final int TYPE_WIN = 3;
    /**
     * 失败
     */
    public static final int TYPE_LOST = 4;

    public PkCommonPopWindow(View rootView, int width, int height) {
        // The true argument makes the window focusable from creation; setFocusable repeats it.
        super(rootView, width, height, true);
        mContext = rootView.getContext();
        setFocusable(true);
        setTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // An empty BitmapDrawable gives the window a background that draws nothing.
        setBackgroundDrawable(new BitmapDrawable());
        initViews(rootView);
    }

    /**
     * 设置提示文字
     *
     * @param message
     */
    public void setMessage(String message) {
        // Needs the view found in initViews, so it works only after construction; show calls it
        // after setType.
        mTvHint.setText(message);
    }

    private void initViews(View view) {
        mRlContainer = view.findViewById(R.id.rl_container);
        mLottieAnimationView = view.findViewById(R.id.lottie_view);
        mTvHint = view.findViewById(R.id.tv_hint);
        setOutsideTouchable(true);

        // Fades the hint from transparent to opaque once, starting during construction, before the
        // window is shown.
        textAnimator = ObjectAnimator.ofFloat(mTvHint, "alpha", 0f, 1f);
        textAnimator.start();

        mLottieAnimationView.playAnimation();
        // Created here and released in dismiss; the sound branches of setType use it, so they must
        // run before dismiss.
        soundPoolHelper = new SoundPoolHelper(mContext);
    }

    /**
     * 设置类型，不同类型影响PopItem的内容
     *
     * @param type
     */
    public void setType(int type) {
        FileInputStream source = null;
        // Types 0 to 2 use the smaller container and play the pop sound; TYPE_WIN, and any other
        // value (which falls into the last branch as TYPE_LOST), use the middle size with no
        // sound.
        if (type == TYPE_SELECTED) {
            setContainerSize(false);
            setLottieAnimImageAsset("pkSelected/");
            // Each JSON path joins the lottie_pk unzip path directly to the file name, so that
            // path has to end with a separator.
            source = FileUtil.fileToInputStream(LottieResManager.getInstance(mContext).getUnZipPath("lottie_pk") + "PKSelected.json");
            soundPoolHelper.playAfterLoaded(SOUND_CHICK_POP, R.raw.sound_chick_pop);
        } else if (type == TYPE_UNSELECTED) {
            setContainerSize(false);
            setLottieAnimImageAsset("pkUnselected/");
            source = FileUtil.fileToInputStream(LottieResManager.getInstance(mContext).getUnZipPath("lottie_pk") + "PkUnselected.json");
            soundPoolHelper.playAfterLoaded(SOUND_CHICK_POP, R.raw.sound_chick_pop);
        } else if (type == TYPE_NOT_UPLOAD) {
            setContainerSize(false);
            setLottieAnimImageAsset("pkNotUpload/");
            source = FileUtil.fileToInputStream(LottieResManager.getInstance(mContext).getUnZipPath("lottie_pk") + "PKNotUpload.json");
            soundPoolHelper.playAfterLoaded(SOUND_CHICK_POP, R.raw.sound_chick_pop);
        } else if (type == TYPE_WIN) {
            setContainerSize(true);
            setLottieAnimImageAsset("pkWin/");
            source = FileUtil.fileToInputStream(LottieResManager.getInstance(mContext).getUnZipPath("lottie_pk") + "PkWin.json");
        } else {
            setContainerSize(true);
            setLottieAnimImageAsset("pkLost/");
            source = FileUtil.fileToInputStream(LottieResManager.getInstance(mContext).getUnZipPath("lottie_pk") + "PkLost.json");
        }
        // With a null stream no composition is loaded, and the view keeps its previous one.
        if (source != null) {
            LottieComposition.Factory.fromInputStream(source, new OnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(LottieComposition composition) {
                    if (null != composition) {
                        mLottieAnimationView.setComposition(composition);
                    }
                }
            });
        }
        // Called right after the load request; the composition itself arrives through the
        // callback.
        mLottieAnimationView.playAnimation();
    }

    /**
     * 设置Lottie资源
     * @param imageName
     */
    private void setLottieAnimImageAsset(String imageName) {
        // The delegate is installed before the composition loads, so each image asset is decoded
        // from the chosen folder, e.g. pkWin/ plus the asset's file name under the lottie_pk unzip
        // path.
        mLottieAnimationView.setImageAssetDelegate(new ImageAssetDelegate() {
            @Override
            public Bitmap fetchBitmap(LottieImageAsset asset) {
                String imagePath = imageName + asset.getFileName();
                return BitmapFactory.decodeFile(LottieResManager.getInstance(mContext).getUnZipPath("lottie_pk") + imagePath);
            }
        });
    }

    /**
     * 设置容器大小
     * @param isMiddle
     */
    private void setContainerSize(boolean isMiddle) {
        // The container's params are cast to RelativeLayout.LayoutParams, so it must sit inside a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlContainer.getLayoutParams();
        // The container stays square, because width and height come from the same dimension.
        if (isMiddle) {
            params.width = mContext.getResources().getDimensionPixelSize(R.dimen.pk_pop_window_lottie_size_middle);
            params.height = mContext.getResources().getDimensionPixelSize(R.dimen.pk_pop_window_lottie_size_middle);
        } else {
            params.width = mContext.getResources().getDimensionPixelSize(R.dimen.pk_pop_window_lottie_size);
            params.height = mContext.getResources().getDimensionPixelSize(R.dimen.pk_pop_window_lottie_size);
        }
        mRlContainer.setLayoutParams(params);
    }

    @Override
    public void dismiss() {
        //回收资源
        if (soundPoolHelper != null) {
            soundPoolHelper.release();
            // Nulled after release, so a second dismiss does not release it again.
            soundPoolHelper = null;
        }
        if (mLottieAnimationView != null) {
            mLottieAnimationView.clearAnimation();
        }

        super.dismiss();
    }

    public static PkCommonPopWindow show(Context context, int resId, int type, String message) {
        // The given layout is inflated without a parent and serves only as the anchor for
        // showAtLocation.
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(resId, null);
        return show(context, rootView, type, message);
    }

    public static PkCommonPopWindow show(Context context, ViewGroup rootView, int type, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_window_pk_common, null);
        // MATCH_PARENT in both directions makes the popup cover the whole window.
        PkCommonPopWindow popWindow = new PkCommonPopWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.setType(type);
        popWindow.setMessage(message);
        popWindow.setAnimationStyle(R.style.animate_pop_window);
        //适配全面屏，popupWindow遮住statusbar部分
        StatusbarUtils.Companion.fitPopupWindowOverStatusBar(popWindow, true);
        // Shown with Gravity.BOTTOM and zero offsets; the caller gets the window back so it can
        // dismiss it later.
        popWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        return popWindow;
    }
}
