// Stand-in for NumberPickerView (cn.carbswang.android:NumberPickerView, not served): a wheel of
// displayed values with a picked index; it draws the picked value (and the hint) in one line and
// moves one step up or down on a tap in the upper or lower half. Called members only.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class NumberPickerView extends View {
    private String[] mDisplayedValues = new String[0];
    private int mPickedIndex;
    private String mHintText;
    private int mHintMargin;
    private int mDividerHeight;
    private int mDividerColor = 0xFFE0E0E0;
    private int mNormalTextColor = 0xFF999999;
    private int mSelectedTextColor = 0xFF333333;
    private int mHintTextColor = 0xFF333333;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint();

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        mTextPaint.setTextSize(16 * density);
        mHintPaint.setTextSize(14 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Replaces the values; the picked index is kept when it still fits, else it goes back to 0. */
    public void refreshByNewDisplayedValues(String[] values) {
        mDisplayedValues = values == null ? new String[0] : values.clone();
        if (mPickedIndex >= mDisplayedValues.length) {
            mPickedIndex = 0;
        }
        invalidate();
    }

    public int getPickedIndexRelativeToMin() {
        return mPickedIndex;
    }

    public void setPickedIndexRelativeToMin(int index) {
        if (index >= 0 && index < mDisplayedValues.length) {
            mPickedIndex = index;
            invalidate();
        }
    }

    /** The picked value, counted from the minimum value 0. */
    public int getValue() {
        return mPickedIndex;
    }

    public void setHintText(String hintText) {
        mHintText = hintText;
        invalidate();
    }

    public void setHintMargin(int hintMargin) {
        mHintMargin = hintMargin;
    }

    public void setHintTextSize(int size) {
        mHintPaint.setTextSize(size);
    }

    public void setHintTextColor(int color) {
        mHintTextColor = color;
    }

    public void setHintTextTypeface(Typeface typeface) {
        mHintPaint.setTypeface(typeface);
    }

    public void setContentTextTypeface(Typeface typeface) {
        mTextPaint.setTypeface(typeface);
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
    }

    public void setDividerHeight(int height) {
        mDividerHeight = height;
    }

    /**
     * Stored but never drawn, because no value other than the picked one is shown. The library
     * draws the unpicked values in this color.
     */
    public void setNormalTextColor(int color) {
        mNormalTextColor = color;
    }

    /**
     * The size is ignored. In the library it sizes the values shown above and below the picked
     * one.
     */
    public void setNormalTextSize(int size) {
        // Only the picked value is drawn here.
    }

    public void setSelectedTextColor(int color) {
        mSelectedTextColor = color;
    }

    public void setSelectedTextSize(int size) {
        mTextPaint.setTextSize(size);
    }

    /**
     * Each finished tap moves just one step, with no dragging or flinging. The library scrolls and
     * flings the wheel under the finger.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mDisplayedValues.length > 0) {
            int step = event.getY() < getHeight() / 2f ? -1 : 1;
            setPickedIndexRelativeToMin(Math.max(0, Math.min(mDisplayedValues.length - 1, mPickedIndex + step)));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mTextPaint.getTextSize() * 3);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        mDividerPaint.setColor(mDividerColor);
        mDividerPaint.setStrokeWidth(Math.max(1, mDividerHeight));
        canvas.drawLine(0, centerY - mTextPaint.getTextSize(), getWidth(), centerY - mTextPaint.getTextSize(), mDividerPaint);
        canvas.drawLine(0, centerY + mTextPaint.getTextSize(), getWidth(), centerY + mTextPaint.getTextSize(), mDividerPaint);
        if (mDisplayedValues.length > 0) {
            mTextPaint.setColor(mSelectedTextColor);
            canvas.drawText(mDisplayedValues[mPickedIndex], getWidth() / 2f, centerY + mTextPaint.getTextSize() / 3, mTextPaint);
        }
        if (mHintText != null) {
            mHintPaint.setColor(mHintTextColor);
            float x = getWidth() / 2f + mTextPaint.measureText(mDisplayedValues.length > 0 ? mDisplayedValues[mPickedIndex] : "") / 2 + mHintMargin;
            canvas.drawText(mHintText, x, centerY + mHintPaint.getTextSize() / 3, mHintPaint);
        }
    }
}
