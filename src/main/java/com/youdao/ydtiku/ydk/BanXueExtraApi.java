/*
 * Exposes a single JS bridge call, close, which finishes the activity hosting a BanXueFragment.
 * The fragment is reached through a weak reference. The reply to the page reports whether an
 * activity was found to finish.
 */
package com.youdao.ydtiku.ydk;

import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.jssdk.jsbridge.JsBridgeInterface;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;
import com.youdao.ydtiku.fragment.BanXueFragment;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class BanXueExtraApi {

    private static final int JUMP_CODE = 223;
    /**
     * A weak reference does not stop the fragment from being garbage collected, so each handler
     * must check get() for null before using it.
     */
    WeakReference<BanXueFragment> mRef;

    public BanXueExtraApi(BanXueFragment fragment) {
        this.mRef = new WeakReference<BanXueFragment>(fragment);
    }

    @JsBridgeInterface
    public BaseJsHandler close() {
        return new BaseJsHandler() {
            @Override
            public void handle(Message message) {
                final BanXueFragment fragment = mRef.get();
                final Activity activity = fragment != null ? fragment.getActivity() : null;
                if (activity != null) {

                    // finish() is posted to the UI thread, while the ok reply below is sent at
                    // once without waiting for the activity to close.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.finish();
                        }
                    });
                    mYdkManager.response(message, JsonUtils.makeOkJsonObject());
                } else {
                    // The fragment has already been collected or detached, so the call is answered
                    // with an error and nothing is closed.
                    mYdkManager.response(message, JsonUtils.makeErrorJsonObject());
                }
            }
        };
    }

}
