/*
 * Masks a RecyclerView vertically so its content fades to transparent at the top and bottom edges.
 * onSizeChanged rebuilds a gradient shader for the current height, and draw composites that
 * gradient over the rendered list.
 */
package com.youdao.ydliveaddtion.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class FadingRecyclerView extends RecyclerView {
    private static final String TAG = "FadingRecyclerView";
    private int height;
    private int width;
    private Paint paint;


    public FadingRecyclerView(Context context) {
        super(context);
        init(context,null);
    }

    public FadingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public FadingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs){
        paint = new Paint();
        paint.setAntiAlias(true);
        // DST_IN keeps the pixels already drawn, scaled by the alpha of whatever is painted over
        // them.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        height = h;
        width = w;
        // Alpha is 0 at the top, full from 40% to 80% of the height, and back to 0 at the bottom;
        // with h=1000 the rows between 400 and 800 are fully visible.
        LinearGradient parQuery = new LinearGradient(0, 0, 0, height, new int[]
                {0, 0xff000000, 0xff000000, 0}, new float[]{0, 0.4f, 0.8f,
                1.0f}, Shader.TileMode.MIRROR);
        paint.setShader(parQuery);
    }

    @Override
    public void draw(Canvas canvas) {
        // An offscreen layer, so DST_IN masks only this view's output and not what lies beneath it
        // in the window.
        canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.drawRect(0, 0, width, height, paint);
        canvas.restore();
    }
}
