/*
 * Fragment base that splits set-up across two callbacks. onCreateView inflates the layout,
 * injects, and reads arguments through readIntent. onViewCreated then calls initControls and
 * setListeners once the view exists. Each show of the loading dialog dismisses any current one
 * first, and each dismiss clears the field.
 */
package com.youdao.ydbase.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.youdao.ydbase.consts.Injector;
import com.youdao.ydbase.listener.OnLoadingViewListener;
import com.youdao.ydmaterial.YDLoadingDialog;

import java.util.List;

public abstract class BaseFragment2 extends Fragment implements OnLoadingViewListener {
    private YDLoadingDialog loadingDialog = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout parameters are not resolved
        // against the container.
        View view = inflater.inflate(getLayoutId(), null);
        Injector.inject(this, view);
        // Only readIntent runs here, so it must not rely on controls that initControls sets up
        // later.
        readIntent();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so getView() already returns the inflated view at
        // this point.
        initControls(savedInstanceState);
        setListeners();
    }

    protected List<Integer> getContentsId() {
        return null;
    }

    @Override
    public void onShowLoadingDialog() {
        // Any dialog already showing is dismissed before the new one replaces it.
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

    protected abstract int getLayoutId();

    protected abstract void readIntent();

    protected abstract void setListeners();

    protected abstract void initControls(Bundle savedInstanceState);
}
