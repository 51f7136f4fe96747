/*
 * Html.ImageGetter for one TextView: each image source gets an empty placeholder drawable at once,
 * Glide loads the image into it, and setting the text again makes the TextView lay out anew at the
 * image's size.
 */
package com.youdao.ydliveplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the images of an html text into the TextView that shows it; the text is laid out again
 * when an image arrives.
 */
public class YDImageGetterEx implements Html.ImageGetter {
    private final TextView mTextView;

    public YDImageGetterEx(TextView textView) {
        mTextView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Returned with zero bounds, so the text first lays out with no room for the image.
        final ImageDrawable drawable = new ImageDrawable();
        Context context = mTextView.getContext();
        // For a finishing or destroyed Activity the empty placeholder is returned without starting
        // a load, since Glide.with rejects a destroyed Activity.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return drawable;
        }
        Glide.with(context).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                drawable.setDrawable(resource);
                // Setting the same text again runs layout anew, so the line grows to the bounds
                // set in setDrawable.
                mTextView.setText(mTextView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return drawable;
    }

    /**
     * Empty until the image is loaded, then the image at its own size, at most the text's width.
     */
    private class ImageDrawable extends android.graphics.drawable.ColorDrawable {
        private Drawable mDrawable;

        void setDrawable(Drawable drawable) {
            mDrawable = drawable;
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            int maxWidth = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
            if (maxWidth > 0 && width > maxWidth) {
                // Example: a 1200x600 image in a text 600 px wide becomes 600x300; a width of 0,
                // before the view is laid out, keeps the image's own size.
                height = height * maxWidth / width;
                width = maxWidth;
            }
            mDrawable.setBounds(0, 0, width, height);
            // The outer bounds are what the text measures for the image's room; the inner ones are
            // where draw paints the loaded image.
            setBounds(0, 0, width, height);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (mDrawable != null) {
                mDrawable.draw(canvas);
            }
        }
    }
}
