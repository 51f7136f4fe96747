/*
 * A full-screen gray overlay that an activity can lay over its own content, with a close button at
 * the top that hides it again. The first call to show attaches it to the activity's content frame,
 * and later calls only make it visible again. hide and the button only set it GONE, so the same
 * instance stays attached and is reused.
 */
package com.youdao.square.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.youdao.square.R;

public class DevInfoView extends LinearLayout {

    public DevInfoView(Context context) {
        this(context, null);
    }

    public DevInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DevInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent_cover_gray));
        // Being clickable makes the overlay consume taps, so they do not reach the views beneath
        // it.
        setClickable(true);

        Button invokeButton = new Button(context);
        invokeButton.setText("关闭");
        invokeButton.setTextColor(ContextCompat.getColor(context, R.color.white));
        // The button is the first child and spans the full width at the top of the vertical
        // column.
        addView(invokeButton, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        invokeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    public void show() {
        Context context = getContext();
        // When the context is not an Activity nothing happens, since there is no content frame to
        // attach to.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            FrameLayout container = (FrameLayout) activity.findViewById(android.R.id.content);
            // indexOfChild returns -1 only when this view is not yet a child of the content frame,
            // so the view is added at most once.
            if (container.indexOfChild(this) == -1) {
                container.addView(this, LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                setVisibility(VISIBLE);
            }
        }
    }

    public void hide() {
        setVisibility(GONE);
    }
}
