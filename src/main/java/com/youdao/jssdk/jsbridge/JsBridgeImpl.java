/*
 * Carries messages both ways between Android code and the JavaScript in a WebView. Incoming
 * messages passed to receive are routed three ways: replies are matched to stored callbacks by
 * responseId, requests go to a registered handler by handlerName, and any other message goes to
 * the listener for a reply. Outgoing calls and replies are put on a concurrent queue, and the
 * dispatch listener is then handed the main-thread Handler so the queue can be drained through
 * pollDataQueue. Listener methods are only invoked from handleMessage on the main looper, whatever
 * thread feeds messages in. Handlers and pending callbacks are kept in plain HashMaps.
 */
package com.youdao.jssdk.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.youdao.jssdk.common.util.Logcat;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;
import com.youdao.jssdk.jsbridge.handler.ResponseCallback;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class JsBridgeImpl {

    private static final String TAG = "jsbridge";

    /**
     * Values for the Handler message's what field, each selecting the Listener method that
     * handleMessage calls.
     */
    private static interface ListenerMessageType {
        int CALL_START = 0;
        int CALL_FINISH = 1;
        int CALL_ERROR = 2;
        int RECEIVE = 3;
        int RESPONSE_RECEIVED_MESSAGE = 4;
    }

    /**
     * CANNOT_FOUND_HANDLER and CANNOT_HANDLE are also sent back to JS as a "code" property, while
     * the other two are only logged and reported to the listener.
     */
    public static interface ErrorCode {
        int DATA_ERROR = -1;

        int CANNOT_FOUND_CALLBACK = -4;

        int CANNOT_HANDLE = 1002;
        int CANNOT_FOUND_HANDLER = 1004;
    }

    /**
     * Every method runs on the main thread; a non-null result from responseReceivedMessage is sent
     * back under the message's callbackId.
     */
    public static interface Listener {
        void callStart(Message msg);

        void callFinish(Message request, Message response);

        void callError(Message msg, int code);

        void receive(Message msg);

        JsonObject responseReceivedMessage(Message message);
    }

    /**
     * Called after each message is queued, so the implementer can schedule a pollDataQueue.
     */
    public static interface NeedDispatchListener {
        void needDispatch(Handler mainThreadHandler);
    }

    /**
     * android 从webview js接收到的消息 回调监听
     */
    private Listener mListener = null;

    /**
     * 每个message 都可以指定 handlerName 来确定用哪个handler来处理
     * 用于记录该handler 在内存中存在
     */
    private final Map<String, BaseJsHandler> mHandlers = new HashMap<String, BaseJsHandler>();

    /**
     * 记录 callbackId -》 handler 函数 用于调用了webview js handler 后的回调
     */
    private Map<String, ResponseCallback> mCallbacks = new HashMap<String, ResponseCallback>();

    /**
     * 此队列存储待 发送到 webview js 的消息，java向js通信
     */
    private final ConcurrentLinkedQueue<Message> mMsgQueue = new ConcurrentLinkedQueue<Message>();

    /**
     * 用于 为每个message 生成一个callbackId 用来回调实现
     */
    private AtomicInteger mSequence = new AtomicInteger();

    private final NeedDispatchListener mDispatchListener;
    private final Handler mMainThreadHandler;

    public JsBridgeImpl(NeedDispatchListener dispatchListener) {
        mDispatchListener = dispatchListener;

        // native 主线程handler
        mMainThreadHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                // With no listener set, events are dropped, including RESPONSE_RECEIVED_MESSAGE,
                // so messages with neither responseId nor handlerName then get no reply.
                if (mListener == null) {
                    return;
                }

                switch (msg.what) {
                    case ListenerMessageType.CALL_START:
                        mListener.callStart((Message) msg.obj);
                        break;

                    case ListenerMessageType.CALL_FINISH:
                        // A two-element array built in response holds the request first and the
                        // reply second.
                        Message[] messages = (Message[]) msg.obj;
                        mListener.callFinish(messages[0], messages[1]);
                        break;

                    case ListenerMessageType.CALL_ERROR: {
                        // arg1 carries the error code set in error.
                        mListener.callError((Message) msg.obj, msg.arg1);
                        break;
                    }

                    case ListenerMessageType.RECEIVE: {
                        mListener.receive((Message) msg.obj);
                        break;
                    }

                    case ListenerMessageType.RESPONSE_RECEIVED_MESSAGE: {
                        final Message param = (Message) msg.obj;

                        // sendResponseMsg queues the reply only when param.callbackId is non-null.
                        final JsonObject response = mListener.responseReceivedMessage(param);
                        if (response != null) {
                            sendResponseMsg(param.callbackId, response);
                        }
                        break;
                    }
                }
            }
        };
    }

    public void setJsBridgeListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Adding under an existing name replaces the earlier handler.
     */
    public void addHandler(String name, BaseJsHandler handler) {
        mHandlers.put(name, handler);
    }

    public BaseJsHandler removeHandler(String name) {
        return mHandlers.remove(name);
    }

    /**
     * Outgoing queued messages are kept; any reply JS later sends for a cleared callback reports
     * CANNOT_FOUND_CALLBACK.
     */
    public void clear() {
        mHandlers.clear();
        mCallbacks.clear();
    }

    public boolean contains(String name) {
        return mHandlers.containsKey(name);
    }

    /**
     * Drains the queue in FIFO order into a new list, which is empty when nothing is queued.
     */
    public List<Message> pollDataQueue() {
        final List<Message> array = new LinkedList<Message>();
        while (!mMsgQueue.isEmpty()) {
            array.add(mMsgQueue.poll());
        }
        return array;
    }

    /**
     * Each message first raises a RECEIVE event and is then routed; responseId is checked before
     * handlerName, so a message carrying both is treated only as a reply.
     */
    public void receive(Message[] msgs) {
        // android 接收到 js 发来的消息
        for (Message msg : msgs) {
            mMainThreadHandler.sendMessage(mMainThreadHandler.obtainMessage(ListenerMessageType.RECEIVE, msg));
            // 如果message里有responseId字段，那么就表明这里是处理的另外一Requests的回调(response)
            if (msg.responseId != null) {
                callback(msg);
            } else if (msg.handlerName != null) {
                // 调用特定的handler 进行处理
                handle(msg);
            } else {
                dealWithReceivedMsg(msg);
            }
        }
    }

    private void dealWithReceivedMsg(Message msg) {
        mMainThreadHandler.sendMessage(
                mMainThreadHandler.obtainMessage(ListenerMessageType.RESPONSE_RECEIVED_MESSAGE, msg));
    }

    private void handle(Message msg) {
        mMainThreadHandler.sendMessage(
                mMainThreadHandler.obtainMessage(ListenerMessageType.CALL_START, msg));

        if (msg == null) {
            error(msg, ErrorCode.DATA_ERROR);

        } else {
            // The handler runs on the calling thread, not the main thread, and replies by calling
            // response.
            final BaseJsHandler handler = mHandlers.get(msg.handlerName);
            if (handler == null) {
                error(msg, ErrorCode.CANNOT_FOUND_HANDLER);

            } else {
                handler.handle(msg);
            }
        }

    }

    /**
     * The callback runs on the calling thread and is removed after use, so each callbackId is
     * answered once; a second reply with the same id gives CANNOT_FOUND_CALLBACK.
     */
    private void callback(Message msg) {
        ResponseCallback callback = mCallbacks.get(msg.responseId);
        if (callback != null) {
            callback.onCallback(msg.data);
            mCallbacks.remove(msg.responseId);
        } else {
            error(msg, ErrorCode.CANNOT_FOUND_CALLBACK);
        }
    }

    /**
     * For example, an unknown handler produces data {"code":1004} sent with responseId set to the
     * request's callbackId.
     */
    private void responseErrorData(Message msg, int code) {
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        response(msg, data);
    }

    /**
     * CALL_ERROR is posted before logging; only the handler-related codes also reply to JS.
     */
    private void error(Message msg, int code) {
        mMainThreadHandler.sendMessage(
                mMainThreadHandler.obtainMessage(ListenerMessageType.CALL_ERROR, code, 0, msg));

        if (code == ErrorCode.DATA_ERROR) {
            Logcat.e(TAG, "data is null.");

        } else if (code == ErrorCode.CANNOT_FOUND_HANDLER) {
            Logcat.e(TAG, "cannot found handler: " + msg.handlerName);
            // Because response gets non-null data here, it also posts CALL_FINISH, so the listener
            // sees both callError and callFinish for the same request.
            responseErrorData(msg, code);

        } else if (code == ErrorCode.CANNOT_FOUND_CALLBACK) {
            Logcat.e(TAG, "cannot found callback handler: " + msg.responseId);

        } else if (code == ErrorCode.CANNOT_HANDLE) {
            Logcat.e(TAG, "handler return null: " + msg.handlerName);
            responseErrorData(msg, code);
        }
    }

    /**
     * 要由 JsHanldler 去调用这个函数来发送消息,
     * 用于将 由 webview js 过来的消息 的响应结果返回给webview js，
     * 所以 msg.callbackId 不能为 null
     */
    public void response(Message msg, JsonObject data) {
        // Null data counts as a handler failure; the CANNOT_HANDLE path answers with a non-null
        // code object, so it does not come back into this branch.
        if (data != null) {
            final Message[] messages = new Message[]{msg, sendResponseMsg(msg.callbackId, data)};

            mMainThreadHandler.sendMessage(
                    mMainThreadHandler.obtainMessage(ListenerMessageType.CALL_FINISH, messages));
        } else {
            error(msg, ErrorCode.CANNOT_HANDLE);
        }
    }

    /**
     * Without a callbackId the reply is built but neither queued nor dispatched; it is still
     * returned so CALL_FINISH has a response object.
     */
    private Message sendResponseMsg(String callbackId, JsonObject data) {
        final Message msg = new Message();
        msg.responseId = callbackId;
        msg.data = data;
        if (callbackId == null) {
            return msg;
        }

        mMsgQueue.add(msg);
        mDispatchListener.needDispatch(mMainThreadHandler);
        return msg;
    }

    /**
     * 调用webview 的js {@link Message#handlerName}， 用于android调用js函数
     */
    public void callHandler(String handlerName, JsonObject data, ResponseCallback callback) {
        // 不能都为空
        if (data == null && TextUtils.isEmpty(handlerName)) {
            return;
        }

        final Message msg = new Message();
        if (data != null) {
            msg.data = data;
        }
        if (callback != null) {
            // Ids come from an atomic counter starting at 0, giving "callbackId_1", "callbackId_2"
            // and so on; JS is expected to echo the id back as responseId, which callback looks
            // up.
            String callbackId = "callbackId_" + mSequence.incrementAndGet();
            mCallbacks.put(callbackId, callback);
            msg.callbackId = callbackId;
        }
        if (handlerName != null) {
            msg.handlerName = handlerName;
        }
        // The message is queued before the dispatch listener is told, so a poll triggered by
        // needDispatch can find it.
        mMsgQueue.add(msg);
        mDispatchListener.needDispatch(mMainThreadHandler);
    }
}
