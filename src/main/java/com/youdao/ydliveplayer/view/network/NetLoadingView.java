/*
 * Shows a loading panel by reusing the same view_net_fail layout as the failure view. It shrinks
 * the image to a 100dp square with its own margins, plays an animated drawable in it through
 * Glide, sets the loading title and hides the button text, so this panel gives the user nothing to
 * tap.
 */
package com.youdao.ydliveplayer.view.network;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.utils.Utils;

public class NetLoadingView extends LinearLayout {

    private final Context mContext;
    private ImageView ivImg;
    private TextView tvTitle;
    private TextView tvBtnTitle;

    public NetLoadingView(Context context) {
        this(context, null);
    }

    public NetLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The same layout as the failure panel is used on purpose, so both panels share ids and
        // structure, and only the sizes, image and texts set below tell them apart.
        View view = inflater.inflate(R.layout.view_net_fail, this, true);
        ivImg = (ImageView) view.findViewById(R.id.iv_img);
        tvTitle = (TextView)view.findViewById(R.id.tv_title);
        tvBtnTitle = (TextView)view.findViewById(R.id.tv_btn_title);

        LayoutParams layoutParams = new LayoutParams(Utils.dpToPx(mContext, 100), Utils.dpToPx(mContext, 100));
        layoutParams.bottomMargin = Utils.dpToPx(mContext, 18);
        layoutParams.topMargin = Utils.dpToPx(mContext, 170);
        ivImg.setLayoutParams(layoutParams);

        // Glide.with(this) ties the request to this view's host lifecycle, which lets Glide stop
        // the animated load when that host goes away.
        Glide.with(this)
                .load(R.drawable.loading_blink_gif)
                .into(ivImg);

        tvTitle.setText(mContext.getResources().getString(R.string.loading_title));
        // GONE rather than INVISIBLE, so the hidden button takes no space below the title.
        tvBtnTitle.setVisibility(GONE);


    }
}
