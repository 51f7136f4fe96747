package com.youdao.ydtoolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.youdao.square.R;

/**
 * The app's title bar, found by id R.id.toolbar in a screen's layout. The left button is the
 * navigation (back) button; the right button is a text button at the end of the bar.
 */
public class YDToolBar extends Toolbar {

    private TextView rightButton;
    private ImageView rightImage;
    private ImageView secondRightImage;

    public YDToolBar(Context context) {
        super(context);
    }

    public YDToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YDToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        if (getNavigationIcon() == null) {
            setNavigationIcon(R.drawable.ic_toolbar_back);
        }
        setNavigationOnClickListener(listener);
    }

    /**
     * The left (navigation) button shows this image.
     */
    public void setLeftButtonImage(int resId) {
        setNavigationIcon(resId);
    }

    /**
     * The left (navigation) button; it shows the back image unless another image is set.
     */
    public ImageView getLeftButtonImage() {
        if (getNavigationIcon() == null) {
            setNavigationIcon(R.drawable.ic_toolbar_back);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ImageView && ((ImageView) child).getDrawable() == getNavigationIcon()) {
                return (ImageView) child;
            }
        }
        return null;
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        getRightButtonTextView().setOnClickListener(listener);
    }

    public void setRightButtonText(CharSequence text) {
        getRightButtonTextView().setText(text);
    }

    public void setRightButtonTextColor(int color) {
        getRightButtonTextView().setTextColor(color);
    }

    /**
     * Added to the bar on first use.
     */
    public TextView getRightButtonTextView() {
        if (rightButton == null) {
            rightButton = new TextView(getContext());
            addView(rightButton, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        return rightButton;
    }

    public void setRightButtonImage(int resId) {
        getRightButtonImage().setImageResource(resId);
    }

    public void setRightButtonImage(Drawable drawable) {
        getRightButtonImage().setImageDrawable(drawable);
    }

    /**
     * The image button at the end of the bar; added on first use.
     */
    public ImageView getRightButtonImage() {
        if (rightImage == null) {
            rightImage = addImage();
        }
        return rightImage;
    }

    public void setOnSecondRightClickListener(View.OnClickListener listener) {
        getSecondRightImage().setOnClickListener(listener);
    }

    public void setSecondRightButtonImage(int resId) {
        getSecondRightImage().setImageResource(resId);
    }

    public void setSecondRightButtonImage(Drawable drawable) {
        getSecondRightImage().setImageDrawable(drawable);
    }

    /**
     * The image button left of the right one; added on first use.
     */
    public ImageView getSecondRightImage() {
        if (secondRightImage == null) {
            getRightButtonImage();
            secondRightImage = addImage();
        }
        return secondRightImage;
    }

    private ImageView addImage() {
        ImageView image = new ImageView(getContext());
        addView(image, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        return image;
    }
}
