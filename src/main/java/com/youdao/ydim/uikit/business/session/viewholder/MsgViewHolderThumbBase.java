/*
 * Base of message rows that show a picture in a thumbnail ImageView. inflateContentView finds the
 * thumbnail and progress views once per row view. Subclasses then call loadThumbnailImage for a
 * local path or downloadAttachment for the attachment's url. Both first size the thumbnail width
 * from getImageMaxEdgeInner and load the picture with Glide.
 */
package com.youdao.ydim.uikit.business.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.youdao.ydim.R;
import com.youdao.ydim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * A message showing a picture: the local file when there is one (thumbFromSourceFile), else the
 * picture fetched from the attachment's url, at most getImageMaxEdgeInner wide.
 */
public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {

    protected ImageView thumbnail;
    protected View progressCover;
    protected ProgressBar progressBar;
    protected TextView progressLabel;

    public MsgViewHolderThumbBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        thumbnail = findViewById(R.id.message_item_thumb_thumbnail);
        progressCover = findViewById(R.id.message_item_thumb_progress_cover);
        progressBar = findViewById(R.id.message_item_thumb_progress_bar);
        progressLabel = findViewById(R.id.message_item_thumb_progress_text);
    }

    protected abstract String thumbFromSourceFile(String path);

    protected int getImageMaxEdgeInner() {
        // Before layout the view's width is 0, so by default setImageSize leaves the size alone on
        // a first bind.
        return thumbnail.getWidth();
    }

    /** Background under the picture while it loads. */
    protected int maskBg() {
        return 0;
    }

    protected void loadThumbnailImage(String path, boolean isOriginal, String ext) {
        setImageSize();
        // 0 leaves the current background untouched.
        if (maskBg() != 0) {
            thumbnail.setBackgroundResource(maskBg());
        }
        // A null or empty path shows the default picture and starts no load.
        if (TextUtils.isEmpty(path)) {
            thumbnail.setImageResource(R.drawable.nim_image_default);
            return;
        }
        Glide.with(context).load(path).into(thumbnail);
    }

    /** Shows the attachment's picture from its url. */
    protected void downloadAttachment() {
        setImageSize();
        // The message's attachment must be a FileAttachment; any other type fails this cast.
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        // The default picture shows until the download finishes or if it fails.
        Glide.with(context).load(attachment.getUrl()).placeholder(R.drawable.nim_image_default).into(thumbnail);
    }

    private void setImageSize() {
        int width = getImageMaxEdgeInner();
        // Only a positive width is applied, so a width of 0 keeps the layout's own width.
        if (width > 0) {
            ViewGroup.LayoutParams params = thumbnail.getLayoutParams();
            params.width = width;
            thumbnail.setLayoutParams(params);
        }
    }
}
