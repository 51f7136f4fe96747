/*
 * Shows a fixed network-failure panel. It inflates the view_net_fail layout into itself and gives
 * the image a 150dp square with set margins. It then fills in the error picture, the title and the
 * button text, and passes taps on the button text to the listener last given to setBtnOnClick. The
 * listener is read only when a tap happens, so setBtnOnClick must be called before the button can
 * be tapped.
 */
package com.youdao.ydliveplayer.view.network;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.utils.Utils;

public class NetLoadFailView extends LinearLayout {
    /**
     * Kept from the constructor so that initView can reach resources and the inflater service.
     */
    private Context mContext;

    private ImageView ivImg;

    private TextView tvTitle;

    private TextView tvBtnTitle;

    private OnBtnClickListener onBtnClickListener;

    public NetLoadFailView(Context context) {
        this(context, null);
    }

    public NetLoadFailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetLoadFailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the layout's children are added to this LinearLayout, so
        // the findViewById calls below search this view's own subtree.
        View view = inflater.inflate(R.layout.view_net_fail, this, true);
        ivImg = (ImageView) view.findViewById(R.id.iv_img);
        tvTitle = (TextView)view.findViewById(R.id.tv_title);
        tvBtnTitle = (TextView)view.findViewById(R.id.tv_btn_title);

        // Because the class extends LinearLayout, LayoutParams here means
        // LinearLayout.LayoutParams. These code-set sizes and margins replace whatever the XML
        // gave the image, and each dp value is passed through dpToPx first.
        LayoutParams layoutParams = new LayoutParams(Utils.dpToPx(mContext, 150), Utils.dpToPx(mContext, 150));
        layoutParams.bottomMargin = Utils.dpToPx(mContext, 7);
        layoutParams.topMargin = Utils.dpToPx(mContext, 130);

        ivImg.setLayoutParams(layoutParams);
        ivImg.setBackground(mContext.getResources().getDrawable(R.drawable.net_error_img));

        tvTitle.setText(mContext.getResources().getString(R.string.loading_fail_title));
        tvBtnTitle.setText(mContext.getResources().getString(R.string.net_work_btn_title));

        tvBtnTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at click time, so a listener swapped in later through
                // setBtnOnClick takes effect without building the view again.
                onBtnClickListener.onBtnClick();
            }
        });

    }

    /**
     * Replaces any earlier listener; only one receiver is held.
     */
    public void setBtnOnClick(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public interface OnBtnClickListener {
        void onBtnClick();
    }
}
