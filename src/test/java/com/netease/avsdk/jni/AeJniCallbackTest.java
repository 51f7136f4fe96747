package com.netease.avsdk.jni;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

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

    /** The top of the first two recorded glyph boxes: after the count, four floats each. */
    private static float[] firstTwoGlyphTops(String text) {
        ByteBuffer measure = ByteBuffer.allocateDirect(4 + 16 * 200);
        AeJniCallback.getInstance().textAsBitmap(text, null, null, measure, null, 40, Color.BLACK,
                0, 0, 0, 0, 0, 400, 400, 1f, 0, 0, 0f);
        measure.order(ByteOrder.nativeOrder());
        return new float[] {measure.getFloat(4 + 4), measure.getFloat(4 + 16 + 4)};
    }
}
