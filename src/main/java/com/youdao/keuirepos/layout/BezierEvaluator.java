/*
 * Computes points on a cubic Bezier curve for a point animation: the animator supplies the start
 * and end points, and the two control points fixed at construction shape the path between them.
 */
package com.youdao.keuirepos.layout;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 贝塞尔曲线
 */
public class BezierEvaluator implements TypeEvaluator<PointF> {

    /**
     * The first control point pulls the curve near the start and the second near the end; both are
     * used as passed, not copied.
     */
    private PointF controlPoint1;
    private PointF controlPoint2;

    public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    @Override
    public PointF evaluate(float time, PointF startValue, PointF endValue) {
        // 三阶贝塞尔曲线
        PointF point = new PointF();
        // Each coordinate is weighted with the cubic Bernstein terms (1-t)^3, 3(1-t)^2 t,
        // 3(1-t)t^2 and t^3, which sum to 1. At t=0.5 the weights are 0.125, 0.375, 0.375 and
        // 0.125, so x values 0, 0, 100, 100 give 0+0+37.5+12.5=50.
        point.x = startValue.x * (1 - time) * (1 - time) * (1 - time) +
                controlPoint1.x * 3 * (1 - time) * (1 - time) * time +
                controlPoint2.x * 3 * (1 - time) * time * time +
                endValue.x * time * time * time;
        point.y = startValue.y * (1 - time) * (1 - time) * (1 - time) +
                controlPoint1.y * 3 * (1 - time) * (1 - time) * time +
                controlPoint2.y * 3 * (1 - time) * time * time +
                endValue.y * time * time * time;
        return point;
    }
}
