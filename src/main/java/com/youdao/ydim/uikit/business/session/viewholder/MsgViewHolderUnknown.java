/*
 * Shows a fixed text asking the user to upgrade the client, in place of the message's content,
 * inside a standard text bubble.
 */
package com.youdao.ydim.uikit.business.session.viewholder;

import com.youdao.ydim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderUnknown extends MsgViewHolderText {

    public MsgViewHolderUnknown(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getDisplayText() {
        return "当前版本暂不支持查看此消息，请升级客户端查看";
    }
}
