/*
 * A focusable popup that lists cast devices in a vertical RecyclerView. It dims the host window
 * while shown and undims it on dismiss. Taps on the root view or, in portrait only, the close icon
 * dismiss it. The content view's Context must be an Activity, since the dimming casts it, and
 * setDeviceData must run before setItemClickListener because the adapter is created on the first
 * data call.
 */
package com.youdao.course.cast;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public class TVPopWindow extends PopupWindow {

    private Context mContext;
    private View mLoadingView;
    private RecyclerView mRecyclerView;
    private boolean isLand;
    private DeviceAdapter deviceAdapter;

    public TVPopWindow(View contentView, int width, int height, boolean isLand) {
        this(contentView, width, height, true, isLand);
    }

    private TVPopWindow(View contentView, int width, int height, boolean focusable, boolean isLand) {
        super(contentView, width, height, focusable);
        mContext = contentView.getContext();
        this.isLand = isLand;

        // focusable is already passed to super as true; setting it again keeps the window
        // focusable and able to take touches.
        setFocusable(true);
        setTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initViews(contentView);

    }

    private void initViews(View contentView) {
        final View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };

        // The close icon is looked up only when not in landscape.
        if (!isLand){
            View closeView = contentView.findViewById(R.id.iv_close);
            closeView.setOnClickListener(dismissListener);
        }

        mLoadingView = contentView.findViewById(R.id.loading_lay);
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.rv_device_list);

        View root = contentView.findViewById(R.id.root);
        root.setOnClickListener(dismissListener);

        // Consumes taps on the inner content so they do not fall through to the root's dismiss
        // listener.
        contentView.findViewById(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // A transparent background lets outside touches dismiss the popup.
        setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
        setOutsideTouchable(true);//使PopupWindow外部可点击

        // 背景变暗
        setBackgroundAlpha(0.5f);
        // Dismissing restores full alpha, which also clears the dim flag.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    // 设置窗口背景透明度
    private void setBackgroundAlpha(float bgAlpha) {
        // Any alpha other than 1 adds FLAG_DIM_BEHIND; exactly 1 clears it; the attributes are
        // then written back to the window.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        Window window = ((Activity) mContext).getWindow();
        if (bgAlpha == 1f) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(lp);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims again on each show, because a previous dismiss restored full alpha.
        setBackgroundAlpha(0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        setBackgroundAlpha(0.5f);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    public void setDeviceData(List<LelinkServiceInfo> data) {
        // The first call creates the adapter and a vertical layout manager; later calls only hand
        // the new list to the adapter. The loading view is not changed here.
        if (deviceAdapter == null) {
            deviceAdapter = new DeviceAdapter(mContext, data, isLand);
            RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setAdapter(deviceAdapter);
        } else {
            deviceAdapter.setData(data);
        }
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    public void setItemClickListener(DeviceAdapter.onItemClickListener clickListener) {
        deviceAdapter.setItemClickListener(clickListener);
    }
}
