/*
 * Reads the source uri from its Intent, decodes the whole image into one bitmap and shows it in a
 * CropImageView with a done button at the bottom end. The button compresses that same bitmap to
 * the output uri, so the saved file is the full source image re-encoded as JPEG, and then answers
 * RESULT_OK with the output uri as data. A source that cannot be read closes the screen at once
 * with the error code, and so does a failed write.
 */
package com.youdao.ydcropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen: shows the source image and, on confirm, writes it as JPEG to the output uri.
 */
public class CropImageActivity extends Activity {

    /**
     * Set in onCreate and used by save, and never null once the view is shown, because onCreate
     * returns early otherwise.
     */
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        mBitmap = load(source);
        // Finishing before setContentView means the caller gets the error code instead of an empty
        // screen.
        if (mBitmap == null) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE);
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        CropImageView cropImageView = new CropImageView(this);
        cropImageView.setImageBitmap(mBitmap);
        String guidelines = getIntent().getStringExtra(CropImage.CROP_IMAGE_EXTRA_GUIDELINES);
        // A missing extra keeps the view's own ON_TOUCH default, and a name that matches no
        // constant makes valueOf throw IllegalArgumentException.
        if (guidelines != null) {
            cropImageView.setGuidelines(CropImageView.Guidelines.valueOf(guidelines));
        }
        root.addView(cropImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Button done = new Button(this);
        done.setText(R.string.crop_image_done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        root.addView(done, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setContentView(root);
    }

    private Bitmap load(Uri source) {
        if (source == null) return null;
        // A file uri is opened by its path, and every other scheme goes through the
        // ContentResolver, which may return null. try-with-resources skips closing a null
        // resource, so the null check below is enough.
        try (InputStream in = "file".equals(source.getScheme())
                ? new FileInputStream(source.getPath()) : getContentResolver().openInputStream(source)) {
            // decodeStream returns null for data it cannot decode, and that counts as a failure
            // too.
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    private void save() {
        Uri output = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_OUTPUT);
        // A null output uri throws inside the try header and is caught below, so it also ends with
        // the error code.
        try (OutputStream out = "file".equals(output.getScheme())
                ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
            // Writes the whole decoded bitmap at JPEG quality 90 out of 100.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // The result Intent carries the output uri as its data, so the caller learns where the
            // image was written.
            setResult(RESULT_OK, new Intent().setData(output));
        } catch (Exception e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE);
        }
        // finish runs after both the success and the error branch, so the caller gets exactly one
        // result either way.
        finish();
    }
}
