/*
 * Renders a file-attachment chat message as an icon, name, size and download-status line, and
 * sends a tap either to opening the local copy or to a download screen. bindContentView reads the
 * attachment into msgAttachment, fills the icon, name and size, then works out the status. The
 * file counts as downloaded only when its save path exists and the Aria download manager holds a
 * completed record for its URL. That status is written back onto the attachment, and onItemClick
 * reads it later, so a bind must come before a click is handled.
 */
package com.youdao.ydim.uikit.business.session.viewholder;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.youdao.ydim.R;
import com.youdao.ydim.file.CustomizeFileAttachment;
import com.youdao.ydim.file.FileIcons;
import com.youdao.ydim.session.activity.FileDownloadActivity;
import com.youdao.ydim.uikit.common.ToastHelper;
import com.youdao.ydim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.youdao.ydim.uikit.common.util.file.AttachmentStore;
import com.youdao.ydim.uikit.common.util.file.FileUtil;

import java.io.File;

public class MsgViewHolderCustomizeFile extends MsgViewHolderBase {

    private ImageView fileIcon;

    private TextView fileNameLabel;

    private TextView fileStatusLabel;

    private TextView fileSizeLabel;

    private CustomizeFileAttachment msgAttachment;

    /**
     * Epoch milliseconds of the last accepted click; starting at 0 lets the first click always
     * pass the 500 ms check.
     */
    private long clickTimeRecord = 0;


    public MsgViewHolderCustomizeFile(BaseMultiItemFetchLoadAdapter adapter) {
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
        fileSizeLabel = (TextView) view.findViewById(R.id.message_item_file_size_label);
    }

    @Override
    protected void bindContentView() {
        IMMessage item = message;
        // The cast assumes only messages carrying a CustomizeFileAttachment are bound here; any
        // other attachment type throws ClassCastException.
        msgAttachment = (CustomizeFileAttachment) item.getAttachment();
        String paths = msgAttachment.getPathForSave();
        initDisplay();
        // Only with a recorded save path is the status label shown and the size set again; the
        // status text is refreshed in every case afterwards.
        if (!TextUtils.isEmpty(paths)) {
            loadImageView();
        }
        updateFileStatusLabel();
    }

    private void loadImageView() {
        fileStatusLabel.setVisibility(View.VISIBLE);
        fileSizeLabel.setText(FileUtil.formatFileSize(msgAttachment.getSize()));
    }

    private void initDisplay() {
        // The icon is picked from the display name, not from the saved path.
        int icon = FileIcons.smallIcon(msgAttachment.getDisplayName());
        fileIcon.setImageResource(icon);
        fileNameLabel.setText(msgAttachment.getDisplayName());
        fileSizeLabel.setText(FileUtil.formatFileSize(msgAttachment.getSize()));
        fileSizeLabel.setTextColor(Color.parseColor("#FF36404A"));
        fileSizeLabel.setTextColor(Color.parseColor("#ffaab0b6"));
        fileStatusLabel.setTextColor(Color.parseColor("#ffaab0b6"));
    }

    private void updateFileStatusLabel() {
        fileStatusLabel.setVisibility(View.VISIBLE);
        StringBuilder msg = new StringBuilder();
        // All three conditions must hold. The null check on the first lookup guards isComplete on
        // the second. For example, a file present on disk with no Aria entity for its URL falls to
        // UNSTART and shows as not downloaded.
        if (AttachmentStore.isFileExist(msgAttachment.getPathForSave())
                && Aria.download(context).getFirstDownloadEntity(msgAttachment.getUrl()) != null
                && Aria.download(context).getFirstDownloadEntity(msgAttachment.getUrl()).isComplete()) {
            // The status is stored on the attachment itself because onItemClick branches on it
            // rather than checking the disk again.
            msgAttachment.setStatus(CustomizeFileAttachment.FileStatusEnum.FINISH);
            msg.append(context.getString(R.string.file_transfer_state_downloaded));
        } else {
            msgAttachment.setStatus(CustomizeFileAttachment.FileStatusEnum.UNSTART);
            msg.append(context.getString(R.string.file_transfer_state_undownload));
        }
        fileStatusLabel.setText(msg.toString());
    }

    @Override
    protected void onItemClick() {

        // 500 毫秒内的重复点击不处理
        if (System.currentTimeMillis() - clickTimeRecord < 500) {
            return;
        }
        clickTimeRecord = System.currentTimeMillis();
        if (msgAttachment.getStatus() == CustomizeFileAttachment.FileStatusEnum.FINISH) {
            try {
                // Here the save path is used as a directory, and the display name is appended to
                // form the file to open.
                Intent newIntent = FileUtil.openFile(context, msgAttachment.getPathForSave() + File.separator + msgAttachment.getDisplayName());
                // A null intent means the click does nothing at all, with no toast.
                if (newIntent == null) {
                    return;
                }
                context.startActivity(newIntent);
            } catch (Exception e) {
                ToastHelper.showToast(context, "没有可以打开该文件的应用");

            }
        } else {
            //未下载
            FileDownloadActivity.start(context, msgAttachment, message.getSessionId());
        }

    }

    @Override
    protected int leftBackground() {
        // Incoming and outgoing messages share the same bubble background.
        return R.drawable.ydim_bg_customize_file;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.ydim_bg_customize_file;
    }
}
