/*
 * Renders a file message as an icon chosen from the file's display name, the name itself and a
 * status line. bindContentView stores the FileAttachment in a field that the helper methods read,
 * so it must be assigned before initDisplay or either label update runs. When the attachment has a
 * local path, the status line shows the formatted file size; otherwise it says downloaded or not
 * downloaded, depending on whether a file exists at the save path. Clicking the item does nothing.
 */
package com.youdao.ydim.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.youdao.ydim.R;
import com.youdao.ydim.file.FileIcons;
import com.youdao.ydim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.youdao.ydim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.youdao.ydim.uikit.common.util.file.AttachmentStore;
import com.youdao.ydim.uikit.common.util.file.FileUtil;

public class MsgViewHolderFile extends MsgViewHolderBase {
    private ImageView fileIcon;
    private TextView fileNameLabel;
    private TextView fileStatusLabel;
    private FileAttachment msgAttachment;

    public MsgViewHolderFile(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_file;
    }

    @Override
    protected void inflateContentView() {
        fileIcon = (ImageView) view.findViewById(R.id.message_item_file_icon_image);
        fileNameLabel = (TextView) view.findViewById(R.id.message_item_file_name_label);
        fileStatusLabel = (TextView) view.findViewById(R.id.message_item_file_status_label);
    }

    @Override
    protected void bindContentView() {

        // Any attachment that is not a FileAttachment throws ClassCastException at this cast.
        msgAttachment = (FileAttachment) message.getAttachment();

        String path = msgAttachment.getPath();

        initDisplay();

        if (!TextUtils.isEmpty(path)) {
            //已经下载
            loadImageView();
        } else {
            AttachStatusEnum status = message.getAttachStatus();
            // The statuses def, transferred, transferring and fail all lead to the same label
            // update, and any other status leaves the label untouched.
            switch (status) {
                case def:
                     //未下载，显示下载状态
                    updateFileStatusLabel();
                    break;
                case transferred:
                case transferring:
                case fail:
                    updateFileStatusLabel();
                    break;
                default:
                    break;
            }
        }
    }

    private void loadImageView() {
        fileStatusLabel.setVisibility(View.VISIBLE);
        // The status line shows the file size here rather than a download state, because the
        // attachment already has a local path.
        String size = FileUtil.formatFileSize(msgAttachment.getSize());
        fileStatusLabel.setText(size+"");
    }

    private void initDisplay() {

        final int fileImgID = FileIcons.smallIcon(msgAttachment.getDisplayName());

        fileIcon.setImageResource(fileImgID);
        fileNameLabel.setText(msgAttachment.getDisplayName());
    }

    private void updateFileStatusLabel() {
        fileStatusLabel.setVisibility(View.VISIBLE);
        final StringBuilder stringBuilder = new StringBuilder();
        // The check uses the save path rather than getPath, so a file stored there reads as
        // downloaded even though the message has no path set.
        if(AttachmentStore.isFileExist(msgAttachment.getPathForSave())){
            stringBuilder.append(context.getString(R.string.file_transfer_state_downloaded));
        }else{
            stringBuilder.append(context.getString(R.string.file_transfer_state_undownload));
        }

        fileStatusLabel.setText(stringBuilder.toString());
    }


    @Override
    protected int leftBackground() {
        return R.drawable.ic_qp_white;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.ic_qp_right;
    }

    /**
     * Tapping a file message triggers nothing in this holder.
     */
    @Override
    protected void onItemClick() {

    }
}
