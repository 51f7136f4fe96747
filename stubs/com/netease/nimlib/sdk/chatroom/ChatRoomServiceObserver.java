// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
// Keeps the registered observers. Messages reach them only through deliverReceiveMessage (as the SDK
// hands over what the room pushes; no room pushes anything here) and the status of sent messages
// through deliverMsgStatus (ChatRoomService reports each send as failed: there is no connection).
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.msg.ObserverList;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatRoomServiceObserver {
    private final List<Observer<List<ChatRoomMessage>>> receiveMessageObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<ChatRoomMessage>> msgStatusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<ChatRoomKickOutEvent>> kickOutObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<ChatRoomStatusChangeData>> onlineStatusObservers = new CopyOnWriteArrayList<>();

    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        ObserverList.update(receiveMessageObservers, observer, register);
    }

    public void observeMsgStatus(Observer<ChatRoomMessage> observer, boolean register) {
        ObserverList.update(msgStatusObservers, observer, register);
    }

    public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
        ObserverList.update(kickOutObservers, observer, register);
    }

    public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
        ObserverList.update(onlineStatusObservers, observer, register);
    }

    public void deliverReceiveMessage(List<ChatRoomMessage> messages) {
        ObserverList.deliver(receiveMessageObservers, messages);
    }

    public void deliverMsgStatus(ChatRoomMessage message) {
        ObserverList.deliver(msgStatusObservers, message);
    }
}
