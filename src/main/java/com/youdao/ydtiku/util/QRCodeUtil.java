package com.youdao.ydtiku.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeUtil {
    /**
     * 生成带默认参数的二维码图片
     *
     * @param content 生成的二维码图片的内容
     * @param width   生成的二维码图片的宽度
     * @param height  生成的二维码图片的高度
     *
     * @return 生成好的二维码图片
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        // Defaults are UTF-8 text, the highest error-correction level H and a one-module quiet
        // margin, drawn black on white.
        return createQRCodeBitmap(content, width, height, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);

    }

    /**
     * 生成自定义参数的二维码图片
     *
     * @param content         生成的二维码图片的内容
     * @param width           生成的二维码图片的宽度
     * @param height          生成的二维码图片的高度
     * @param character_set   设置要编码的字符串的字符集。对于 QR 码，指定设置编码的名称，例如 " Shift _JIS"
     * @param error_level     二维码纠错级别, "L" = ~7% correction    "M" = ~15% correction    "Q" = ~25% correction    "H" = ~30% correction
     * @param margin_size     设置数据边缘边距的大小（以模块为单位的白色边框（空白）的宽度）。
     * @param black           设置生成位图对应"on"部分的颜色
     * @param white           设置生成位图对应"off"部分的颜色
     *
     * @return 生成好的二维码图片
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height,
                                            String character_set, String error_level, String margin_size,
                                            int black, int white) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            // Empty or null content yields null, so callers must check the result before use.
            return null;
        }
        // 宽和高>0
        if (width <= 0 || height <= 0) {
            // A zero size asks for an image with no pixels, so it is turned away here like a
            // negative one.
            return null;
        }

        // Only WriterException is caught; an unsupported charset or bad error level string
        // surfaces as a runtime exception.
        try {
            /** 1.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // 字符转码格式设置
            if (!TextUtils.isEmpty(character_set)) hints.put(EncodeHintType.CHARACTER_SET, character_set);
            // 容错级别设置
            if (!TextUtils.isEmpty(error_level)) hints.put(EncodeHintType.ERROR_CORRECTION, error_level);
            // 空白边距设置
            if (!TextUtils.isEmpty(margin_size)) hints.put(EncodeHintType.MARGIN, margin_size);
            // 生成二维码
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            width = matrix.getWidth();
            height = matrix.getHeight();

            /** 2.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[width * height];
            // The bitmap takes the matrix size, which may exceed the requested size when the code
            // needs more modules; otherwise the encoder scales the code up and centres it.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Pixels are stored row-major, so pixel (x, y) sits at y * width + x; for
                        // width 200, (3, 2) is index 403.
                        pixels[y * width + x] = black;
                    } else {
                        pixels[y * width + x] = white;
                    }
                }
            }

            /** 3.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Stride equals width because the array holds one packed row after another with no
            // padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
