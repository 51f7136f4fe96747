package com.youdao.ydtiku.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The QR code of a share poster: it reads back as the link it was made from.
 */
@RunWith(RobolectricTestRunner.class)
public class QRCodeUtilTest {

    @Test
    public void theCodeReadsBackAsTheLink() throws Exception {
        String link = "http://localhost/share?id=42";
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(link, 300, 300);

        assertEquals(300, bitmap.getWidth());
        int[] pixels = new int[300 * 300];
        bitmap.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(300, 300, pixels)));
        assertEquals(link, new QRCodeReader().decode(image).getText());

        // Nothing to encode, or a negative size, gives no image.
        assertNull(QRCodeUtil.createQRCodeBitmap("", 300, 300));
        assertNull(QRCodeUtil.createQRCodeBitmap(link, -1, 300));
    }
}
