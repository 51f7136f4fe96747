/*
 * Abstract fragment that inflates the layout named by getLayoutId through data binding and then
 * runs subclass hooks in a fixed order once the view exists. binding and layoutView are set in
 * onCreateView and stay null before it.
 */
package com.youdao.square.common.base.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import javax.annotation.Nullable;

public abstract class BaseBindingFragment extends Fragment {

    protected View layoutView;
    protected ViewDataBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        layoutView = binding.getRoot();
        return layoutView;
    }

    @Override
    public void onViewCreated(View view,@Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read first, then controls are built, then listeners are attached to the
        // controls that now exist.
        readIntent();
        initControls(savedInstanceState);
        setListeners();
    }

    protected abstract void readIntent();
    protected abstract int getLayoutId();
    protected abstract void initControls(@Nullable Bundle savedInstanceState);
    protected abstract void setListeners();

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Only delegates to the superclass; no reconfiguration happens here.
        super.onConfigurationChanged(newConfig);
    }
}
