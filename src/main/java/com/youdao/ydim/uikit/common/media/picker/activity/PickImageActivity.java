package com.youdao.ydim.uikit.common.media.picker.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets one picture into outPath, from the system's photo picker (from = FROM_LOCAL) or camera
 * (FROM_CAMERA), and answers RESULT_OK with the path in "file_path".
 */
public class PickImageActivity extends Activity {

    public static final int FROM_LOCAL = 1;
    public static final int FROM_CAMERA = 2;
    public static final String EXTRA_FILE_PATH = "file_path";
    private static final String EXTRA_FROM = "from";
    private static final String EXTRA_OUT_PATH = "out_path";
    private static final int REQUEST_PICK = 1;

    private String outPath;

    public static void start(Activity activity, int requestCode, int from, String outPath, boolean showVideo,
                             boolean multiSelect, int maxCount, boolean supportOriginal, boolean crop,
                             int outX, int outY) {
        Intent intent = new Intent(activity, PickImageActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_OUT_PATH, outPath);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        outPath = getIntent().getStringExtra(EXTRA_OUT_PATH);
        if (savedInstanceState != null) {
            return;
        }
        Intent intent;
        if (getIntent().getIntExtra(EXTRA_FROM, FROM_LOCAL) == FROM_CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName(), new File(outPath)));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (android.content.ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (data == null || data.getData() == null || copy(data.getData()))) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_FILE_PATH, outPath));
        }
        finish();
    }

    private boolean copy(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(outPath)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
