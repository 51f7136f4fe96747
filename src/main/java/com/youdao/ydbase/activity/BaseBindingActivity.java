package com.youdao.ydbase.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding variant of the base activity: the layout is bound in onCreate, then intent reading,
 * controls and listeners run in that fixed order.
 */
public abstract class BaseBindingActivity extends AppCompatActivity {

    protected Context mContext;
    protected ViewDataBinding binding;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        int layoutId = getLayoutId();
        // A layout id of -1 leaves binding null and the content to the subclass.
        if (layoutId != -1) {
            binding = DataBindingUtil.setContentView(this, layoutId);
        }
        readIntent();
        initControls(savedInstanceState);
        setListeners();
    }

    protected abstract void readIntent();

    protected abstract void setListeners();

    protected abstract void initControls(Bundle savedInstanceState);
}
