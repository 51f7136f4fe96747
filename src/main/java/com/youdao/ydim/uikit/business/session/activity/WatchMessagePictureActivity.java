/*
 * Shows the picture named by the path extra over the whole screen, on a black background, scaled
 * to fit without cropping. Glide loads it and takes either a file path or a url. A tap anywhere
 * finishes the activity.
 */
package com.youdao.ydim.uikit.business.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows one picture (a local path or a url) over the whole screen; a tap closes it.
 */
public class WatchMessagePictureActivity extends AppCompatActivity {

    private static final String EXTRA_PATH = "path";

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, WatchMessagePictureActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setBackgroundColor(0xFF000000);
        image.setOnClickListener(v -> finish());
        setContentView(image);
        // Glide.with(this) ties the load to this activity's lifecycle, so the request stops when
        // the activity is destroyed.
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_PATH)).into(image);
    }
}
