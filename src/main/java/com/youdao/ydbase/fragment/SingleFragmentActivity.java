/*
 * Hosts a single fragment named in its launch intent, placing it in android.R.id.content instead
 * of a layout of its own. initControls finishes the activity when there is no intent; otherwise
 * ensureFragment reuses a fragment registered under the intent's tag or creates one by class name.
 */
package com.youdao.ydbase.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.youdao.ydbase.activity.BaseActivity;

public class SingleFragmentActivity extends BaseActivity {
    public static final String SINGLE_FRAGMENT = "single_fragment";

    private int mContainerViewId;
    private Fragment mFragment;

    @Override
    protected int getLayoutId() {
        return -1;
    }

    @Override
    protected void readIntent() {
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        if (getIntent() == null) {
            finish();
            return;
        }

        mContainerViewId = android.R.id.content;
        ensureFragment();
    }

    protected final int getContainerViewId() {
        return mContainerViewId;
    }

    private void ensureFragment() {
        if (getIntent() == null) {
            return;
        }

        String tag = getIntent().getStringExtra(SingleFragmentHelper.FRAGMENT_TAG);
        // After recreation, the fragment manager has already restored the fragment under its tag,
        // so it is reused here rather than added twice.
        mFragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (mFragment == null) {
            String fragmentName = getIntent().getStringExtra(SingleFragmentHelper.FRAGMENT_NAME);
            // With an empty or missing class name, nothing is added and mFragment stays null.
            if (!TextUtils.isEmpty(fragmentName)) {
                Bundle bundle = getIntent().getBundleExtra(SingleFragmentHelper.FRAGMENT_ARGU);
                mFragment = SingleFragmentHelper.addFragmentByTag(this, getSupportFragmentManager(),
                        getContainerViewId(), fragmentName, tag, bundle);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the hosted fragment, in addition to the activity's own
        // handling.
        mFragment.onActivityResult(requestCode, resultCode, data);
    }
}
