/*
 * Looks up a word over HTTP through a lazily created single instance: queryWord builds a URL from
 * the word, sends a string request through VolleyManager, parses the reply into a Word with YJson,
 * and reports either that Word or a failure to the caller's listener.
 */
package com.youdao.ydtiku.quickquery;

import android.net.Uri;
import android.text.TextUtils;

import com.youdao.ydinternet.BaseRequest;
import com.youdao.ydinternet.VolleyManager;
import com.youdao.ydtiku.common.CswConsts;
import com.youdao.ydtiku.model.Word;
import com.youdao.ydvolley.VolleyError;
import com.youdao.yjson.YJson;

public class WebDictServer {
    private static WebDictServer INSTANCE;
    

    private WebDictServer() {
    }

    public static WebDictServer getInstance() {
        // The inner check under the class lock stops two racing first callers from each creating
        // an instance.
        if (INSTANCE == null) {
            synchronized (WebDictServer.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WebDictServer();
                }
            }
        }
        return INSTANCE;
    }

    public void queryWord(final String word, final OnQueryResultListener listener) {
        // An empty or null word, or a null listener, returns without any callback.
        if (TextUtils.isEmpty(word) || listener == null) {
            return;
        }
        // The word is lowercased and then URI-encoded, so "New York" becomes "new%20york" in the
        // formatted URL.
        final String url = String.format(CswConsts.QUICK_QUERY_URL, Uri.encode(word.toLowerCase()));
        VolleyManager.getInstance().doStringRequest(new BaseRequest() {
            @Override
            public String getURL() {
                return url;
            }
        },new VolleyManager.Listener<String>(){

            @Override
            public void onSuccess(String s) {
                Word w = YJson.getObj(s, Word.class);
                listener.onSuccess(w);
            }

            @Override
            public void onError(VolleyError e) {
                // Only the fact of failure reaches the caller; the VolleyError is not passed on.
                listener.onFail();
            }
        });
    }

    public interface OnQueryResultListener {
        void onFail();
        void onSuccess(Word w);
    }
}
