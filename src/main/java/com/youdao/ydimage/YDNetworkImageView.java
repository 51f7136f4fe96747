package com.youdao.ydimage;

import android.content.Context;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * An image view that loads its picture from a URL through the app's Volley image loader
 * (default and error pictures, setImageUrl), as Volley's NetworkImageView does.
 */
public class YDNetworkImageView extends NetworkImageView {

    public YDNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
