/*
 * Panel that shows either a menu to take a photo, pick from the album or cancel, or a chosen
 * bitmap with a close button. setResult stores the bitmap, puts it on the image view and swaps
 * between the menu and the result view, telling the marker listener to show or dismiss its marker.
 * Menu actions go to the action listener; cancel hides the panel and close clears the image. The
 * panel owns the bitmap it holds and recycles it when released.
 */
package com.youdao.ydpublish.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youdao.ydpublish.R;
import com.youdao.ydpublish.common.Utils;

public class PublishImageSelector extends FrameLayout implements View.OnClickListener {

    private IImageSelectorActionListener mActionListener;
    private OnHideListener mHideListener;

    //图片选择器布局
    private View mSelectorMenu;

    //图片结果布局
    private View mResultContent;

    //图片结果内容
    private ImageView mResultImage;

    /**
     * Current image; null means nothing is chosen and the menu is shown instead.
     */
    private Bitmap mResult;

    private IMarkerListener mImageMarkerListener;

    public PublishImageSelector(Context context) {
        super(context);
        init();
    }

    public PublishImageSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PublishImageSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){

        if (getBackground() == null) {
            setBackgroundResource(R.color.publish_bg);
        }

        LayoutInflater.from(getContext()).inflate(R.layout.view_publish_image_selector, this, true);

        findViewById(R.id.tv_take_photo).setOnClickListener(this);
        findViewById(R.id.tv_album).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.im_close_photo).setOnClickListener(this);
        
        mResultContent = findViewById(R.id.lv_photo_result);
        mSelectorMenu = findViewById(R.id.lv_photo_menu);
        mResultImage = (ImageView) findViewById(R.id.im_photo);

    }

    public void setImageSelectorActionListener(IImageSelectorActionListener imageSelectorActionListener) {
        mActionListener = imageSelectorActionListener;
    }

    public void setImageMarkerListener(IMarkerListener imageMarkerListener) {
        mImageMarkerListener = imageMarkerListener;
    }

    /**
     * Re-applies the menu or result view for the current bitmap each time the panel is shown.
     */
    public void show() {
        setVisibility(View.VISIBLE);
        updateResultView();
    }

    /**
     * With cleanData the held bitmap is recycled; otherwise the image stays for the next show().
     */
    public void hide(boolean cleanData) {
        setVisibility(View.GONE);
        if (cleanData) {
            release();
        }
    }

    public void clean() {
        release();
        mResultContent.setVisibility(View.GONE);
    }

    private void release() {
        // The view's reference is cleared first, so the image view no longer draws the bitmap by
        // the time it is recycled.
        Bitmap bitmap = mResult;
        setResult(null);
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    /**
     * The caller hands over ownership: a later release or clean recycles this bitmap.
     */
    public void setResult(Bitmap image) {
        mResult = image;
        mResultImage.setImageBitmap(image);
        updateResultView();
    }

    public Bitmap getResult() {
        return mResult;
    }

    private void updateResultView() {
        if (mResult != null) {
            mSelectorMenu.setVisibility(View.GONE);
            mResultContent.setVisibility(View.VISIBLE);
            if (mImageMarkerListener != null) {
                mImageMarkerListener.show();
            }
        } else {
            mSelectorMenu.setVisibility(View.VISIBLE);
            mResultContent.setVisibility(View.GONE);
            if (mImageMarkerListener != null) {
                mImageMarkerListener.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that Utils.isFastClick judges too quick are ignored.
        if (Utils.isFastClick()) return;
        IImageSelectorActionListener listener = mActionListener;
        int id = v.getId();
        if (id == R.id.tv_take_photo) {
            if (listener != null) {
                listener.onPhotoTake();
            }
        } else if (id == R.id.tv_album) {
            if (listener != null) {
                listener.onImageSelect();
            }
        } else if (id == R.id.tv_cancel) {
            // Cancel hides the panel and frees the image, then notifies the hide listener.
            hide(true);
            if (mHideListener != null) {
                mHideListener.onHide();
            }
        } else if (id == R.id.im_close_photo) {
            // Close clears the image and returns to the menu before telling the listener.
            clean();
            if (listener != null) {
                listener.onImageCancel();
            }
        }
    }

    public void setOnHideListener(OnHideListener hideListener) {
        mHideListener = hideListener;
    }

    public interface OnHideListener {
        void onHide();
    }

}
