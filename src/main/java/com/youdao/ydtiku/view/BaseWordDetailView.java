package com.youdao.ydtiku.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.RelativeLayout;

/**
 * The floating word card of the quick query: shown over other apps at the touched word (below or
 * above it), first loading, then with the word's content or a failure. Subclasses inflate their
 * views (initView), place themselves (prepareShow) and fill in the content.
 */
public abstract class BaseWordDetailView extends RelativeLayout {

    /** Tells the page that the card starts or stops playing a pronunciation. */
    public interface OnVoiceStateListener {
        void onStart();

        void onEnd();
    }

    protected Context mContext;
    /** Receives message 0 with the word when the card asks to look it up again. */
    protected Handler mHandler;
    protected String mQueryWord;
    protected boolean mShowBelowWord = true;
    protected int mInitPosX;
    protected int mInitPosY;
    protected WindowManager mWindowManager;
    protected WindowManager.LayoutParams mWMParams;
    protected OnVoiceStateListener mVoiceStateListener;

    public BaseWordDetailView(Context context) {
        this(context, null);
    }

    public BaseWordDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mWMParams = new WindowManager.LayoutParams();
        mWMParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        mWMParams.format = PixelFormat.RGBA_8888;
        mWMParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mWMParams.gravity = Gravity.LEFT | Gravity.TOP;
        mWMParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWMParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        initView();
    }

    protected abstract void initView();

    /** Sets the arrow, background and mWMParams for the current touch position. */
    protected abstract void prepareShow();

    public abstract void setContent(Object content);

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public void setOnVoiceStateListener(OnVoiceStateListener listener) {
        mVoiceStateListener = listener;
    }

    /**
     * The word touched at (x, y) on the screen; the card goes below it when belowWord, else above.
     */
    public void setTouchPosition(int x, int y, boolean belowWord, String word) {
        mInitPosX = x;
        mInitPosY = y;
        mShowBelowWord = belowWord;
        mQueryWord = word;
    }

    /** Shows the card (while the word loads) at the touched word. */
    public void loading() {
        prepareShow();
        if (isShown() || getParent() != null) {
            mWindowManager.updateViewLayout(this, mWMParams);
        } else {
            mWindowManager.addView(this, mWMParams);
        }
    }

    public void loadFailed() {
    }

    public void close() {
        if (getParent() != null) {
            mWindowManager.removeView(this);
        }
    }
}
