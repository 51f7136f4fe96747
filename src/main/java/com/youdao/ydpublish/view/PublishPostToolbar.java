/*
 * Toolbar hosting two panels, the image selector and the audio recorder. The photo and voice
 * buttons each show one panel, hide the other and close the soft keyboard. Each panel reports
 * through an IMarkerListener whether it holds content, and the toolbar mirrors this on a marker
 * icon for each button. setImage decodes a chosen file at reduced size into the selector, and that
 * path is saved and restored across state changes. Audio getters and listeners are passed straight
 * to the recorder.
 */
package com.youdao.ydpublish.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.youdao.ydpublish.R;
import com.youdao.ydpublish.common.PublishUtils;

import java.io.File;

public class PublishPostToolbar extends RelativeLayout implements View.OnClickListener {

    //图片选择器
    private PublishImageSelector mImageSelector;
    //音频录音器
    private PublishAudioRecorder mAudioRecorder;

    private ImageView mImageMarker;
    private ImageView mAudioMarker;

    private File mImageFile;
    
    public PublishPostToolbar(Context context) {
        super(context);
        init();
    }

    public PublishPostToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PublishPostToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        if (getBackground() == null) {
            // Alpha is 0, so the default background is fully transparent.
            setBackgroundColor(0x00FFFFFF);
        }

        LayoutInflater.from(getContext()).inflate(R.layout.view_publish_post_toolbar, this, true);

        mImageSelector = (PublishImageSelector) findViewById(R.id.lv_choose_image);
        mAudioRecorder = (PublishAudioRecorder) findViewById(R.id.lv_record_voice);

        mImageMarker = (ImageView) findViewById(R.id.im_new_photo);
        mAudioMarker = (ImageView) findViewById(R.id.im_new_voice);

        //工具栏按钮监听
        findViewById(R.id.im_choose_photo).setOnClickListener(this);
        findViewById(R.id.im_record_voice).setOnClickListener(this);

        // A clickable view consumes touches on its own area, so they do not fall through to views
        // behind the toolbar.
        setClickable(true);

        mImageSelector.setImageMarkerListener(new IMarkerListener() {
            @Override
            public void show() {
                mImageMarker.setVisibility(View.VISIBLE);
            }

            @Override
            public void dismiss() {
                mImageMarker.setVisibility(View.GONE);
            }
        });

        mAudioRecorder.setAudioMarkerListener(new IMarkerListener() {
            @Override
            public void show() {
                mAudioMarker.setVisibility(View.VISIBLE);
            }

            @Override
            public void dismiss() {
                mAudioMarker.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Hides both panels, leaving only the toolbar buttons.
     */
    public void minimize() {
        mImageSelector.setVisibility(View.GONE);
        mAudioRecorder.setVisibility(View.GONE);
    }

    private void showImageSelector() {
        mImageSelector.setVisibility(View.VISIBLE);
        mAudioRecorder.setVisibility(View.GONE);
        PublishUtils.hideSoftInputMethod(getContext(), mImageSelector);
    }

    private void showAudioRecorder() {
        mAudioRecorder.setVisibility(View.VISIBLE);
        mImageSelector.setVisibility(View.GONE);
        PublishUtils.hideSoftInputMethod(getContext(), mAudioRecorder);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.im_choose_photo) {
            showImageSelector();
        } else if (id == R.id.im_record_voice) {
            showAudioRecorder();
        }
    }

    public File getImage() {
        return mImageFile;
    }

    public void setImage(File imageFile){
        // A null or missing file only updates the stored reference and leaves the selector
        // unchanged.
        mImageFile = imageFile;
        if(mImageFile != null && mImageFile.exists()){
            showImageSelector();

            // The panel's size is read right after it is made visible and serves as the target
            // size for downsampling.
            int height = mImageSelector.getHeight();
            int width = mImageSelector.getWidth();

            // Two-pass decode: the first pass reads only the image's dimensions,
            // findBestSampleSize combines them with the panel size to pick inSampleSize, and the
            // second pass decodes the reduced bitmap.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(mImageFile.getAbsolutePath(), options);
            options.inSampleSize = PublishUtils.findBestSampleSize(width, height, options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(mImageFile.getAbsolutePath(), options);

            // The selector takes over the bitmap and recycles it when released.
            mImageSelector.setResult(bitmap);
        }
    }

    public void setMaxRecordTime(long maxRecordTimeMillis){
        mAudioRecorder.setMaxRecordTime(maxRecordTimeMillis);
    }

    public File getAudio() {
        return mAudioRecorder.getAudio();
    }

    public long getAudioLength(){
        // Length in milliseconds, counted in whole seconds by the recorder's ticker.
        return mAudioRecorder.getRecordLengthInMillis();
    }

    public void setImageSelectorActionListener(IImageSelectorActionListener imageSelectorActionListener) {
        mImageSelector.setImageSelectorActionListener(imageSelectorActionListener);
    }

    public void setAudioRecorderActionListener(IAudioRecorderActionListener audioRecorderActionListener) {
        mAudioRecorder.setAudioRecorderActionListener(audioRecorderActionListener);
    }

    public void setAudioPlayerActionListener(IAudioPlayerActionListener audioPlayerActionListener) {
        mAudioRecorder.setAudioPlayerActionListener(audioPlayerActionListener);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only the image path is saved, and only when an image is set; the parent's state is
        // dropped.
        super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        if (mImageFile != null) {
            bundle.putString("imageFile", mImageFile.getAbsolutePath());
        }
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Null is passed to the parent because the state is this class's own Bundle. An image that
        // is already set is kept rather than replaced by the saved one.
        super.onRestoreInstanceState(null);
        if (state != null) {
            Bundle bundle = (Bundle) state;
            if (mImageFile == null) {
                String imageFilePath = bundle.getString("imageFile");
                if (imageFilePath != null) {
                    setImage(new File(imageFilePath));
                }
            }
        }
    }
}
