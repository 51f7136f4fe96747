package com.youdao.ydbase.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity: the layout is set in onCreate (none for -1), then intent reading, controls and
 * listeners run in that fixed order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        int layoutId = getLayoutId();
        if (layoutId != -1) {
            setContentView(layoutId);
        }
        readIntent();
        initControls(savedInstanceState);
        setListeners();
    }

    protected abstract void readIntent();

    protected abstract void setListeners();

    protected abstract void initControls(Bundle savedInstanceState);
}
