package com.youdao.sharesdk.platform.other;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.youdao.sharesdk.base.ShareClient;
import com.youdao.sharesdk.model.ShareModel;

import java.lang.ref.WeakReference;

/**
 * Opens the system text chooser with the title as subject and the content as text.
 */
public class SystemShareClient implements ShareClient {
    private static SystemShareClient client;
    private WeakReference<Context> mContextRef = null;

    private SystemShareClient(Context context) {
        this.mContextRef = new WeakReference<>(context);
    }

    /**
     * The context is captured on the first call. Later calls keep that context while it is still
     * alive, unlike the other clients, and capture the new one once it has been collected.
     */
    public static SystemShareClient getInstance(Context context) {
        if (client == null || client.mContextRef.get() == null) {
            client = new SystemShareClient(context);
        }
        return client;
    }

    @Override
    public void share(ShareModel shareModel) {
        if (shareModel == null || mContextRef.get() == null) {
            return;
        }
        try {
            Intent textIntent = new Intent(Intent.ACTION_SEND);
            textIntent.setType("text/plain");
            textIntent.putExtra(Intent.EXTRA_SUBJECT, shareModel.shareTitle);
            textIntent.putExtra(Intent.EXTRA_TEXT, shareModel.shareContent);
            // NEW_TASK lets this start from a non-Activity context.
            textIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContextRef.get().startActivity(textIntent);
        } catch (Exception e) {
            Log.e("SystemShareClient", "share crash " + e);
        }
    }
}
