/*
 * A text view makes one range of its text blue and clickable through KEClickAndColorSpan. In the
 * first setText variant, PhoneUtil finds a phone number and its start and end offsets. A click on
 * that span opens the dialer with the number, but only when the SIM state is ready. In the second
 * variant, the caller supplies the range and its own click listener. Both variants install
 * LinkMovementMethod so the span receives taps.
 */
package com.youdao.keuirepos.textview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.youdao.keuirepos.R;
import com.youdao.keuirepos.util.EmptyUtils;
import com.youdao.jssdk.common.util.Logcat;
import com.youdao.keuirepos.util.PhoneUtil;

/**
 *
 *@describe
 * 1、根据一段文本去解析电话号码，并将电话号码显示成有颜色的字体且点击事件
 * 2、根据传入的要显示的字符串以及对应的位置，直接设置点击效果
 *
 */
public class KEPhoneTextView extends AppCompatTextView {

    /**
     * Offsets of the number found by getNumPosition; both start at -1 and keep the values of the
     * last successful parse.
     */
    private int numStartPosition = -1;
    private int numEndPosition = -1;
    private String num;
    /**
     * Tells setPhoneStyleText whether to build the span or set plain text.
     */
    private boolean isHasNum;
    private final Context mContext;

    public KEPhoneTextView(Context context) {
        this(context , null);
    }

    public KEPhoneTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * 根据传入的字符串，找到电话号码，将电话号码变成拥有颜色的字体，点击后拉起拨打电话
     * @param str  包含电话号码解析
     */
    public void setPhoneStyleText(String str) {
        // getNumPosition sets num, the positions and isHasNum. On empty input it only clears
        // isHasNum.
        getNumPosition(str);
        if(isHasNum) {
            SpannableString ss = new SpannableString(str);
            final int color = mContext.getResources().getColor(R.color.ke_phone_blue);
            KEClickAndColorSpan keClickAndColorSpan = new KEClickAndColorSpan(mContext, color);
            keClickAndColorSpan.setClickTextListener(new KEClickAndColorSpan.ClickTextListener() {
                @Override
                public void onClickText() {
                    if(isTelephonyEnabled()) {
                        // ACTION_DIAL only fills in the dialer with the number; the user still has
                        // to place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
                        mContext.startActivity(intent);
                    }
                }
            });
            // Exclusive-exclusive keeps the span from growing over text inserted at its edges.
            ss.setSpan(keClickAndColorSpan, numStartPosition, numEndPosition,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setMovementMethod(LinkMovementMethod.getInstance());

            setText(ss);
        } else {
            // Without a usable number the text is shown plainly, and no movement method is set.
            setText(str);
        }
    }

    /**
     * 是否支持拨打电话 sim是否有效
     */
    private boolean isTelephonyEnabled() {
        TelephonyManager tm = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // Only a SIM in the READY state counts as able to call; a missing telephony service
            // gives false.
            return tm.getSimState() == TelephonyManager.SIM_STATE_READY;
        }
        return false;
    }

    /**
     * 根据传入的字符串，对应开始和结尾的位置去设置可点击效果
     * @param str  要展示的内容
     * @param start 展示内容的开始位置
     * @param end  展示内容的结尾位置
     * @param clickTextListener 是否有点击事件逻辑处理
     */
    public void setPhoneStyleText(String str, int start , int end , final KEClickAndColorSpan.ClickTextListener
                                  clickTextListener) {
        // Out-of-range or empty input returns without changing the current text, e.g. start 5 and
        // end 3 are rejected.
        if(EmptyUtils.isEmpty(str) || start < 0 || end < 0 || start > end || end > str.length()) {
            return;
        }
        SpannableString ss = new SpannableString(str);
        final int color = mContext.getResources().getColor(R.color.ke_phone_blue);
        KEClickAndColorSpan keClickAndColorSpan = new KEClickAndColorSpan(mContext, color);
        keClickAndColorSpan.setClickTextListener(new KEClickAndColorSpan.ClickTextListener() {
            @Override
            public void onClickText() {
                // Forwards to the caller's listener; the dialer is not used in this variant.
                clickTextListener.onClickText();
            }
        });
        ss.setSpan(keClickAndColorSpan, start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setMovementMethod(LinkMovementMethod.getInstance());

        setText(ss);
    }

    /**
     * 解析电话号码及其在字符串中的位置信息
     */
    private void getNumPosition(String str) {

        if(EmptyUtils.isEmpty(str)) {
            isHasNum = false;
            return;
        }
        // 获取带有位置信息的手机号码
        String[] stringArr = PhoneUtil.getPhoneNumFromString(str);

        if(stringArr == null || stringArr.length <= 0 || EmptyUtils.isEmpty(stringArr[0])
                || EmptyUtils.isEmpty(stringArr[1]) || EmptyUtils.isEmpty(stringArr[2])) {
            isHasNum = false;
        } else {
            num = stringArr[0];
            try {
                // A parse failure is only logged, so the offsets keep their previous values.
                numStartPosition = Integer.parseInt(stringArr[1]);
                numEndPosition = Integer.parseInt(stringArr[2]);
            } catch (Exception e) {
                Logcat.d("KEPhoneTextView: e = " , e.toString());
            }
            // An empty or reversed range counts as no number, e.g. start 4 and end 4 is rejected.
            if(numStartPosition < numEndPosition) {
                isHasNum = true;
            } else {
                isHasNum = false;
            }
        }
    }

}
