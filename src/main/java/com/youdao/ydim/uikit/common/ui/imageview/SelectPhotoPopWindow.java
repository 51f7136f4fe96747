/*
 * Shows a three-button menu (camera, album, cancel) that either launches PickImageActivity or
 * first asks for a storage permission, and dismisses itself after every tap. Each instance
 * reserves one temporary ".jpg" path at construction and passes it as the output path for both
 * picker modes. Showing the popup through showAtLocation or the four-argument showAsDropDown dims
 * the host Activity window to half alpha, and the dismiss listener restores full alpha. The
 * content view's context must be an Activity, because it is cast for permission requests, window
 * access and starting the picker.
 */
package com.youdao.ydim.uikit.common.ui.imageview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.youdao.ydim.R;
import com.youdao.ydim.uikit.common.media.picker.activity.PickImageActivity;
import com.youdao.ydim.uikit.common.util.string.StringUtil;
import com.youdao.ydimtask.common.log.sdk.storage.StorageType;
import com.youdao.ydimtask.common.log.sdk.storage.StorageUtil;

public class SelectPhotoPopWindow extends PopupWindow {

    private Context mContext;
    private boolean crop = false; //是否裁剪
    private boolean showVideo = false; //是否显示视频

    public String outputPath;
    /**
     * Request code passed to PickImageActivity.start for both camera and album launches, so a
     * result cannot tell the two modes apart by this code.
     */
    public static final int REQUEST_PICK_ICON = 104;
    /**
     * Both storage codes are used only as requestPermissions codes and never start the picker.
     */
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 2503;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 2504;

    // 创建PopupWindow, 无裁剪, 无视频选择
    public SelectPhotoPopWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        // The name is fixed once per instance, so repeated captures from the same popup reuse one
        // file path.
        outputPath = StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
        this.mContext = contentView.getContext();
        setFocusable(true);
        setTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // This placeholder background is replaced by the transparent drawable set in initViews.
        setBackgroundDrawable(new BitmapDrawable());
        initViews(contentView);
    }

    // 创建PopupWindow,可调节是否裁剪和支持视频选择
    public SelectPhotoPopWindow(View contentView, boolean showVideo, boolean crop, int width, int height){
        // initViews runs inside this call before crop and showVideo are assigned, which still
        // works because the listeners read those fields only when clicked.
        this(contentView, width, height, true);
        this.crop = crop;
        this.showVideo = showVideo;
    }

    private void initViews(View contentView) {
        final TextView tvCamera = (TextView) contentView.findViewById(R.id.tv_select_photo_popwindow_camera);
        final TextView tvPhoto = (TextView) contentView.findViewById(R.id.tv_select_photo_popwindow_photo);
        final TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_select_photo_popwindow_cancel);

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera needs write access; without it the picker is not started at all and
                // the user must tap again after granting.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    // 2: 拍照
                    PickImageActivity.start((Activity) mContext, REQUEST_PICK_ICON, 2, outputPath, showVideo, false, 1, false, crop, 720, 720);
                }

                // dismiss fires the dismiss listener, so the window alpha is restored whichever
                // branch ran.
                dismiss();
            }

        });

        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Album selection checks read access instead of write access, with the same
                // request-only outcome when it is missing.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    // 1: 从相册选择
                    PickImageActivity.start((Activity) mContext, REQUEST_PICK_ICON, 1, outputPath, showVideo, false, 1, false, crop, 720, 720);
                }
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //设置Pop 背景透明
        setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
        //设置Pop 是否响应外部触摸事件
        setOutsideTouchable(true);
        /*
         * 调暗Activity 窗口, 关闭Pop 时恢复
         * */
        final WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        // The Activity window is dimmed each time the popup is shown. It stays
        // dimmed until the dismiss listener below resets alpha to 1.

        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The attributes object captured in initViews is written back with alpha reset
                // from 0.5 to 1.
                params.alpha = 1f;
                ((Activity) mContext).getWindow().setAttributes(params);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dimming happens after the superclass call so that it follows an actual show.
        dimWindow();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        dimWindow();
    }

    /**
     * Sets the host window alpha to 0.5, and it stays that way until the popup is dismissed.
     */
    private void dimWindow() {
        WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        params.alpha = 0.5f;
        ((Activity) mContext).getWindow().setAttributes(params);
    }
}
