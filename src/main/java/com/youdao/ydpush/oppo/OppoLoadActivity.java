package com.youdao.ydpush.oppo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.youdao.ydpush.pushcore.converter.YDConverter;

import org.json.JSONObject;

/**
 * Opened by a tap on an OPPO notification; passes the notification's "url" extra on as a click and
 * closes at once.
 */
public class OppoLoadActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            String content = getIntent().getStringExtra("url");
            JSONObject jsonObject = new JSONObject();
            // Without the extra nothing is passed on, but the activity still finishes.
            jsonObject.put("url", content);
            if (content != null) {
                YDConverter.transmitNotificationClick(this, 0, null, jsonObject.toString(), null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
