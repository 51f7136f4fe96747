/*
 * PopupWindow with save and cancel buttons for an image preview. Tapping save checks storage
 * permission through PermissionHelper and requests it when missing. Once permission is held, it
 * asks the hosting ImagePreviewActivity to download its current image; the window closes at once
 * without waiting for that result. The context comes from the content view, so saving has an
 * effect only when that view's context is an ImagePreviewActivity.
 */
package cc.shinichi.library.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cc.shinichi.library.R;

import com.youdao.support.permission.PermissionHelper;
import com.youdao.support.permission.PermissionRequestListener;

public class DownloadPopWindow extends PopupWindow implements PermissionRequestListener {

    /**
     * Taken from the content view in the constructor. It is used for resources, the permission
     * calls and the cast in saveImage.
     */
    private Context mContext;

    public DownloadPopWindow(View contentView, int width, int height) {
        // Focusable by default. The four-argument constructor also calls setFocusable(true), so
        // focus ends up on even when false is passed.
        this(contentView, width, height, true);
    }

    public DownloadPopWindow(View contentView, int width, int height, boolean focus) {
        super(contentView, width, height, focus);
        this.mContext = contentView.getContext();
        this.setFocusable(true);
        this.setTouchable(true);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Set before initViews, which later replaces it with a transparent color drawable.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.initViews(contentView);
    }

    private void initViews(View contentView) {
        TextView tvSave = (TextView)contentView.findViewById(R.id.tv_pop_window_save);
        TextView tvCancel = (TextView)contentView.findViewById(R.id.tv_pop_window_cancel);

        tvSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The permission request may finish after this, so the window is dismissed before
                // any save happens. saveImage reads only mContext, which stays set after
                // dismissal.
                DownloadPopWindow.this.checkPhotoPermission();
                DownloadPopWindow.this.innerDismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancel closes the window without saving.
                DownloadPopWindow.this.dismiss();
            }
        });
        this.setBackgroundDrawable(this.mContext.getResources().getDrawable(android.R.color.transparent));
        // Together with the background set just above, this lets a touch outside the popup close
        // it.
        this.setOutsideTouchable(true);
    }

    public void innerDismiss() {
        super.dismiss();
    }

    public void onGranted(@NonNull Activity activity, int requestCode) {
        // Saves only for request code 3. checkPhotoPermission does not pass this window as its
        // listener; it passes an anonymous one that saves for any code.
        if (requestCode == 3) {
            this.saveImage();
        }

    }

    public void onAsked(@NonNull Activity activity, int requestCode) {
    }

    public void onDenied(@NonNull Activity activity, int requestCode) {
    }

    private void checkPhotoPermission() {
        // With permission already held, the save runs immediately. Otherwise the listener saves on
        // grant, and the denied and asked callbacks do nothing.
        if(PermissionHelper.hasStoragePermissions(this.mContext)) {
            this.saveImage();
        } else {
            PermissionHelper.requestStoragePermission(this.mContext, new PermissionRequestListener() {
                public void onGranted(@NonNull Activity activity, int requestCode) {
                    DownloadPopWindow.this.saveImage();
                }

                public void onAsked(@NonNull Activity activity, int requestCode) {
                }

                public void onDenied(@NonNull Activity activity, int requestCode) {
                }
            });
        }

    }

    private void saveImage() {
        Context context = this.mContext;
        // Any other context type makes the save a silent no-op.
        if(context instanceof ImagePreviewActivity) {
            ImagePreviewActivity activity = (ImagePreviewActivity)context;
            activity.downloadCurrentImg();
        }

    }
}
