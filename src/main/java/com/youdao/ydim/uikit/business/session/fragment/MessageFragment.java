/*
 * Shows one chat session and sends typed text into it. The view is built in onViewCreated from the
 * arguments, which hand the session id and type to a MessageListPanel. The same step starts
 * listening for received messages, and onDestroyView stops listening, so each view lifetime
 * registers exactly one observer. Sent messages go through sendMessage. It adds each message to
 * the list at once, then redraws that row when the SDK reports the outcome.
 */
package com.youdao.ydim.uikit.business.session.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.youdao.ydim.R;
import com.youdao.ydim.uikit.api.model.CustomPushContentProvider;
import com.youdao.ydim.uikit.business.session.module.list.MessageListPanel;
import com.youdao.ydim.uikit.common.ToastHelper;
import com.youdao.ydim.uikit.impl.NimUIKitImpl;
import com.youdao.ydimtask.view.TaskBannerView;

import java.util.List;

/**
 * A chat session: the message list, the task banner above it and a text input below. Arguments:
 * EXTRA_ACCOUNT (the session id), EXTRA_TYPE (SessionTypeEnum) and optionally EXTRA_ANCHOR (a
 * message to show).
 */
public class MessageFragment extends Fragment {

    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ANCHOR = "anchor";

    protected String sessionId;
    protected SessionTypeEnum sessionType;
    protected TaskBannerView taskBannerView;
    protected MessageListPanel messageListPanel;
    private EditText messageEditText;

    /**
     * Held in a field so that the same instance is passed both to start and to stop observing; a
     * new instance at either call would not match.
     */
    private final Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            onMessageIncoming(messages);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nim_message_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // The arguments must be set before the view is created: getArguments() is read without a
        // null check.
        sessionId = arguments.getString(EXTRA_ACCOUNT);
        sessionType = (SessionTypeEnum) arguments.getSerializable(EXTRA_TYPE);
        taskBannerView = view.findViewById(R.id.task_banner_view);
        // The banner starts hidden; showing it is left to other code, which can make room for it
        // through MessageListPanel.setMargin.
        taskBannerView.setVisibility(View.GONE);
        messageListPanel = new MessageListPanel(view, sessionId, sessionType, (IMMessage) arguments.getSerializable(EXTRA_ANCHOR));
        messageEditText = view.findViewById(R.id.editTextMessage);
        view.findViewById(R.id.buttonSendMessage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = messageEditText.getText().toString();
                // Text that is only whitespace is ignored, but other text is sent as typed,
                // untrimmed. For example, "  hi " is sent with its spaces.
                if (TextUtils.isEmpty(text.trim())) {
                    return;
                }
                IMMessage message = MessageBuilder.createTextMessage(sessionId, sessionType, text);
                // The input is cleared only when the message was accepted, so a refused message
                // stays in the box to be edited.
                if (sendMessage(message)) {
                    messageEditText.setText("");
                }
            }
        });
        // Must stay paired with the unregister in onDestroyView; registering again without it
        // would deliver each message twice.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
    }

    /**
     * Hook that sendMessage consults before anything else; here every message may be sent.
     */
    public boolean isAllowSendMessage(IMMessage message) {
        return true;
    }

    /** Sends a message of this session; false when it may not be sent. */
    public boolean sendMessage(IMMessage message) {
        if (!isAllowSendMessage(message)) {
            return false;
        }
        CustomPushContentProvider pushProvider = NimUIKitImpl.getCustomPushContentProvider();
        // Push content is filled in only when a provider is configured and the caller has not set
        // it already, so an explicit push content wins.
        if (pushProvider != null && message.getPushContent() == null) {
            message.setPushContent(pushProvider.getPushContent(message));
        }
        // Whatever the outcome, the row is redrawn so its status shows. For example, a failed send
        // makes the alert icon visible. Only a failure code also shows a toast; ToastHelper
        // ignores a null context, so a detached fragment shows nothing.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                refresh(message);
            }

            @Override
            public void onFailed(int code) {
                refresh(message);
                ToastHelper.showToast(getContext(), R.string.send_message_failed);
            }

            @Override
            public void onException(Throwable exception) {
                refresh(message);
            }
        });
        // The message appears in the list before the send completes. Whether the callback runs
        // before or after this line, onMsgSend matches the message by uuid, so it is added once
        // and later only redrawn.
        messageListPanel.onMsgSend(message);
        return true;
    }

    /**
     * Null-checked because the SDK callback may arrive when no panel was built.
     */
    private void refresh(IMMessage message) {
        if (messageListPanel != null) {
            messageListPanel.onMsgSend(message);
        }
    }

    /**
     * Null and empty batches are dropped here; filtering by session is left to the panel.
     */
    protected void onMessageIncoming(List<IMMessage> messages) {
        if (messageListPanel != null && messages != null && !messages.isEmpty()) {
            messageListPanel.onIncomingMessage(messages);
        }
    }
}
