/*
 * A seek bar that paints marker dots at given video times and reports to a listener when playback
 * or the user reaches them. Each marker is a pair of start and end times in milliseconds, and its
 * start is mapped to an x position using the duration and the track geometry that measureBound
 * records on every measure. onDraw uses that position to paint dots. onTouchEvent uses it to show
 * a bubble while dragging and to report a release on a dot. onTimeChanged compares playback
 * seconds with marker seconds. pointTag and lastArrivedTime are shared between these paths to
 * limit how often the listener fires.
 */
package com.youdao.ydplayerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.youdao.device.YDDevice;
import com.youdao.ydplayerview.R;
import com.youdao.keuirepos.util.EmptyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointSeekBar extends androidx.appcompat.widget.AppCompatSeekBar {
    private static final String TAG = "PointSeekBar";
    // 起始点和最终点到seekbar左右两端的距离不一样，因此需要使用偏移来纠正
    protected float startX;
    // seekBar可供seekBar滚动的范围，滑块一直到右侧停止
    protected int boundsWidth;
    // 滑块的半径
    protected int thumbRadius;
    // 圆点画笔
    protected Paint mPaint;
    // 视频总时长
    protected long videoDuration;
    // 颜色
    protected int pointColor;
    // 圆点半径
    protected int pointRadius;
    // 所有标记点
    protected List<Pair<Long, Long>> points;
    //标记点tag数组
    Map<Integer, Boolean> pointTag = new HashMap<>();
    /**
     * Per-marker type, read by index alongside points only when both lists have the same size;
     * type 0 is the only type that shows the bubble.
     */
    protected List<Integer> pointTypes;

    // 是否需要绘制点
    protected boolean needDrawPoints;
    /**
     * Image shown above a type 0 marker while dragging; its layout params must be
     * RelativeLayout.LayoutParams because onTouchEvent casts them.
     */
    protected ImageView mBubbleImage;

    /**
     * Wall-clock time of the last throttled callback, shared by the end path of onTimeChanged and
     * the release path of onTouchEvent; -1 lets the first 3000 ms check pass.
     */
    protected long lastArrivedTime = -1;


    /**
     * Marks each marker's start as not yet reported in pointTag, so onTimeChanged can fire
     * onArrive(i, 0) for it again; does nothing when there are no markers.
     */
    public void initPointTag() {
        if (points == null || points.isEmpty()) {
            return;
        }
        for (int i = 0; i < points.size(); i++) {
            pointTag.put(i, false);
        }
    }

    private IOnPointArriveListener mOnPointArriveListener;

    public PointSeekBar(Context context) {
        this(context, null);
    }

    public PointSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Loops over only the attributes that have values, so an absent pointColor or pointsRadius
        // leaves that field at 0 rather than taking the default given here.
        TypedArray ta = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.PointSeekBar, defStyleAttr, 0);
        int cnt = ta.length();
        for (int i = 0; i < cnt; i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.PointSeekBar_pointColor) {
                pointColor = ta.getColor(attr, Color.WHITE);
            } else if (attr == R.styleable.PointSeekBar_pointsRadius) {
                pointRadius = ta.getDimensionPixelSize(attr, YDDevice.dip2px(context, 2));
            }
        }
        ta.recycle();
        // Must follow attribute reading because the paint copies pointColor once; a later change
        // to pointColor does not recolor the dots.
        init();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super.onMeasure so the progress and thumb drawables already have their bounds
        // for this size.
        measureBound();
    }

    /**
     * 测量边界
     */
    protected void measureBound() {
        // Example: a 500 px view with a 460 px progress drawable and a 40 px thumb gives
        // boundsWidth 420, startX 20 and thumbRadius 20, so a marker at a quarter of the duration
        // lands at 20 + 105 + 20 = 145.
        boundsWidth = getProgressDrawable()
                .getBounds()
                .width() - getThumb()
                .getBounds()
                .width();
        startX = (getWidth() - getProgressDrawable()
                .getBounds()
                .width()) / 2f;
        thumbRadius = getThumb()
                .getBounds()
                .width() / 2;

    }

    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (needDrawPoints) {
            if (points == null || videoDuration == 0) {
                return;
            }
            for (int i = 0; i < points.size(); i++) {
                float a = points.get(i).first;
                float x = 0;
                // Markers before 0 or past the duration have no place on the track and are
                // skipped.
                if (a < 0 || a > videoDuration) {
                    continue;
                } else {
                    x = (startX + a / (float) videoDuration * boundsWidth) + thumbRadius;
                }

                // A dot whose center falls strictly inside the thumb's horizontal bounds is not
                // drawn, so it is not painted over the thumb.
                if (getThumb().getBounds().right > x && getThumb().getBounds().left < x) {
                    continue;
                } else {
                    canvas.drawCircle(x, getHeight() / 2f, pointRadius, mPaint);
                }
            }
        }

    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(pointColor);
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    public boolean isNeedDrawPoints() {
        return needDrawPoints;
    }

    public void setNeedDrawPoints(boolean needDrawPoints) {
        this.needDrawPoints = needDrawPoints;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public List<Pair<Long, Long>> getPoints() {
        return points;
    }

    /**
     * Resets the start flag of every index in the new list to false, so start arrivals can fire
     * again; entries for indices beyond the new size are kept.
     */
    public void setPoints(List<Pair<Long, Long>> points) {
        this.points = points;
        for (int i = 0; i < points.size(); i++) {
            pointTag.put(i, false);
        }
    }

    public void setPointTypes(List<Integer> pointTypes) {
        this.pointTypes = pointTypes;
    }

    public ImageView getBubbleImage() {
        return mBubbleImage;
    }

    public void setBubbleImage(ImageView bubbleImage) {
        mBubbleImage = bubbleImage;
    }

    public void setBubbleImageResource(int resId) {
        if (mBubbleImage != null) {
            mBubbleImage.setImageResource(resId);
        }
    }

    /**
     * Compares whole seconds, so progress 61500 ms and a marker start of 61000 ms both give 61 and
     * match. Markers are scanned in order and the method returns after the first callback, so at
     * most one onArrive fires per call.
     */
    public void onTimeChanged(long progressMs) {
        if (points == null) {
            return;
        }
        long progressSecond = progressMs / 1000;
        for (int i = 0; i < points.size(); i++) {
            long pointStartSecond = points.get(i).first / 1000;
            long pointEndSecond = points.get(i).second / 1000;
            //剪辑点
            if (pointStartSecond == progressSecond) {
                //提前进度，只在第一次时触发
                if (mOnPointArriveListener != null && Boolean.FALSE.equals(pointTag.get(i))) {
                    pointTag.put(i, true);
                    Log.d("onArrive", i + "    " + pointStartSecond / 60 + "  " + pointStartSecond % 60);
                    // 0：到达起始点
                    mOnPointArriveListener.onArrive(i, 0);
                    return;
                }
            } else if (pointEndSecond == progressSecond) {
                //剪辑点恢复原进度
                long diffNow = System.currentTimeMillis() - lastArrivedTime;
                if (mOnPointArriveListener != null && diffNow > 3000) {
                    lastArrivedTime = System.currentTimeMillis();
                    // 1：到达结束点
                    mOnPointArriveListener.onArrive(i, 1);
                    return;
                }

            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float eventX = event.getX();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                if (needDrawPoints && points != null && mBubbleImage != null) {
                    for (int i = 0; i < points.size(); i++) {
                        float a = points.get(i).first;
                        float x = (startX + (float) a / (float) videoDuration * boundsWidth) + thumbRadius;
                        Log.d(TAG, "onTouchEvent: X:" + x + "  eventX:" + eventX);

                        // Types are used only when there is one type per marker; otherwise the
                        // bubble is hidden.
                        if (!EmptyUtils.isEmpty(pointTypes) && pointTypes.size() == points.size()) {
                            int type = pointTypes.get(i);
                            if (type == 0) {
                                float thumbX = getThumb().getBounds().centerX();
                                // The bubble appears when the thumb's center is within pointRadius
                                // of a type 0 dot; with pointRadius 6 and a dot at 145, a thumb
                                // center at 143 shows it.
                                if (Math.abs(thumbX - x) < pointRadius) {
                                    //气泡宽度
                                    int bubbleWidth = mBubbleImage.getWidth();
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBubbleImage.getLayoutParams();
                                    // getX() is the bar's offset in its parent, so this margin
                                    // centers the bubble over the dot in the parent's coordinates
                                    // when the bubble and the bar share that parent.
                                    params.setMarginStart((int) (getX() + x - bubbleWidth / 2));
                                    mBubbleImage.setLayoutParams(params);
                                    mBubbleImage.setVisibility(VISIBLE);
                                    // Leaving the loop stops later, non-matching markers from
                                    // hiding the bubble that was just shown.
                                    break;
                                } else {
                                    mBubbleImage.setVisibility(GONE);
                                }
                            } else {
                                mBubbleImage.setVisibility(GONE);
                            }
                        } else {
                            // 坏情况这里可以一股脑糊过去
                            mBubbleImage.setVisibility(GONE);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (needDrawPoints && points != null) {
                    for (int i = 0; i < points.size(); i++) {
                        float a = points.get(i).first;
                        float x = (startX + (float) a / (float) videoDuration * boundsWidth) + thumbRadius;
                        // A release within pointRadius of a dot reports a start arrival for the
                        // first such marker, under the same 3000 ms throttle as end arrivals.
                        if (eventX > x - pointRadius && eventX < x + pointRadius) {
                            long diffNow = System.currentTimeMillis() - lastArrivedTime;
                            if (mOnPointArriveListener != null && diffNow > 3000) {
                                lastArrivedTime = System.currentTimeMillis();
                                mOnPointArriveListener.onArrive(i, 0);
                                break;
                            }
                        }
                    }
                }
                if (mBubbleImage != null) {
                    mBubbleImage.setVisibility(GONE);
                }
                break;
        }
        // The stock handling runs for every event, so dragging and releasing still move the
        // progress as usual.
        return super.onTouchEvent(event);
    }

    public IOnPointArriveListener getOnPointArriveListener() {
        return mOnPointArriveListener;
    }

    public void setOnPointArriveListener(IOnPointArriveListener onPointArriveListener) {
        mOnPointArriveListener = onPointArriveListener;
    }

    /**
     * position is the marker's index in points; type 0 means its start was reached, also sent for
     * a release on a dot, and type 1 means its end was reached.
     */
    public interface IOnPointArriveListener {
        void onArrive(int position, int type);
    }
}
