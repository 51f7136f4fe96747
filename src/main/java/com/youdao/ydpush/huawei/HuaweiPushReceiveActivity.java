/*
 * Handles a tapped notification delivered as an intent URI. It takes the url query parameter,
 * decodes it once more, wraps it as {"url": ...} and forwards it to YDConverter as a click with
 * notify id 0.
 */
package com.youdao.ydpush.huawei;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.youdao.ydpush.pushcore.converter.YDConverter;

import java.net.URLDecoder;

import org.json.JSONObject;

public class HuaweiPushReceiveActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            String uriString = getIntent().getDataString();
            String content = Uri.parse(uriString).getQueryParameter("url");

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("url", URLDecoder.decode(content, "UTF-8"));

            YDConverter.transmitNotificationClick(this, 0, null, jsonObject.toString(), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The activity finishes whether or not forwarding worked, so it never stays on screen.
        finish();
    }
}
