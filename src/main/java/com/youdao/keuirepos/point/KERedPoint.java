/*
 * Red badge text view. By default it is a plain dot with no text; once setKEText is called it
 * grows into a larger circle showing white, centred text.
 */
package com.youdao.keuirepos.point;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.youdao.keuirepos.R;
import com.youdao.keuirepos.util.DensityUtils;

public class KERedPoint extends AppCompatTextView {

    private Context mContext;

    public KERedPoint(Context context) {
        this(context, null);
    }

    public KERedPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        mContext = context;
        setBackgroundResource(R.drawable.ke_bg_red_circle_dot);
        // The plain dot is 9 by 9 via DensityUtils.dpToPx, and setKEText enlarges it to 15.
        setWidth(DensityUtils.dpToPx(mContext, 9));
        setHeight(DensityUtils.dpToPx(mContext, 9));
    }

    public void setKEText(CharSequence text) {
        // The text size is 26 raw pixels (COMPLEX_UNIT_PX), not scaled by density, while the box
        // size is converted. How well the text fits the 15 box therefore differs between screens.
        setText(text);
        // 文字字号
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 26.0F);
        // 文字居中
        setGravity(Gravity.CENTER);
        // 白色
        setTextColor(Color.WHITE);

        setWidth(DensityUtils.dpToPx(mContext, 15));
        setHeight(DensityUtils.dpToPx(mContext, 15));
    }
}
