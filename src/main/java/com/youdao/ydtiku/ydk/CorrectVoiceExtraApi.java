/*
 * Bridges three web-page calls to a CorrectVoiceFragment held by weak reference. configAnswer
 * passes a url, type and param id to the fragment's setConfig, packUpAnswer hides its assistant
 * recording view, and close finishes its activity. Each handler first runs isFragmentValid and
 * silently returns when the fragment is not usable. None of them sends a reply.
 */
package com.youdao.ydtiku.ydk;

import com.google.gson.JsonObject;
import com.youdao.jssdk.common.util.YDKMsgUtils;
import com.youdao.jssdk.jsbridge.JsBridgeInterface;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;
import com.youdao.ydtiku.fragment.CorrectVoiceFragment;

import java.lang.ref.WeakReference;

public class CorrectVoiceExtraApi {
    private WeakReference<CorrectVoiceFragment> mWRFragment = null;

    public CorrectVoiceExtraApi(CorrectVoiceFragment fragment) {
        mWRFragment = new WeakReference<>(fragment);
    }

    @JsBridgeInterface
    public BaseJsHandler configAnswer() {
        return new BaseJsHandler() {
            @Override
            public void handle(Message message) {
                if (!isFragmentValid() || message == null) {
                    return;
                }

                String url = YDKMsgUtils.optString(message, "url", null);
                int type = YDKMsgUtils.optInt(message, "type", 0);
                JsonObject paramObject = YDKMsgUtils.optJsonObject(message, "param", null);
                // A missing param object or a missing id both give 0. For example, param {"id":12}
                // yields 12.
                int id = paramObject != null && paramObject.has("id") ? paramObject.get("id").getAsInt() : 0;
                mWRFragment.get().setConfig(url, type, id);
            }
        };
    }

    @JsBridgeInterface
    public BaseJsHandler packUpAnswer() {
        return new BaseJsHandler() {
            @Override
            public void handle(Message message) {
                if (!isFragmentValid()) {
                    return;
                }

                mWRFragment.get().hideAssistantRecordFragment();
            }
        };
    }

    @JsBridgeInterface
    public BaseJsHandler close() {
        return new BaseJsHandler() {
            @Override
            public void handle(Message message) {
                if (!isFragmentValid()) {
                    return;
                }

                // Finishes the activity directly on the calling thread, without posting to the UI
                // thread.
                mWRFragment.get().getActivity().finish();
            }
        };
    }

    /**
     * Guards every handler. A null reference field, a released fragment, a fragment that is not
     * added, or a null activity all give false.
     */
    private boolean isFragmentValid() {
        CorrectVoiceFragment reference = mWRFragment == null ? null : mWRFragment.get();
        return reference != null && reference.isAdded() && reference.getActivity() != null;
    }
}
