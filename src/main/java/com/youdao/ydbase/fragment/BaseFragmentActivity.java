package com.youdao.ydbase.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.ydbase.R;
import com.youdao.ydbase.consts.Injector;
import com.youdao.ydbase.listener.OnLoadingViewListener;
import com.youdao.ydmaterial.YDLoadingDialog;
import com.youdao.ydtoolbar.YDToolBar;

/**
 * Activity base that sets the layout, injects, reads the intent and sets up an optional toolbar in
 * onCreate before calling initControls and setListeners. It reports resume and pause to the shared
 * log manager and owns a single loading dialog, which is dismissed on destroy. The home menu item
 * is routed to back navigation.
 */
public abstract class BaseFragmentActivity extends AppCompatActivity implements OnLoadingViewListener {

    // 是否已开启了耗时统计
    private static boolean isViewTimeOn = false;
    private long startTime = 0L;
    protected YDToolBar toolbar;
    private YDLoadingDialog loadingDialog = null;

    /**
     * Returning -1 skips setContentView, leaving the subclass to set its content itself.
     */
    protected abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != -1) {
            setContentView(layoutId);
        }
        // Runs after setContentView, so the injected views can be found in the layout.
        Injector.inject(this, this);
        readIntent();
        // The toolbar is optional: only layouts that contain R.id.toolbar get one, otherwise the
        // field stays null and subclasses must check it.
        if (findViewById(R.id.toolbar) != null) {
            toolbar = (YDToolBar) findViewById(R.id.toolbar);
            // The activity title is copied only when non-empty, so the toolbar keeps its own
            // default otherwise.
            if (!TextUtils.isEmpty(getTitle())) {
                toolbar.setTitle(getTitle().toString());
            }
        }
        initControls(savedInstanceState);
        setListeners();
    }

    protected abstract void readIntent();

    protected abstract void setListeners();

    protected abstract void initControls(Bundle savedInstanceState);

    @Override
    protected void onResume() {
        super.onResume();
        YDCommonLogManager.getInstance().logOnResume(this);
    }

    @Override
    protected void onPause() {
        // Logging comes before super.onPause here, while in onResume it comes after
        // super.onResume.
        YDCommonLogManager.getInstance().logOnPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left showing on the destroyed
        // activity's window.
        onDismissLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void onShowLoadingDialog() {
        // Any dialog already showing is dismissed before the new one replaces it.
        onDismissLoadingDialog();
        loadingDialog = new YDLoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void onShowLoadingDialog(String text) {
        onDismissLoadingDialog();
        loadingDialog = new YDLoadingDialog(this);
        loadingDialog.setLoadingText(text);
        loadingDialog.show();
    }


    @Override
    public void onDismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is turned into a back press, but the call still falls through, and super's return
        // value is what gets returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
