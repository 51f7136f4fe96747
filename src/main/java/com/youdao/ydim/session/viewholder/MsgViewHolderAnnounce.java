/*
 * Shows announcement messages in the chat list, reusing the thumbnail, download and progress views
 * of the thumbnail base class. inflateContentView caches this layout's views, and bindContentView
 * then works by attachment class. The image variant shows a thumbnail from a local path, starts a
 * download when only a URL exists, or hides the thumbnail when neither exists. The no-image
 * variant always hides the thumbnail. Both variants set the content text. getImageMaxEdgeInner
 * sizes the thumbnail from the image container.
 */
package com.youdao.ydim.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.youdao.ydim.R;
import com.youdao.ydim.session.extension.AnnounceAttachment;
import com.youdao.ydim.session.extension.AnnounceNoImageAttachment;
import com.youdao.ydim.uikit.business.session.activity.WatchMessagePictureActivity;
import com.youdao.ydim.uikit.business.session.viewholder.MsgViewHolderThumbBase;
import com.youdao.ydim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.youdao.ydim.uikit.common.util.sys.ScreenUtil;

public class MsgViewHolderAnnounce extends MsgViewHolderThumbBase {

    private ImageView icon;
    private TextView title, content;
    private FrameLayout image;


    public MsgViewHolderAnnounce(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_announce;
    }

    @Override
    protected void inflateContentView() {
        // The super call comes before the lookups so the base class sets up its own views first.
        super.inflateContentView();
        icon = findViewById(R.id.announce_icon);
        title = findViewById(R.id.announce_title);
        content = findViewById(R.id.announce_content);
        image = findViewById(R.id.announce_image);
    }

    @Override
    protected void bindContentView() {
        if (message.getAttachment() instanceof AnnounceAttachment) {
            // The announcement is read as a FileAttachment to get its local path, URL and file
            // extension.
            FileAttachment attachment = (FileAttachment) message.getAttachment();
            final String path = attachment.getPath();
            // Visibility is restored on every bind because a reused holder may have hidden the
            // thumbnail on an earlier message.
            thumbnail.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(path)) {
                // thumbFromSourceFile returns the path unchanged, so the downloaded file itself is
                // loaded as the thumbnail.
                loadThumbnailImage(thumbFromSourceFile(path), true, attachment.getExtension());
                thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WatchMessagePictureActivity.start(context, path);
                    }
                });
            } else {
                // No local file but a remote url: drop the tap of an earlier bind, start the
                // download and hide the progress overlay so the announcement is not covered by it.
                if (!TextUtils.isEmpty(attachment.getUrl())) {
                    thumbnail.setOnClickListener(null);
                    downloadAttachment();
                    progressCover.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    progressLabel.setVisibility(View.GONE);
                } else {
                    thumbnail.setVisibility(View.GONE);
                }
            }
            // A second cast is needed to reach the announcement-specific content text.
            AnnounceAttachment attachment2 = (AnnounceAttachment) message.getAttachment();
            this.content.setText(attachment2.getContent());
        } else if (message.getAttachment() instanceof AnnounceNoImageAttachment) {
            AnnounceNoImageAttachment attachment = (AnnounceNoImageAttachment) message.getAttachment();
            thumbnail.setVisibility(View.GONE);
            this.content.setText(attachment.getContent());
        }
    }

    @Override
    protected int getImageMaxEdgeInner() {
        // Before layout the width is 0, so a fallback of screen width minus 176dp is used. For
        // example, a 1080px screen at density 3 gives 1080 - 528 = 552.
        if (image.getWidth() <= 0) {
            return ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(176);
        }
        return image.getWidth();
    }

    @Override
    protected int maskBg() {
        return R.drawable.nim_message_item_noround_bg;
    }

    @Override
    protected int leftBackground() {
        // Both sides use the same drawable, so sent and received announcements look the same.
        return R.drawable.ydim_bg_customize_file;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.ydim_bg_customize_file;
    }

    @Override
    protected String thumbFromSourceFile(String path) {
        return path;
    }
}
