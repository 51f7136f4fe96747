package com.youdao.ydtoolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * The app's title bar, found by id R.id.toolbar in a screen's layout.
 */
public class YDToolBar extends Toolbar {

    public YDToolBar(Context context) {
        super(context);
    }

    public YDToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YDToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
