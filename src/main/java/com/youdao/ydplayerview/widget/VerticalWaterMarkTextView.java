/*
 * Draws a watermark string turned 90 degrees counterclockwise, so it reads from the bottom of the
 * view to the top, with wrapped lines stacked from left to right. A StaticLayout that wraps at the
 * view height holds the text. It is rebuilt whenever the size changes or new content is set, and
 * onDraw only rotates the canvas and draws it.
 */
package com.youdao.ydplayerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.youdao.ydplayerview.R;

public class VerticalWaterMarkTextView extends View {
    private float sp;
    private TextPaint textPaint;
    private float lineSpace;
    private StaticLayout staticLayout;
    private String content = "";
    private int widthMaxCharacter;


    public VerticalWaterMarkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerticalWaterMarkTextView);
        // getDimension returns pixels, and the fallback 12 is used as raw pixels, not sp.
        sp = ta.getDimension(R.styleable.VerticalWaterMarkTextView_textSize, 12);
        lineSpace = ta.getDimension(R.styleable.VerticalWaterMarkTextView_lineSpace, 12);
        ta.recycle();
        init();
    }

    private void init() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(sp);
        textPaint.setColor(getResources().getColor(R.color.water_mark));
        textPaint.setLetterSpacing(0f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 文字旋转后沿视图高度排布，因此以高度作为排版宽度
        widthMaxCharacter = h;
        // A spacing multiplier of 0 plus lineSpace as added spacing makes each line advance by
        // exactly lineSpace pixels, whatever the font height.
        staticLayout = new StaticLayout(content, textPaint, widthMaxCharacter, Layout.Alignment.ALIGN_CENTER, 0, lineSpace, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 逆时针旋转90度
        canvas.rotate(-90);
        // 将坐标系平移到最底下，实现效果为 旋转完成后回到自然显示坐标系
        canvas.translate(-getHeight(), 0);
        // After rotate(-90) and translate(-height, 0), a layout point (u, v) lands at view point
        // (v, height - u), so layout x 0 is the bottom edge.
        staticLayout.draw(canvas);
    }

    public void setContent(String content) {
        // Empty or null content is ignored and the previous text stays. Before the first size
        // change the wrap width is 0, and onSizeChanged rebuilds the layout at the real height.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        this.content = content;
        staticLayout = new StaticLayout(content, textPaint, widthMaxCharacter, Layout.Alignment.ALIGN_CENTER, 0, lineSpace, false);
        invalidate();
    }

}
