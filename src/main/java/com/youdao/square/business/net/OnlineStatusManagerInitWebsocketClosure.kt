/*
 * Listens to the online-status WebSocket and keeps OnlineStatusManager's shared fields in step
 * with it. onOpen makes this socket the current one, clears mIsConnecting and posts ONLINE;
 * onFailure and onClosed undo this only for a socket the manager still holds. Each binary frame is
 * decoded as a SocketMsg and forwarded to mHandler as a Bundle that carries the subject plus the
 * fields of that subject's payload.
 */
package com.youdao.square.business.net

import android.os.Bundle
import android.os.Message
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.business.InvitationAccept
import com.youdao.square.business.InvitationCancel
import com.youdao.square.business.InvitationReject
import com.youdao.square.business.InvitationRequest
import com.youdao.square.business.MultiLogin
import com.youdao.square.business.SocketMsg
import com.youdao.square.business.handler.OnlineHandler
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * 在线状态长连接的回调：连上即在线；收到的 protobuf 消息按 subject 解出邀请 id、对局 id、
 * 登录时间，交给 OnlineHandler 在主线程处理；连接失败或关闭即离线
 */
internal class OnlineStatusManagerInitWebsocketClosure(private val url: String) : WebSocketListener() {

    // Set once the socket is open; an open socket that the manager no longer holds was dropped by
    // it (logout, relogin), so its later failure is not a disconnect.
    private var mOpened = false

    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        mOpened = true
        OnlineStatusManager.mWebSocket = webSocket
        OnlineStatusManager.mIsConnecting = false
        // postValue may be called off the main thread; if several posts arrive before the main
        // thread runs, observers see only the last one.
        OnlineStatusManager.mCurStatus.postValue("ONLINE")
        OnlineStatusManager.sendMsg(OnlineStatusManager.SUCCESS)
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        super.onMessage(webSocket, bytes)
        // Only binary frames arrive here; text frames go to the String overload, which is not
        // overridden. Bytes that are not a valid SocketMsg make parseFrom throw.
        val message = SocketMsg.parseFrom(bytes.toByteArray())
        val bundle = Bundle()
        bundle.putString(OnlineHandler.SUBJECT_KEY, message.subject)
        // A subject not listed leaves the bundle holding only the subject; ACCEPT adds both the
        // invitation id and the game id.
        when (message.subject) {
            OnlineStatusManager.APPLY ->
                bundle.putString(OnlineHandler.INVITATION_ID_KEY, InvitationRequest.parseFrom(message.data).id)
            OnlineStatusManager.ACCEPT -> {
                val accept = InvitationAccept.parseFrom(message.data)
                bundle.putString(OnlineHandler.INVITATION_ID_KEY, accept.id)
                bundle.putString(OnlineHandler.GAME_ID_KEY, accept.gameId)
            }
            OnlineStatusManager.CANCEL ->
                bundle.putString(OnlineHandler.INVITATION_ID_KEY, InvitationCancel.parseFrom(message.data).id)
            OnlineStatusManager.REJECT ->
                bundle.putString(OnlineHandler.INVITATION_ID_KEY, InvitationReject.parseFrom(message.data).id)
            OnlineStatusManager.MULTI_LOGIN ->
                bundle.putLong(OnlineHandler.MULTI_LOGIN_TIME_KEY, MultiLogin.parseFrom(message.data).loginTime)
        }
        // When mHandler is null, nothing is sent and the message is lost.
        OnlineStatusManager.mHandler?.sendMessage(Message.obtain().also { it.data = bundle })
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        LogUtils.httpDebug(url, "msg: ${t.message}", t.stackTraceToString())
        // A socket that never opened has mOpened false, so a failed connect always counts as a
        // disconnect, even while the manager holds another socket.
        if (isCanceled(t) || (mOpened && OnlineStatusManager.mWebSocket !== webSocket)) {
            return // 关闭旧连接时被取消，不算断线
        }
        OnlineStatusManager.mWebSocket = null
        OnlineStatusManager.mIsConnecting = false
        OnlineStatusManager.mCurStatus.postValue("OFFLINE")
        OnlineStatusManager.sendMsg(OnlineStatusManager.FAILURE_DISCONNECT)
    }

    /**
     * Matches an IOException, or any subclass, whose message is exactly "Canceled".
     */
    private fun isCanceled(t: Throwable): Boolean = t is java.io.IOException && t.message == "Canceled"

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        // Unlike onFailure, this sends no FAILURE_DISCONNECT and leaves mIsConnecting unchanged;
        // closing a socket the manager no longer holds changes nothing.
        if (OnlineStatusManager.mWebSocket == webSocket) {
            OnlineStatusManager.mWebSocket = null
            OnlineStatusManager.mCurStatus.postValue("OFFLINE")
        }
    }
}
