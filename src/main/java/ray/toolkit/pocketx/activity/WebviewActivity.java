/*
 * Shows a web page inside the app. start packs a URL and a title into an Intent, and onCreate
 * reads them back, sets the title bar text, configures the WebView and loads the URL. Link clicks
 * are intercepted: links containing "sms:" go to a messaging app through ACTION_SENDTO, and every
 * other link loads in the same WebView. Both the title bar's left button and the back key step
 * back through the WebView history, and close the activity only when no history remains.
 */
package ray.toolkit.pocketx.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import ray.toolkit.pocketx.R;
import ray.toolkit.pocketx.tool.Reserved;

public class WebviewActivity extends Activity implements Reserved {
    WebView webView;

    /**
     * Does nothing when activity is null; the extras use the keys "url" and "title" that onCreate
     * reads.
     */
    public static void start(Activity activity, String url, String title) {
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        findViewById(R.id.layout_titlebar_menu_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        // Reads the extras that start wrote, under the same keys.
        String url = getIntent().getExtras().getString("url");
        String title = getIntent().getExtras().getString("title");

        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.qr_text_title)).setText(title);
        }

        webView = (WebView) findViewById(R.id.urs_webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true); // 缩放
        settings.setBuiltInZoomControls(true); // 是否显示缩放按钮，默认false
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true); // 和setUseWideViewPort(true)一起解决网页自适应问题
        settings.setAppCacheEnabled(true); // 是否使用缓存
        settings.setDomStorageEnabled(true); // DOM Storage
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode exists from API 21; compatibility mode lets an HTTPS page load some
        // HTTP resources.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String phone = url.substring(url.lastIndexOf("/") + 1);
                Uri uri = Uri.parse(phone);
                if (url.contains("sms:")) {
                    usePhone("sms:", uri);
                } else {
                    view.loadUrl(url);
                }
                // Returning true stops the WebView from navigating by itself, which is why the
                // else branch loads the URL explicitly.
                return true;
            }
        });
        webView.loadUrl(url);
    }

    /**
     * Only the "sms:" type starts an activity; any other type does nothing.
     */
    public void usePhone(String type, Uri uri) {
        if (type.equals("sms:")) {
            Intent it = new Intent(Intent.ACTION_SENDTO, uri);
            try {
                startActivity(it);
            } catch (ActivityNotFoundException e) {
                // No app handles the link; the page stays as it is.
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
