/*
 * Fills a RecyclerView with one session's messages, newest at the bottom. The constructor loads
 * the stored history into a MsgAdapter and scrolls to an anchor message or to the end. After that,
 * the owning screen feeds it received batches through onIncomingMessage and sent messages through
 * onMsgSend. All of these share the adapter's data list and use uuid matching (indexOf) so that no
 * message is listed twice.
 */
package com.youdao.ydim.uikit.business.session.module.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.youdao.ydim.R;
import com.youdao.ydim.uikit.common.util.sys.ScreenUtil;

import java.util.List;

/**
 * The message list of a session screen: the session's kept messages, then those sent and received
 * while it is open, newest at the bottom.
 */
public class MessageListPanel {

    private final String sessionId;
    private final RecyclerView messageListView;
    private final MsgAdapter adapter;

    public MessageListPanel(View rootView, String sessionId, SessionTypeEnum sessionType, IMMessage anchor) {
        this.sessionId = sessionId;
        messageListView = rootView.findViewById(R.id.messageListView);
        messageListView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        // The stored messages become the adapter's data; later appends go into adapter.getData().
        List<IMMessage> history = NIMClient.getService(MsgService.class).queryMessages(sessionId, sessionType);
        adapter = new MsgAdapter(messageListView, history);
        messageListView.setAdapter(adapter);
        int anchorIndex = anchor == null ? -1 : indexOf(anchor);
        // An anchor that is found wins; otherwise the list scrolls to the last item. For example,
        // with 5 messages and no anchor it scrolls to position 4; with none it scrolls to 0.
        messageListView.scrollToPosition(anchorIndex >= 0 ? anchorIndex : Math.max(history.size() - 1, 0));
    }

    public MsgAdapter getAdapter() {
        return adapter;
    }

    /**
     * Finds a message by uuid with a linear scan, so each lookup costs one pass over the list; -1
     * when absent.
     */
    private int indexOf(IMMessage message) {
        List<IMMessage> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUuid().equals(message.getUuid())) {
                return i;
            }
        }
        return -1;
    }

    public void onIncomingMessage(List<IMMessage> messages) {
        for (IMMessage message : messages) {
            // Messages of other sessions share the same observer and are skipped here. Only the
            // session id is compared, and a uuid already listed is not added again.
            if (sessionId.equals(message.getSessionId()) && indexOf(message) < 0) {
                adapter.getData().add(message);
                adapter.notifyItemInserted(adapter.getData().size() - 1);
            }
        }
        messageListView.scrollToPosition(Math.max(adapter.getItemCount() - 1, 0));
    }

    /**
     * A message already listed, such as one redrawn after its send result, only has its row
     * refreshed. A new one is appended at the bottom.
     */
    public void onMsgSend(IMMessage message) {
        int index = indexOf(message);
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        } else {
            adapter.getData().add(message);
            adapter.notifyItemInserted(adapter.getData().size() - 1);
        }
        // The list holds at least the message just handled, so the position is never negative.
        messageListView.scrollToPosition(adapter.getItemCount() - 1);
    }

    public void refreshMessageList() {
        adapter.notifyDataSetChanged();
    }

    /** Leaves room at the top of the list for the task banner while it shows. */
    public void setMargin(boolean hasBanner) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) messageListView.getLayoutParams();
        // 64dp while the banner is shown, 0 otherwise, converted to pixels for the current screen.
        params.topMargin = hasBanner ? ScreenUtil.dip2px(64) : 0;
        messageListView.setLayoutParams(params);
    }
}
