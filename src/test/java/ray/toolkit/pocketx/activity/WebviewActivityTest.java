package ray.toolkit.pocketx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ray.toolkit.pocketx.R;
import ray.toolkit.pocketx.widgets.dialog.DialogBuilder;

/**
 * The account SDK's server-driven alert, built as the SDK builds it, whose button opens the
 * toolkit's web page; the page loads the link and hands SMS links to the messaging app.
 */
@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void alertButtonOpensTheWebPage() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String link = "https://secure.example/unlock";
        DialogBuilder builder = new DialogBuilder(activity)
                .setTitle((String) null)
                .setMessage("The account is locked")
                .addNegativeButton("Cancel", null)
                .addPositiveButton("Unlock", new DialogBuilder.OnClickListener() {
                    @Override
                    public boolean onClick(View view, DialogBuilder dialog) {
                        Intent intent = new Intent(activity, WebviewActivity.class);
                        intent.putExtra("url", link);
                        intent.putExtra("title", "Security");
                        activity.startActivity(intent);
                        return false;
                    }
                });
        builder.create().show();
        assertNotNull(findText(builder.getDialogRootView(), "The account is locked"));
        findText(builder.getDialogRootView(), "Unlock").performClick();
        assertFalse(builder.getDialog().isShowing());

        Intent open = shadowOf(activity).getNextStartedActivity();
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, open).setup().get();
        assertEquals("Security", ((TextView) page.findViewById(R.id.qr_text_title)).getText().toString());
        WebView webView = page.findViewById(R.id.urs_webview);
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        // An SMS link goes to the messaging app; other links stay in the page.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://secure.example/sms:10690000");
        Intent sms = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("sms:10690000", sms.getData().toString());
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://secure.example/next");
        assertEquals("https://secure.example/next", shadowOf(webView).getLastLoadedUrl());

        page.findViewById(R.id.layout_titlebar_menu_left).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void smsLinkWithoutAMessagingAppKeepsThePage() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class);
        open.putExtra("url", "https://secure.example/unlock");
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, open).setup().get();
        // a device with no app for SMS links
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        WebView webView = page.findViewById(R.id.urs_webview);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "sms:10690000"));
        assertFalse(page.isFinishing());
    }
}
