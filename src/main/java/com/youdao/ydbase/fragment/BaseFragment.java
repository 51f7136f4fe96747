/*
 * Deprecated fragment base that does all its set-up inside onCreateView: inflation, injection,
 * then readIntent, initControls and setListeners. It keeps a single loading dialog that is
 * replaced on each show.
 */
package com.youdao.ydbase.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.youdao.ydbase.consts.Injector;
import com.youdao.ydbase.listener.OnLoadingViewListener;
import com.youdao.ydmaterial.YDLoadingDialog;

@Deprecated
public abstract class BaseFragment extends Fragment implements OnLoadingViewListener {
    private YDLoadingDialog loadingDialog = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout parameters are not resolved
        // against the container.
        View view = inflater.inflate(getLayoutId(), null);
        Injector.inject(this, view);
        // These hooks run before onCreateView returns, so getView() still returns null inside
        // them.
        readIntent();
        initControls(savedInstanceState);
        setListeners();
        return view;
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
        // Clearing the field afterwards lets a later show or dismiss start from a clean state.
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
