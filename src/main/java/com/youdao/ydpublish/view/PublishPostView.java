/*
 * Builds a post editor out of an inflated layout holding a title field, a content field and a
 * toolbar for attachments. Hint and length setters act on the two text fields. Image, audio and
 * listener calls pass straight through to the toolbar. Touching either text field first calls the
 * toolbar's minimize and then lets the field handle the touch as usual. Only the title and content
 * text are written on state save and read back on restore; attachments are not put in the bundle.
 */
package com.youdao.ydpublish.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.youdao.ydpublish.R;

import java.io.File;

public class PublishPostView extends RelativeLayout {
    /**
     * Title limit in characters, applied at the end of init; callers replace it through
     * setMaxTitleLength.
     */
    private final int DEFAULT_MAX_TITLE_LENGTH = 25;

    private EditText mTitle;
    private EditText mContent;
    private PublishPostToolbar mToolbar;

    public PublishPostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PublishPostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with attachToRoot true puts the layout's children inside this view, which the
        // findViewById calls below need.
        LayoutInflater.from(getContext()).inflate(R.layout.view_publish_post, this, true);
        mTitle = (EditText) findViewById(R.id.edit_title);
        mContent = (EditText) findViewById(R.id.edit_content);
        mToolbar = (PublishPostToolbar)findViewById(R.id.post_toolbar);
        mContent.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mToolbar.minimize();
                // Returning false leaves the touch unconsumed, so the field still takes focus and
                // places its cursor.
                return false;
            }
        });
        mTitle.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mToolbar.minimize();
                return false;
            }
        });
        // Must run after mTitle is assigned, since the setter calls it.
        setMaxTitleLength(DEFAULT_MAX_TITLE_LENGTH);
    }

    public void setTitleHint(String hint) {
        mTitle.setHint(hint);
    }

    public void setMaxTitleLength(int maxLength) {
        // setFilters replaces every filter already on the title, including any added through
        // getTitleView; a limit of 25 stops input at the 25th character.
        mTitle.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
    }

    public void setContentHint(String hint) {
        mContent.setHint(hint);
    }

    public void setMaxContentLength(int maxLength) {
        mContent.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
    }

    /*--------code related to images begin----------*/

    public File getImage() {
        return mToolbar.getImage();
    }

    public void setImage(File file) {
        mToolbar.setImage(file);
    }

    /*--------code related to audio begin----------*/

    public File getAudio() {
        return mToolbar.getAudio();
    }

    public long getAudioLength() {
        return mToolbar.getAudioLength();
    }

    public void setMaxRecordTime(long maxRecordTime) {
        mToolbar.setMaxRecordTime(maxRecordTime);
    }

    public void setImageSelectorActionListener(IImageSelectorActionListener imageSelectorActionListener) {
        mToolbar.setImageSelectorActionListener(imageSelectorActionListener);
    }

    public void setAudioRecorderActionListener(IAudioRecorderActionListener audioRecorderActionListener) {
        mToolbar.setAudioRecorderActionListener(audioRecorderActionListener);
    }

    public void setAudioPlayerActionListener(IAudioPlayerActionListener audioPlayerActionListener) {
        mToolbar.setAudioPlayerActionListener(audioPlayerActionListener);
    }

    public String getTitle() {
        return mTitle.getText().toString();
    }

    public EditText getTitleView() {
        return mTitle;
    }

    public String getContent() {
        return mContent.getText().toString();
    }

    public EditText getContentView() {
        return mContent;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The parent's result is dropped, so only the Bundle built below is saved for this view.
        super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putString("title", mTitle.getText().toString());
        bundle.putString("content", mContent.getText().toString());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The Bundle is not the framework's saved-state type and would be refused, so null is
        // passed to meet the required super call; the state is later cast to Bundle, so it must
        // come from onSaveInstanceState here.
        super.onRestoreInstanceState(null);
        if(state == null) {
            return;
        }
        Bundle bundle = (Bundle) state;
        mTitle.setText(bundle.getString("title"));
        mContent.setText(bundle.getString("content"));
    }
}
