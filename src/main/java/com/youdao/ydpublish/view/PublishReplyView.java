/*
 * Reply bar that switches between four modes: minimized, comment editor, image selector and audio
 * recorder. Each switch sets the visibility of the panels, shows or hides the keyboard, and
 * reports the new mode to the reply listener. A read-only TextView mirrors the comment while the
 * real EditText is hidden, and tapping it opens the editor. The chosen image file is held here and
 * decoded downsampled into the selector, while audio stays in the recorder. Saved state keeps the
 * image path, the comment and the mode, and restore replays that mode's show method so the panels
 * and keyboard match again.
 */
package com.youdao.ydpublish.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youdao.ydpublish.R;
import com.youdao.ydpublish.common.PublishUtils;
import com.youdao.ydpublish.view.base.IReplyView;

import java.io.File;

public class PublishReplyView extends LinearLayout implements View.OnClickListener, IReplyView {
    /**
     * Mode codes are saved in the bundle as plain ints, so changing their values breaks restoring
     * state written with the old ones.
     */
    public static final int DISPLAY_STATUS_MINIMUM = 1;
    public static final int DISPLAY_STATUS_COMMENT_EDITOR = 4;
    public static final int DISPLAY_STATUS_IMAGE_SELECTOR = 2;
    public static final int DISPLAY_STATUS_AUDIO_RECORDER = 3;
    private EditText mComment;
    private TextView mCommentFake;
    private PublishImageSelector mImageSelector;
    private PublishAudioRecorder mAudioRecorder;
    private TextView mReply;
    private File mImageFile;
    private IReplyListener mReplyListener;
    private ImageView mImageMarker;
    private ImageView mAudioMarker;
    private ViewGroup mCommentParent;
    /**
     * Current mode; every mode method sets it before notifying the listener.
     */
    private int mDisplayStatus = DISPLAY_STATUS_MINIMUM;

    public PublishReplyView(Context context) {
        super(context);
        init();
    }

    public PublishReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PublishReplyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_publish_reply, this, true);
        findViewById(R.id.choose_photo).setOnClickListener(this);
        findViewById(R.id.record_voice).setOnClickListener(this);
        mCommentFake = (TextView) findViewById(R.id.tv_comment_fake);
        mCommentFake.setOnClickListener(this);

        mComment = (EditText) findViewById(R.id.edit_content);
        mAudioRecorder = (PublishAudioRecorder) findViewById(R.id.lv_record);
        mImageSelector = (PublishImageSelector) findViewById(R.id.lv_choose_image);
        mImageMarker = (ImageView) findViewById(R.id.im_new_photo);
        mAudioMarker = (ImageView) findViewById(R.id.im_new_voice);
        mCommentParent = (ViewGroup) findViewById(R.id.group_edit_content);
        mReply = (TextView)findViewById(R.id.tv_publish);
        mReply.setOnClickListener(this);
        // The selector and the recorder decide when their marker icons appear; this view only
        // toggles visibility.
        mImageSelector.setImageMarkerListener(new IMarkerListener() {
            @Override
            public void show() {
                mImageMarker.setVisibility(VISIBLE);
            }

            @Override
            public void dismiss() {
                mImageMarker.setVisibility(GONE);
            }
        });
        mAudioRecorder.setAudioMarkerListener(new IMarkerListener() {
            @Override
            public void show() {
                mAudioMarker.setVisibility(VISIBLE);
            }

            @Override
            public void dismiss() {
                mAudioMarker.setVisibility(GONE);
            }
        });
    }

    @Override
    public void minimize() {
        // No other mode method sets a background, so the bar stays transparent after the first
        // minimize.
        setBackgroundColor(getResources().getColor(R.color.transparent));
        // The text is copied before the editor is hidden so the mirror shows the latest comment.
        updateCommentFake();
        mCommentFake.setVisibility(View.VISIBLE);
        mImageSelector.setVisibility(GONE);
        mAudioRecorder.setVisibility(GONE);
        mCommentParent.setVisibility(GONE);
        // The keyboard is hidden using the comment field as anchor.
        PublishUtils.hideSoftInputMethod(getContext(), mComment);
        mDisplayStatus = DISPLAY_STATUS_MINIMUM;
        // Notifying after the mode is set means the listener receives the new value.
        notifyDisplayStatusChanged();
    }

    private void updateCommentFake() {
        mCommentFake.setText(mComment.getText().toString());
    }

    @Override
    public void clean() {
        mComment.setText("");
        mCommentFake.setText("");
        mAudioRecorder.clean();
        mImageSelector.clean();
        // Clearing content leaves the current mode unchanged and sends no notification.
        mImageFile = null;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if(id == R.id.choose_photo){
            showImageSelector();
        }else if(id == R.id.record_voice){
            showAudioRecorder();
        }else if (id == R.id.tv_comment_fake){
            showComment();
        }else if(id == R.id.tv_publish){
            // Without a listener, tapping publish does nothing.
            if(mReplyListener != null){
                mReplyListener.doReply();
            }
        }
    }

    @Override
    public void showImageSelector(){
        updateCommentFake();
        mCommentFake.setVisibility(View.VISIBLE);
        mImageSelector.setVisibility(View.VISIBLE);
        mAudioRecorder.setVisibility(View.GONE);
        mCommentParent.setVisibility(View.GONE);
        // The selector, which is visible now, is used as the anchor because the comment editor is
        // hidden.
        PublishUtils.hideSoftInputMethod(getContext(), mImageSelector);
        mDisplayStatus = DISPLAY_STATUS_IMAGE_SELECTOR;
        notifyDisplayStatusChanged();
    }

    private void notifyDisplayStatusChanged(){
        if(mReplyListener != null){
            mReplyListener.onDisplayStatusChanged(mDisplayStatus);
        }
    }

    @Override
    public void showAudioRecorder() {
        updateCommentFake();
        mCommentFake.setVisibility(View.VISIBLE);
        mImageSelector.setVisibility(View.GONE);
        mAudioRecorder.setVisibility(View.VISIBLE);
        mCommentParent.setVisibility(View.GONE);
        PublishUtils.hideSoftInputMethod(getContext(), mAudioRecorder);
        mDisplayStatus = DISPLAY_STATUS_AUDIO_RECORDER;
        notifyDisplayStatusChanged();
    }

    @Override
    public void showComment(){
        // INVISIBLE rather than GONE keeps the mirror's space in the layout while the editor is
        // shown.
        mCommentFake.setVisibility(View.INVISIBLE);
        mImageSelector.setVisibility(View.GONE);
        mAudioRecorder.setVisibility(View.GONE);
        mCommentParent.setVisibility(View.VISIBLE);
        // Focus comes before the keyboard request so the input method attaches to the comment
        // field.
        mComment.requestFocus();
        PublishUtils.showSoftInputMethod(getContext(), mComment);
        mDisplayStatus = DISPLAY_STATUS_COMMENT_EDITOR;
        notifyDisplayStatusChanged();
    }

    @Override
    public void setImage(File file) {
        mImageFile = file;
        // mImageFile keeps the given file even when it does not exist; hasContent checks existence
        // separately.
        if(mImageFile == null || !mImageFile.exists()) {
            mImageSelector.setResult(null);
            return;
        }
        // Switching to the selector first makes it visible; its current width and height then
        // bound the decoded size.
        showImageSelector();
        int maxHeight = mImageSelector.getHeight();
        int maxWidth = mImageSelector.getWidth();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // This pass reads only the image's dimensions into opts.outWidth and outHeight and
        // allocates no pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        opts.inSampleSize = PublishUtils.findBestSampleSize(maxWidth, maxHeight,
                opts.outWidth, opts.outHeight);
        // The flag is reset so the second decode returns pixels; for example, a sample size of 4
        // decodes a 4000x3000 file at 1000x750.
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        mImageSelector.setResult(bitmap);
    }

    @Override
    public File getImage() {
        return mImageFile;
    }

    @Override
    public File getAudio() {
        return mAudioRecorder.getAudio();
    }

    @Override
    public long getAudioLength() {
        return mAudioRecorder.getRecordLengthInMillis();
    }

    @Override
    public void setImageSelectorActionListener(IImageSelectorActionListener imageSelectorActionListener) {
        mImageSelector.setImageSelectorActionListener(imageSelectorActionListener);
    }

    @Override
    public void setAudioRecorderActionListener(IAudioRecorderActionListener audioRecorderActionListener) {
        mAudioRecorder.setAudioRecorderActionListener(audioRecorderActionListener);
    }

    @Override
    public void setAudioPlayerActionListener(IAudioPlayerActionListener audioPlayerActionListener) {
        mAudioRecorder.setAudioPlayerActionListener(audioPlayerActionListener);
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void setReplyListener(IReplyListener replyListener) {
        mReplyListener = replyListener;
    }

    @Override
    public String getComment() {
        return mComment.getText().toString();
    }

    @Override
    public EditText getCommentView() {
        return mComment;
    }

    @Override
    public boolean hasContent(boolean trim) {
        // With trim true, a comment of only spaces counts as empty; with trim false the same
        // comment counts as content.
        String text = trim ? getComment().trim() : getComment();
        // An image or a recording counts only while its file still exists on disk.
        return !TextUtils.isEmpty(text) || ((getImage() != null && getImage().exists())
                || (getAudio() != null && getAudio().exists()));
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        // The path is written only when an image is set; restore skips the image when the key is
        // absent.
        if(mImageFile != null) {
            bundle.putString("imageFile", mImageFile.getAbsolutePath());
        }
        bundle.putString("comment", getComment());
        bundle.putInt("display_status", mDisplayStatus);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(null);
        if(state == null) {
            return;
        }
        Bundle bundle = (Bundle) state;
        // An image already set on this view takes priority over the saved path.
        if(mImageFile == null) {
            String uri = bundle.getString("imageFile");
            if(uri != null) {
                setImage(new File(uri));
            }
        }
        String comment = bundle.getString("comment");
        mComment.setText(comment);
        mCommentFake.setText(comment);
        // getInt gives 0 when the key is missing, and 0 matches no branch, so no mode method runs.
        int status = bundle.getInt("display_status");
        mDisplayStatus = status;
        // Replaying the mode overrides the image-selector mode that setImage switched to, and it
        // notifies the listener again.
        if(DISPLAY_STATUS_MINIMUM == mDisplayStatus) {
            minimize();
        } else if(DISPLAY_STATUS_COMMENT_EDITOR == mDisplayStatus) {
            showComment();
        } else if(DISPLAY_STATUS_IMAGE_SELECTOR == mDisplayStatus) {
            showImageSelector();
        } else if(DISPLAY_STATUS_AUDIO_RECORDER == mDisplayStatus) {
            showAudioRecorder();
        }
    }

    @Override
    public void setMaxRecordTime(long maxRecordTime) {
        mAudioRecorder.setMaxRecordTime(maxRecordTime);
    }

    @Override
    public int getDisplayStatus() {
        return mDisplayStatus;
    }

    @Override
    public void stopVoicePlaying() {
        mAudioRecorder.stopVoicePlaying();
    }

    @Override
    public TextView getPublishView() {
        return mReply;
    }

    public void setCommentEditHeight(int height){
        if(mComment == null) return;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mComment.getLayoutParams();
        // Params may be null before the view has a parent; height is in pixels.
        if(params != null){
            params.height = height;
            mComment.setLayoutParams(params);
        }
    }
}
