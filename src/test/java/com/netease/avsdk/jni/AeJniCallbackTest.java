package com.netease.avsdk.jni;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.TextPaint;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Text drawn for the engine: the glyph boxes it records for horizontal text.
 */
@RunWith(RobolectricTestRunner.class)
public class AeJniCallbackTest {

    @Test
    public void blankLineKeepsItsRowInHorizontalText() {
        float[] twoLines = firstTwoGlyphTops("a\nb");
        float[] blankBetween = firstTwoGlyphTops("a\n\nb");

        float lineStep = twoLines[1] - twoLines[0];
        assertEquals(2 * lineStep, blankBetween[1] - blankBetween[0], 0.01f);
    }

    @Test
    public void wordWrapKeepsTheLineWidthAndTheLimit() {
        TextPaint paint = new TextPaint();
        paint.setTextSize(40);
        float bw = paint.measureText("aaa aa") + paint.measureText("a") / 4;
        List<String> lines = new ArrayList<>();
        List<Float> width = new ArrayList<>();
        List<Float> cache = new ArrayList<>();
        AeJniCallback.getInstance().MeasureLine(paint, "aaa aaa aa", 0f, 10f, 0f, 1000f, bw,
                paint.measureText("..."), lines, width, cache, false);

        assertEquals(Arrays.asList("aaa ", "aaa aa"), lines);
        assertEquals(paint.measureText("aaa "), width.get(0), 0.01f);
        assertEquals(10, cache.size());
    }

    /** The top of the first two recorded glyph boxes: after the count, four floats each. */
    private static float[] firstTwoGlyphTops(String text) {
        ByteBuffer measure = ByteBuffer.allocateDirect(4 + 16 * 200);
        AeJniCallback.getInstance().textAsBitmap(text, null, null, measure, null, 40, Color.BLACK,
                0, 0, 0, 0, 0, 400, 400, 1f, 0, 0, 0f);
        measure.order(ByteOrder.nativeOrder());
        return new float[] {measure.getFloat(4 + 4), measure.getFloat(4 + 16 + 4)};
    }
}
