/*
 * Shows custom messages that this client cannot render as a plain text bubble; the text, supplied
 * through getDisplayText, asks the user to upgrade the client instead of showing the message
 * content.
 */
package com.youdao.ydim.session.viewholder;

import com.youdao.ydim.uikit.business.session.viewholder.MsgViewHolderText;
import com.youdao.ydim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderDefCustom extends MsgViewHolderText {

    public MsgViewHolderDefCustom(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getDisplayText() {
        return "当前版本暂不支持查看此消息，请升级客户端查看";
    }
}
