/*
 * A reply panel that switches between four modes: a minimized bar, an image selector, an audio
 * recorder and a comment editor. minimize, showImageSelector, showAudioRecorder and showComment
 * each set child visibilities, move the soft keyboard, record the mode in mDisplayStatus and
 * report it to the IReplyListener. When the editor is closed, two read-only text views mirror the
 * EditText draft. The image path, comment and mode are saved to a Bundle, and on restore the saved
 * mode's show method is replayed.
 */
package com.youdao.ydtiku.view;

import android.app.Activity;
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

import com.youdao.support.permission.PermissionHelper;
import com.youdao.support.permission.PermissionRequestListener;
import com.youdao.ydpublish.common.PublishUtils;
import com.youdao.ydpublish.view.IAudioPlayerActionListener;
import com.youdao.ydpublish.view.IAudioRecorderActionListener;
import com.youdao.ydpublish.view.IImageSelectorActionListener;
import com.youdao.ydpublish.view.IMarkerListener;
import com.youdao.ydpublish.view.IReplyListener;
import com.youdao.ydpublish.view.PublishImageSelector;
import com.youdao.ydpublish.view.base.IReplyView;
import com.youdao.ydtiku.R;

import java.io.File;

/**
 * 显示包含三个输入的部分，编辑评论、录音或者添加图片，操作方法如下：
 *
 * <ul>
 * <li>点击编辑框打开edittext</li>
 * </ul>
 */
public class SwReplyView extends LinearLayout implements View.OnClickListener, IReplyView {

    /**
     * Mode codes stored in mDisplayStatus and written by onSaveInstanceState;
     * onRestoreInstanceState dispatches only on these four values, so any other saved value
     * restores no mode.
     */
    public static final int DISPLAY_STATUS_MINIMUM = 1;
    public static final int DISPLAY_STATUS_IMAGE_SELECTOR = 2;
    public static final int DISPLAY_STATUS_AUDIO_RECORDER = 3;
    public static final int DISPLAY_STATUS_COMMENT_EDITOR = 4;

    /**
     * Stays MINIMUM until one of the four show methods changes it; clean does not reset it.
     */
    private int mDisplayStatus = DISPLAY_STATUS_MINIMUM;

    private PublishAudioRecorder mAudioRecorder;
    private PublishImageSelector mImageSelector;

    private EditText mComment;
    private TextView mCommentFake;
    private ViewGroup mCommentParent;
    private TextView mSwCommentFake;

    private TextView mReply;
    /**
     * Set only by setImage and cleared by clean; it can refer to a file that no longer exists,
     * which is why hasContent checks exists().
     */
    private File mImageFile;

    private ViewGroup mPublishContainer;
    private ViewGroup mSwContainer;

    private ImageView mImageMarker;
    private ImageView mAudioMarker;
    private IReplyListener mReplyListener;

    private OnSwActionListener mSwActionListener;
    private String mInfoid;
    private String mBaseUrl;
    private String mStyle;

    public SwReplyView(Context context) {
        super(context);
        init();
    }

    public SwReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwReplyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor, so an overriding getInflateLayout is called before subclass
     * fields are initialized and must not depend on them. Inflation must come first because every
     * findViewById below expects these ids in the inflated layout.
     */
    protected void init() {
        this.setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(getInflateLayout(), this, true);

        findViewById(R.id.choose_photo).setOnClickListener(this);
        findViewById(R.id.record_voice).setOnClickListener(this);
        findViewById(R.id.sw_record_voice).setOnClickListener(this);
        mSwCommentFake = (TextView) findViewById(R.id.sw_comment);
        mSwCommentFake.setOnClickListener(this);

        mPublishContainer = (ViewGroup) findViewById(R.id.publish_container);
        mSwContainer = (ViewGroup) findViewById(R.id.sw_container);

        mCommentFake = (TextView) findViewById(R.id.tv_comment_fake);
        mCommentFake.setOnClickListener(this);

        mComment = (EditText) findViewById(R.id.edit_content);
        mAudioRecorder = (PublishAudioRecorder) findViewById(R.id.lv_record);
        mImageSelector = (PublishImageSelector) findViewById(R.id.lv_choose_image);
        mImageMarker = (ImageView) findViewById(R.id.im_new_photo);
        mAudioMarker = (ImageView) findViewById(R.id.im_new_voice);
        mCommentParent = (ViewGroup) findViewById(R.id.group_edit_content);
        mReply = (TextView) findViewById(R.id.tv_publish);
        mReply.setOnClickListener(this);

        // 图片选择器隐藏时回到最小化状态
        mImageSelector.setOnHideListener(new PublishImageSelector.OnHideListener() {
            @Override
            public void onHide() {
                minimize();
            }
        });

        // Lets the selector show or hide the small new-photo marker; the recorder drives the voice
        // marker the same way below.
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

    public void minimize() {

        setBackgroundColor(getResources().getColor(R.color.transparent));
        updateCommentFake();
        mCommentFake.setVisibility(View.VISIBLE);

        showPublishContainer(false);
        mImageSelector.setVisibility(View.GONE);
        mAudioRecorder.setVisibility(View.GONE);
        mCommentParent.setVisibility(View.GONE);

        PublishUtils.hideSoftInputMethod(getContext(), mComment);
        mDisplayStatus = DISPLAY_STATUS_MINIMUM;

        notifyDisplayStatusChanged();
    }

    /**
     * The two containers are mutually exclusive: true shows the publish container and hides the sw
     * container, false does the reverse.
     */
    public void showPublishContainer(boolean on) {

        mPublishContainer.setVisibility(on ? VISIBLE : GONE);
        mSwContainer.setVisibility(on ? GONE : VISIBLE);
    }

    private void updateCommentFake() {

        mCommentFake.setText(mComment.getText().toString());
        mSwCommentFake.setText(mComment.getText().toString());
    }

    /**
     * Clears the text, the recorder, the selector and the image reference, but leaves the display
     * mode unchanged and sends no notification.
     */
    public void clean() {

        mComment.setText("");
        mCommentFake.setText("");
        mSwCommentFake.setText("");
        mAudioRecorder.clean();
        mImageSelector.clean();
        mImageFile = null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.choose_photo) {
            showImageSelector();
        } else if (id == R.id.record_voice || id == R.id.sw_record_voice) {
            // With record permission the recorder opens at once. Otherwise it opens only if the
            // asynchronous request is granted; a denial or an "asked" result leaves the view as it
            // is.
            if (PermissionHelper.hasRecordPermissions(getContext())) {
                showAudioRecorder();
            } else {
                PermissionHelper.requestRecordPermission(getContext(), new PermissionRequestListener() {
                    @Override
                    public void onGranted(Activity activity, int requestCode) {
                        showAudioRecorder();
                    }

                    @Override
                    public void onDenied(Activity activity, int requestCode) {
                    }

                    @Override
                    public void onAsked(Activity activity, int requestCode) {
                    }
                });
            }
        } else if (id == R.id.tv_comment_fake || id == R.id.sw_comment) {
            // showComment already notifies COMMENT_EDITOR, so the listener then receives MINIMUM
            // as a second call right after it.
            showComment();
            if (mReplyListener != null) {
                mReplyListener.onDisplayStatusChanged(DISPLAY_STATUS_MINIMUM);
            }
        } else if (id == R.id.tv_publish) {
            if (mReplyListener != null) {
                // The view only forwards the tap; the listener is expected to read getComment,
                // getImage and getAudio itself.
                mReplyListener.doReply();
            }
        }
    }

    /**
     * Hook for subclasses to supply a different layout; that layout must contain every id that
     * init looks up.
     */
    protected int getInflateLayout() {
        return R.layout.view_sw_reply;
    }

    /**
     * 显示图片的选择
     */
    public void showImageSelector() {

        updateCommentFake();
        showPublishContainer(true);

        mCommentFake.setVisibility(View.VISIBLE);
        mImageSelector.setVisibility(View.VISIBLE);
        mAudioRecorder.setVisibility(View.GONE);
        mCommentParent.setVisibility(View.GONE);

        // The keyboard is hidden using the selector's window token, since the editor may no longer
        // be shown.
        PublishUtils.hideSoftInputMethod(getContext(), mImageSelector);
        mDisplayStatus = DISPLAY_STATUS_IMAGE_SELECTOR;

        notifyDisplayStatusChanged();
    }

    /**
     * No-op until setReplyListener has been called.
     */
    private void notifyDisplayStatusChanged() {
        if (mReplyListener != null) {
            mReplyListener.onDisplayStatusChanged(mDisplayStatus);
        }
    }

    /**
     * 显示音频的选择
     */
    public void showAudioRecorder() {

        updateCommentFake();
        showPublishContainer(true);

        mCommentFake.setVisibility(View.VISIBLE);
        mImageSelector.setVisibility(View.GONE);
        mAudioRecorder.setVisibility(View.VISIBLE);
        mCommentParent.setVisibility(View.GONE);

        PublishUtils.hideSoftInputMethod(getContext(), mAudioRecorder);
        mDisplayStatus = DISPLAY_STATUS_AUDIO_RECORDER;

        notifyDisplayStatusChanged();
    }

    /**
     * 隐藏音频以及图片选择的部分
     * 显示包含编辑输入的部分并将焦点设置为编辑框中
     */
    public void showComment() {

        showPublishContainer(true);

        mCommentFake.setVisibility(View.INVISIBLE);
        mImageSelector.setVisibility(View.GONE);
        mAudioRecorder.setVisibility(View.GONE);
        mCommentParent.setVisibility(View.VISIBLE);

        // Focus is requested before the keyboard is shown, because the input method attaches to
        // the focused view.
        mComment.requestFocus();
        PublishUtils.showSoftInputMethod(getContext(), mComment);
        mDisplayStatus = DISPLAY_STATUS_COMMENT_EDITOR;

        notifyDisplayStatusChanged();
    }

    /**
     * Opens the selector first, then decodes the image at a reduced size based on the selector's
     * current width and height. These are 0 if the view has not been laid out yet.
     */
    public void setImage(File file) {

        mImageFile = file;
        if (file != null && file.exists()) {

            showImageSelector();

            int height = mImageSelector.getHeight();
            int width = mImageSelector.getWidth();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The bounds-only pass fills outWidth and outHeight without allocating pixels; for a
            // 4000x3000 file with a returned sample size of 4, the second decode yields about
            // 1000x750.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);

            int sampleSize = PublishUtils.findBestSampleSize(width, height, options.outWidth, options.outHeight);
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
            Bitmap scaled = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            mImageSelector.setResult(scaled);
        } else {
            // A null or missing file clears the selector's picture, but mImageFile still keeps the
            // reference passed in.
            mImageSelector.setResult(null);
        }
    }

    public File getImage() {
        return mImageFile;
    }

    public File getAudio() {
        return mAudioRecorder.getAudio();
    }

    public long getAudioLength() {
        return mAudioRecorder.getRecordLengthInMillis();
    }

    public void setImageSelectorActionListener(IImageSelectorActionListener listener) {
        mImageSelector.setImageSelectorActionListener(listener);
    }

    public void setAudioRecorderActionListener(IAudioRecorderActionListener listener) {
        mAudioRecorder.setAudioRecorderActionListener(listener);
    }

    public void setAudioPlayerActionListener(IAudioPlayerActionListener listener) {
        mAudioRecorder.setAudioPlayerActionListener(listener);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void setReplyListener(IReplyListener listener) {
        mReplyListener = listener;
    }

    @Override
    public String getComment() {
        return mComment.getText().toString();
    }

    public EditText getCommentView() {
        return mComment;
    }

    /**
     * Example: with comment "  " and ignoreWhiteSpace true, the trimmed text is empty, so the
     * result is true only if the image or audio file exists on disk.
     */
    public boolean hasContent(boolean ignoreWhiteSpace) {

        String comment = ignoreWhiteSpace ? getComment().trim() : getComment();
        return !TextUtils.isEmpty(comment) || (getImage() != null && getImage().exists())
                || (getAudio() != null && getAudio().exists());
    }

    @Override
    protected Parcelable onSaveInstanceState() {

        // The superclass state is discarded and only the Bundle is returned, which matches the
        // null passed to super in onRestoreInstanceState. The framework saves it only if the view
        // has an id.
        super.onSaveInstanceState();
        Bundle output = new Bundle();
        if (mImageFile != null) {
            output.putString("imageFile", mImageFile.getAbsolutePath());
        }
        output.putString("comment", getComment());
        output.putInt("display_status", mDisplayStatus);
        return output;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {

        super.onRestoreInstanceState(null);
        if (state != null) {
            Bundle saved = (Bundle) state;
            // A saved path is applied only when no image is set yet; setImage then opens the
            // selector as a side effect.
            if (mImageFile == null) {
                String imagePath = saved.getString("imageFile");
                if (imagePath != null) {
                    setImage(new File(imagePath));
                }
            }
            String comment = saved.getString("comment");
            mComment.setText(comment);
            mCommentFake.setText(comment);
            mSwCommentFake.setText(comment);
            // getInt yields 0 when the key is absent. 0 matches no branch, so mDisplayStatus
            // becomes 0 and the visibilities stay as they are.
            int displayStatus = saved.getInt("display_status");
            mDisplayStatus = displayStatus;
            // Replaying the show method rebuilds visibilities and the keyboard state, and notifies
            // the listener again with the restored mode.
            if (DISPLAY_STATUS_MINIMUM == mDisplayStatus) {
                minimize();
            } else if (DISPLAY_STATUS_COMMENT_EDITOR == mDisplayStatus) {
                showComment();
            } else if (DISPLAY_STATUS_IMAGE_SELECTOR == mDisplayStatus) {
                showImageSelector();
            } else if (DISPLAY_STATUS_AUDIO_RECORDER == mDisplayStatus) {
                showAudioRecorder();
            }
        }
    }

    @Override
    public void setMaxRecordTime(long maxRecordTime) {
        mAudioRecorder.setMaxRecordTime(maxRecordTime);
    }

    public int getDisplayStatus() {
        return mDisplayStatus;
    }

    /**
     * Delegates to the recorder; it has no effect on the display mode.
     */
    public void stopVoicePlaying() {
        mAudioRecorder.stopVoicePlaying();
    }

    @Override
    public TextView getPublishView() {
        return mReply;
    }

    public interface OnSwActionListener {
        void onShareClick();

        void onFavoriteClick();
    }

    public void setOnSwActionListener(OnSwActionListener swActionListener) {
        this.mSwActionListener = swActionListener;
    }

    public void updatePageInfo(String inforid, String link, String style) {
        mInfoid = inforid;
        mBaseUrl = link;
        mStyle = style;
    }
}
