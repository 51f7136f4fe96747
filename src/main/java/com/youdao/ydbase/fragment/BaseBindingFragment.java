/*
 * Abstract fragment base that inflates its layout through data binding, runs view injection, and
 * calls the subclass hooks in a fixed order once the view exists. onCreateView builds the binding
 * and injects into the root. onViewCreated then calls readIntent, adjusts tablet margins, and
 * finally calls initControls and setListeners. The tablet margin step runs again on every
 * configuration change, and the loadingDialog field holds at most one dialog, which is replaced on
 * each show.
 */
package com.youdao.ydbase.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.youdao.tools.Utils;
import com.youdao.ydbase.consts.Injector;
import com.youdao.ydbase.listener.OnLoadingViewListener;
import com.youdao.ydbase.utils.ViewUtils;
import com.youdao.ydmaterial.YDLoadingDialog;

import java.util.List;

public abstract class BaseBindingFragment extends Fragment implements OnLoadingViewListener {
    /**
     * Assigned in onCreateView, so subclasses can use it from readIntent onward because
     * onViewCreated always runs after it is set.
     */
    protected ViewDataBinding binder;
    private YDLoadingDialog loadingDialog = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binder = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        View view = binder.getRoot();
        Injector.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readIntent();
        // getActivity() can be null while the fragment is detached, so it is checked before
        // Utils.isPad.
        if (getActivity() != null && Utils.isPad(getActivity())) {
            ViewUtils.adaptPadMargin(getContentIds(), getActivity());
        }
        // initControls and setListeners come after readIntent, so controls can use values it read.
        initControls(savedInstanceState);
        setListeners();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getActivity() != null && Utils.isPad(getActivity())) {
            ViewUtils.adaptPadMargin(getContentIds(), getActivity());
        }
    }

    /**
     * Returns null unless overridden, and the result is passed unchanged to
     * ViewUtils.adaptPadMargin on tablets.
     */
    protected List<Integer> getContentIds() {
        return null;
    }

    @Override
    public void onShowLoadingDialog() {
        // Any dialog already showing is dismissed before a new one is created and stored.
        onDismissLoadingDialog();
        loadingDialog = new YDLoadingDialog(getActivity());
        loadingDialog.show();
    }

    @Override
    public void onShowLoadingDialog(String text) {
        onDismissLoadingDialog();
        loadingDialog = new YDLoadingDialog(getActivity());
        loadingDialog.setLoadingText(text);
        loadingDialog.show();
    }


    @Override
    public void onDismissLoadingDialog() {
        // Because of the null check, calling this with no dialog, or twice in a row, does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * onCreateView inflates this id with DataBindingUtil and calls getRoot() on the result, so it
     * must be a data-binding layout.
     */
    protected abstract int getLayoutId();

    protected abstract void readIntent();

    protected abstract void setListeners();

    protected abstract void initControls(Bundle savedInstanceState);
}
