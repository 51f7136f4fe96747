/*
 * Renders text into ARGB bitmaps, measures text layout, loads and caches images and typefaces,
 * drives AudioTrack playback and passes audio and video sample events to listeners, all on one
 * lazily created instance. textAsBitmap first picks a font size: a fixed one, the first fitting
 * entry of a size list, or one shrunk from 80 until CheckFontSize or CheckFontSizeV report a fit.
 * It then wraps each row through MeasureLine or MeasureLineV into three parallel outputs: line
 * strings, line widths and per-character advances. Finally it draws the lines and writes
 * per-character boxes into the caller's buffer. Bitmap and typeface caches persist across calls
 * until cleared.
 */
package com.netease.avsdk.jni;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.text.Layout;
import android.text.TextPaint;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AeJniCallback {
    /**
     * Command codes for controlAudioTrack; any other value is ignored there.
     */
    private static final int AUDIOTRACK_PLAY    = 1;
    private static final int AUDIOTRACK_PAUSE   = 2;
    private static final int AUDIOTRACK_STOP    = 3;
    private static final int AUDIOTRACK_FLUSH   = 4;
    private static final int AUDIOTRACK_RELEASE = 5;

    /**
     * Added to the caller's line-space factor in textLineSpace, so a factor of 1 leaves a gap of
     * 6% of the font size between lines.
     */
    private static final float LINESPACE        = 0.06f;
    private static final float SPACESCALE       = 0.25f;
    /**
     * Cap on per-character boxes written by textAsBitmap; with the leading count, measureBuffer
     * needs at most 4 + 200 * 16 bytes.
     */
    private static final int MAX_LAYOUT_CHAR    = 200;

    /**
     * Created on the first getInstance call and kept afterwards, so the caches and listeners below
     * are shared by every caller.
     */
    private static AeJniCallback gInstance = null;

    /**
     * Keyed by caller-chosen strings through addCache; openBmp looks here before reading a file,
     * and closeBmp never recycles a bitmap found here.
     */
    private Map<String,Bitmap> mCacheBmp = new HashMap<String, Bitmap>();
    /**
     * Keyed by font file path and filled only by getTypeface; typefaces built from a family name
     * are not stored.
     */
    private Map<String,Typeface> mCacheFont = new HashMap<String, Typeface>();

    /**
     * Receives what audioSample is given, with the array length as the count and the timestamp
     * passed through unchanged.
     */
    public interface OnAudioSample {
        public abstract void onAudioSample(byte[] data, int ndata, long pts);
    }

    /**
     * Fired with no arguments by videoSample.
     */
    public interface OnVideoSample {
        public abstract void onVideo();
    }

    /**
     * Either listener may be null, in which case the matching forwarding method does nothing.
     */
    private OnVideoSample mOnVideoSample = null;
    private OnAudioSample mOnAudioSample = null;


    private AeJniCallback() {

    }

    /**
     * Any existing file is deleted first, then bm is written as JPEG at quality 90; I/O errors are
     * printed and not reported to the caller.
     */
    public void saveBitmap(Bitmap bm,String fileName) {
        File file = new File(fileName);
        if(file.exists()){
            file.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the references without recycling; those bitmaps become eligible for recycling by
     * closeBmp afterwards.
     */
    public void clearCache() {
        mCacheBmp.clear();
    }

    /**
     * The first bitmap stored under a key wins; a later one for the same key is not stored and
     * remains the caller's to release.
     */
    public void addCache(String key, Bitmap bmp) {
        if (!mCacheBmp.containsKey(key)) {
            mCacheBmp.put(key, bmp);
        }
    }

    public void setOnVideoSample(OnVideoSample listener) {
        mOnVideoSample = listener;
    }

    public void setOnAudioSample(OnAudioSample listener) {
        mOnAudioSample = listener;
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public synchronized static AeJniCallback getInstance() {
        if (gInstance == null) {
            gInstance = new AeJniCallback();
        }
        return gInstance;
    }

    /**
     * Uses the same codes as GetLineOffset: 1 centers, 2 aligns to the opposite edge, and every
     * other value gives normal alignment.
     */
    public Layout.Alignment AlignFromInt(int align) {
        switch (align)
        {
            case 1:
                return Layout.Alignment.ALIGN_CENTER;
            case 2:
                return Layout.Alignment.ALIGN_OPPOSITE;
            default:
                return Layout.Alignment.ALIGN_NORMAL;
        }
    }

    /**
     * A font file path takes priority over the family name: cached typefaces are returned
     * directly, otherwise the file is loaded with any exception swallowed. Only when fontfile is
     * null is a NORMAL-style family typeface created. The method returns null when both are null
     * or the file fails to load.
     */
    public Typeface getTypeface(String typeface, String fontfile) {
        Typeface tf = null;
        if (fontfile != null) {
            tf = mCacheFont.get(fontfile);
            if (tf != null) {
                return tf;
            }

            try {
                tf = Typeface.createFromFile(fontfile);
            }
            catch(Exception e) {}

            // Failed loads are not cached, so the next call with the same path tries the file
            // again.
            if (tf != null) {
                mCacheFont.put(fontfile, tf);
            }
        }
        else if ((typeface != null)) {
            tf = Typeface.create(typeface, Typeface.NORMAL);
        }

        return tf;
    }

    public void clearTypeface() {
        mCacheFont.clear();
    }

    /**
     * After removal, the next getTypeface call for this path reads the file again.
     */
    public void removeTypeface(String fn) {
        mCacheFont.remove(fn);
    }

    /**
     * Vertical counterpart of MeasureLine with the same outputs and return value. Chinese
     * characters stand upright in a column and advance by the square cell size ph; other
     * characters use their measured width because they are drawn rotated. textAsBitmap passes the
     * bitmap width as bh (the limit for stacking columns) and the height as bw (the column
     * length).
     */
    public boolean MeasureLineV(TextPaint textPaint, String tx, Float sy, float ph, float lSpace, float bh, float bw,
                                float dw, List<String> lines, List<Float> width, List<Float> cache, boolean more) {

        float wLine = ph;
        boolean ws = false;
        // ws marks this row's first line as the last that fits, because a further line would pass
        // bh; the layout after that point truncates instead of wrapping.
        if (sy + wLine + lSpace + ph > bh) {
            ws = true;
        }

        float dx = 0;
        boolean findSpace = false;
        int lastSpace = -1;

        float tw = 0;
        for (int i = 0; i < tx.length(); ++i) {
            if (tx.charAt(i) == ' ') {
                findSpace = true;
                lastSpace = i;
            } else if (isChinese(tx.charAt(i))) {
                findSpace = false;
            }

            // tw is recorded in cache as this character's advance along the column.
            if (isChinese(tx.charAt(i))) {
                tw = ph;
            } else {
                tw = textPaint.measureText(tx, i, i + 1);
            }

            dx += tw;
            // Last-line mode: the row is never wrapped, only cut with an ellipsis or finished, and
            // the method returns as soon as either happens.
            if (ws) {
                if (dx > bw) {
                    if (i == 0) {
                        return true;
                    } else {
                        // Advances are removed from cache until the width so far plus the ellipsis
                        // fits. For example, with bw 100, 10-unit characters and dw 30, overflow
                        // at i 10 starts at 130; three pops bring it to 100, so seven characters
                        // plus "..." remain, and dw becomes the ellipsis's single cache entry.
                        float width1 = dx - tw + dw;
                        int disc = 0;
                        while (width1 > bw && cache.size() > 0) {
                            disc++;
                            tw = cache.get(cache.size() - 1);
                            cache.remove(cache.size() - 1);
                            width1 -= tw;
                        }
                        String del = tx.substring(0, Math.max(i - disc, 0)) + "...";
                        lines.add(del);
                        width.add(width1);
                        cache.add(dw);
                        return true;
                    }
                }
                cache.add(tw);
                // When the row ends and more rows follow, "..." is appended even though the row
                // fit, and true is returned so the caller stops; for the final row the text is
                // kept whole.
                if (i == tx.length() - 1) {
                    if (more) {
                        float width1 = dx + dw;
                        cache.add(dw);
                        String del = tx + "...";
                        lines.add(del);
                        width.add(width1);
                    }
                    else {
                        lines.add(tx);
                        width.add(dx);
                        return ws;
                    }

                    return ws;
                }
                continue;
            }

            // Overflow in normal mode wraps: at the last space if one appeared after the last
            // Chinese character, otherwise at the current character. The rest of the row recurses
            // one line lower.
            if (dx > bw) {
                if (findSpace && tx.charAt(i) != ' ' && lastSpace > 0 && lastSpace != i) {
                    // The sublist holds the advances of the characters between the space and i
                    // (i's own advance is not yet in cache). For example, with "ab cd", 10-unit
                    // characters and bw 45, overflow at i 4 takes the sublist [3, 4), which is
                    // 'c'. That gives the line "ab " with width 30 and a recursion on "cd".
                    List<Float> temp = cache.subList(cache.size() - (i - lastSpace) + 1,
                            cache.size());
                    float lw = dx - tw;
                    for (int j = 0; j < temp.size(); ++j) {
                        // The advances of the characters after the space move to the next line,
                        // so they leave this line's width; the limit stays bw.
                        lw -= temp.get(j);
                    }
                    // Those advances are dropped from cache too, so the next line adds its own
                    // in their place.
                    temp.clear();

                    String first = tx.substring(0, lastSpace + 1);
                    lines.add(first);
                    width.add(lw);
                    Float newSy = sy + (ph + lSpace);
                    return MeasureLineV(textPaint, tx.substring(lastSpace + 1, tx.length()), newSy, ph, lSpace, bh,
                            bw, dw, lines, width, cache, more);
                }
                // Hard break: the overflowing character starts the next line and its advance is
                // left out of this line's width.
                lines.add(tx.substring(0, i));
                width.add(dx - tw);
                Float newSy = sy + (ph + lSpace);

                // A space at the break is dropped rather than starting the next line; if it was
                // the row's last character, nothing more is laid out.
                if (tx.charAt(i) == ' ') {
                    if (i != tx.length() - 1) {
                        return MeasureLineV(textPaint, tx.substring(i + 1, tx.length()), newSy, ph, lSpace, bh, bw, dw, lines, width, cache, more);
                    } else {
                        return ws;
                    }
                } else {
                    return MeasureLineV(textPaint, tx.substring(i, tx.length()), newSy, ph, lSpace, bh, bw, dw, lines, width, cache, more);
                }
            }
            // Reached only when the character fits on the current line, so cache grows by exactly
            // one advance per placed character.
            cache.add(tw);
        }
        // The remainder of the row fits on one line; an empty row adds an empty line with width 0.
        lines.add(tx);
        width.add(dx);

        return ws;
    }

    /**
     * Wraps one row of text into lines no longer than bw, starting at line top sy, each line ph
     * tall with gap lSpace. It appends each line to lines, its width to width and each character's
     * advance to cache. It returns true when laying out should stop: the row was cut with an
     * ellipsis, or the last line that fits was reached. The more flag says whether further rows
     * follow.
     */
    public boolean MeasureLine(TextPaint textPaint,String tx,Float sy,float ph,float lSpace,float bh,float bw,float dw,
                               List<String> lines,List<Float> width,List<Float> cache, boolean more) {

        float wLine = ph;
        boolean ws = false;
        // Example: with ph 50, lSpace 3 and bh 200, a line at sy 106 gives 106 + 50 + 3 + 50 = 209
        // > 200. That makes it the last line, while lines at sy 0 and 53 still wrap normally.
        if (sy+wLine+lSpace+ph > bh) {
            ws = true;
        }

        float dx = 0;
        boolean findSpace = false;
        int lastSpace = -1;

        for (int i = 0; i < tx.length(); ++i) {
            if (tx.charAt(i) == ' ') {
                findSpace = true;
                lastSpace = i;
            } else if (isChinese(tx.charAt(i))) {
                findSpace = false;
            }

            // Each character is measured alone, and every width in this method is the sum of these
            // single advances.
            float tw = textPaint.measureText(tx, i, i + 1);
            dx += tw;
            boolean mEnd = (i == tx.length() - 1);

            if (ws) {
                if (dx > bw) {
                    // The first character alone is wider than bw in last-line mode: nothing is
                    // added for this row and layout stops.
                    if (i == 0) {
                        return true;
                    } else {
                        // Same truncation as MeasureLineV: cached advances are popped until the
                        // width before i plus dw is within bw, and the line keeps i minus the
                        // popped count characters followed by "...".
                        float width1 = dx - tw + dw;
                        int disc = 0;
                        while (width1 > bw && cache.size() > 0) {
                            disc++;
                            tw = cache.get(cache.size() - 1);
                            cache.remove(cache.size() - 1);
                            width1 -= tw;
                        }
                        String del = tx.substring(0, Math.max(i - disc, 0)) + "...";
                        lines.add(del);
                        width.add(width1);
                        cache.add(dw);
                        return true;
                    }
                }
                cache.add(tw);
                // When more rows follow, the ellipsis marks the rows that will not be shown.
                if (mEnd) {
                    if (more) {
                        float width1 = dx + dw;
                        cache.add(dw);
                        String del = tx + "...";
                        lines.add(del);
                        width.add(width1);
                    }
                    else {
                        lines.add(tx);
                        width.add(dx);
                        return ws;
                    }

                    return ws;
                }
                continue;
            }

            if (dx > bw) {
                // A space counts as a break point only if it is not at index 0, is not the
                // overflowing character itself, and no Chinese character came after it.
                if (findSpace && tx.charAt(i) != ' ' && lastSpace > 0 && lastSpace != i) {
                    // The advances of the characters after the space move to the next line:
                    // they leave this line's width and the cache, and the limit stays bw.
                    List<Float> temp = cache.subList(cache.size() - (i - lastSpace) + 1,
                            cache.size());
                    float lw = dx - tw;
                    for (int j = 0;j < temp.size();++j) {
                        lw -= temp.get(j);
                    }
                    temp.clear();

                    String first = tx.substring(0, lastSpace + 1);
                    lines.add(first);
                    width.add(lw);
                    Float newSy = sy + (ph + lSpace);
                    return MeasureLine(textPaint, tx.substring(lastSpace + 1, tx.length()),
                            newSy, ph, lSpace, bh, bw, dw, lines, width, cache, more);
                }
                // Breaks before the character that overflowed; its width tw is excluded.
                lines.add(tx.substring(0, i));
                width.add(dx - tw);
                Float newSy = sy + (ph + lSpace);

                // A break on a space consumes that space, so the next line does not start with it.
                if (tx.charAt(i) == ' ') {
                    if (i != tx.length() - 1) {
                        return MeasureLine(textPaint, tx.substring(i + 1, tx.length()), newSy, ph, lSpace, bh, bw, dw, lines, width, cache, more);
                    } else {
                        return ws;
                    }
                } else {
                    return MeasureLine(textPaint, tx.substring(i, tx.length()), newSy, ph, lSpace, bh, bw, dw, lines, width, cache, more);
                }
            }
            // One advance per character that stays on the current line.
            cache.add(tw);
        }
        // The leftover text fits, so it becomes the row's final line.
        lines.add(tx);
        width.add(dx);

        return ws;
    }


    /**
     * Fit test used while choosing a font size: returns true when this row cannot be shown in a
     * box of bw by bh, wrapping exactly like MeasureLine but recording nothing. A row that
     * overflows on the last line that fits fails; a row that fits returns false.
     */
    public boolean CheckFontSize(TextPaint textPaint,String tx,Float sy,float ph,float lSpace,float bh,float bw,boolean more,float dw) {
        boolean ws = false;
        // If no line fits after this one and more rows follow, those rows cannot be shown, so the
        // check fails at once.
        if (sy+ph+lSpace+ph > bh) {
            if (more) {
                return true;
            } else {
                ws = true;
            }
        }

        float dx = 0;
        boolean findSpace = false;
        int lastSpace = -1;

        for (int i = 0;i < tx.length();++i) {
            if (tx.charAt(i) == ' ') {
                findSpace = true;
                lastSpace = i;
            } else if (isChinese(tx.charAt(i))) {
                findSpace = false;
            }

            float tw = textPaint.measureText(tx, i, i + 1);
            dx += tw;

            // On the last line that fits, any overflow means the row does not fit, since no
            // ellipsis is allowed while choosing a size.
            if (ws) {
                if (dx > bw) {
                    return true;
                }
                continue;
            }

            if (dx > bw) {
                // The wrap point matches MeasureLine so that the size check and the final layout
                // break lines in the same places.
                if (findSpace && tx.charAt(i) != ' ' && lastSpace > 0 && lastSpace != i) {
                    Float newSy = sy + (ph + lSpace);
                    return CheckFontSize(textPaint, tx.substring(lastSpace + 1, tx.length()), newSy, ph, lSpace, bh, bw, more, 0);
                } else {
                    Float newSy = sy + (ph + lSpace);
                    return CheckFontSize(textPaint, tx.substring(i, tx.length()), newSy, ph, lSpace, bh, bw, more, 0);
                }
            }
        }

        // Every line of this row fit within the box.
        return false;
    }

    /**
     * Vertical form of CheckFontSize; textAsBitmap passes the bitmap width as bh and the height as
     * bw, as for MeasureLineV.
     */
    public boolean CheckFontSizeV(TextPaint textPaint,String tx,Float sy,float ph,float lSpace,float bh,float bw,boolean more,float dw) {
        boolean ws = false;
        if (sy+ph+lSpace+ph > bh) {
            if (more) {
                return true;
            } else {
                ws = true;
            }
        }

        float dx = 0;
        boolean findSpace = false;
        int lastSpace = -1;

        for (int i = 0;i < tx.length();++i) {
            boolean iChar = isChinese(tx.charAt(i));

            if (tx.charAt(i) == ' ') {
                findSpace = true;
                lastSpace = i;
            } else if (iChar) {
                findSpace = false;
            }

            // Chinese characters take the square cell ph, matching MeasureLineV.
            dx += iChar ? ph : textPaint.measureText(tx, i, i + 1);

            if (ws) {
                if (dx > bw) {
                    return true;
                }
                continue;
            }

            if (dx > bw) {
                if (findSpace && tx.charAt(i) != ' ' && lastSpace > 0 && lastSpace != i) {
                    Float newSy = sy + (ph + lSpace);
                    return CheckFontSizeV(textPaint, tx.substring(lastSpace + 1, tx.length()), newSy, ph, lSpace, bh, bw, more, 0);
                } else {
                    Float newSy = sy + (ph + lSpace);
                    return CheckFontSizeV(textPaint, tx.substring(i, tx.length()), newSy, ph, lSpace, bh, bw, more, 0);
                }
            }
        }

        return false;
    }

    /**
     * With a border, the text is drawn twice with the same paint. When bf is set, the stroke goes
     * down first and the fill covers its inner half; otherwise the stroke is drawn over the fill.
     * Both orders leave the paint in the style of the second pass. Without a border, the paint's
     * current color and style are used as they are.
     */
    private void drawBorder(TextPaint textPaint,Canvas canvas,
                            int color,int borderColor,String text,
                            float x,float y,boolean hasBorder,boolean bf) {
        if (hasBorder) {
            if (bf) {
                textPaint.setColor(borderColor);
                textPaint.setStyle(Paint.Style.STROKE);
                canvas.drawText(text, x, y, textPaint);

                textPaint.setColor(color);
                textPaint.setStyle(Paint.Style.FILL);
                canvas.drawText(text, x, y, textPaint);
            } else {
                textPaint.setColor(color);
                textPaint.setStyle(Paint.Style.FILL);
                canvas.drawText(text, x, y, textPaint);

                textPaint.setColor(borderColor);
                textPaint.setStyle(Paint.Style.STROKE);
                canvas.drawText(text, x, y, textPaint);
            }
        } else {
            canvas.drawText(text, x, y, textPaint);
        }
    }

    /**
     * Renders tx into a new bw by bh bitmap, horizontally or in columns when styleId is 1, and
     * fills measureBuffer with per-character boxes. fs of -1 asks for an automatic size, taken
     * from sizeBuffer when given. fc and bc are the fill and border colors, fcs the letter spacing
     * in pixels and lSize the border width in percent of the font size.
     */
    public Bitmap textAsBitmap(String tx, String tf, String fn, ByteBuffer measureBuffer, ByteBuffer sizeBuffer,
                               int fs, int fc, int align, int valign, int fb, int styleId, int hs, int bw, int bh,
                               float lSpace, int fcs, int bc, float lSize) {
        float x1 = 0;
        Float sy = 0f;
        float ph = 0;
        boolean bf = false;
        // The sign of lSize picks the drawing order in drawBorder and its magnitude the stroke.
        // For example, size 40 with lSize 5 gives a 2-pixel stroke.
        if (lSize < 0) {
            bf = true;
            lSize = -lSize;
        }
        boolean hasBorder = true;
        if (lSize <= 0) {
            hasBorder = false;
        }

        TextPaint textPaint = new TextPaint();
        textPaint.setColor(fc);
        textPaint.setAntiAlias(true);

        // Underline and fake bold are switched on only by the exact value 1.
        if (1 == hs) {
            textPaint.setUnderlineText(true);
        }

        if (1 == fb) {
            textPaint.setFakeBoldText(true);
        }

        // A font file is used only when tf is also non-null, because getTypeface is not called
        // otherwise.
        if (tf != null) {
            Typeface tff = getTypeface(tf, fn);
            if (tff != null) {
                textPaint.setTypeface(tff);
            }
        }

        String text0 = tx;
        text0 = text0.replace("\r\n", "\n");
        // Windows line ends are reduced to \n first; String.split then drops trailing empty
        // strings, so trailing newlines add no rows.
        String[] rows = text0.split("\n");
        List<String> lines = new ArrayList<String>();
        List<Float> width = new ArrayList<Float>();
        List<Float> cache = new ArrayList<Float>();

        Bitmap bitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int letterSpacing = fcs;

        // Letter spacing is turned into em units of the line height: with fcs 10 and ph 50 it is
        // 0.2 em if tx has any Chinese character, otherwise a quarter of that, 0.05 em.
        boolean useLSpaceScale = true;
        if (letterSpacing > 0)
        {
            for (int i = 0; i < tx.length(); ++i)
            {
                if (isChinese(tx.charAt(i)))
                {
                    useLSpaceScale = false;
                }
            }
        }

        // Automatic sizing, chosen by fs of -1, ends with tf_size holding the chosen size; any
        // other fs is used as given.
        int tf_size = fs;
        if (tf_size == -1)
        {
            if (1 == styleId)
            {  // vertical
                if (sizeBuffer != null)
                {
                    // The size list is read as 4-byte ints in native order with absolute reads, so
                    // the buffer position is untouched; the sizes are tried in order and the first
                    // that fits is kept.
                    sizeBuffer.order(ByteOrder.nativeOrder());
                    int size = sizeBuffer.capacity();
                    sizeBuffer.limit(size);
                    size >>= 2;

                    for (int k = 0; k < size; ++k)
                    {
                        tf_size = sizeBuffer.getInt( k << 2 );
                        textPaint.setTextSize((float)tf_size);
                        if (lSize > 0)
                        {
                            textPaint.setStrokeWidth((float)tf_size * lSize * 0.01f);
                            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        }
                        if (k == size - 1)
                        {
                            break;    // the last size is taken without checking
                        }

                        ph = textPaint.descent() - textPaint.ascent();
                        // Gap between lines for this candidate size; see textLineSpace.
                        float measureLetterSpace = textLineSpace(ph, tf_size, lSpace);

                        if ((ph > 0) && (letterSpacing > 0))
                        {
                            float pscale = (float)letterSpacing / (float)ph;
                            float lSpaceScale = pscale;
                            if (useLSpaceScale)
                            {
                                lSpaceScale *= 0.25f;
                            }
                            textPaint.setLetterSpacing(lSpaceScale);
                        }

                        Float tsy = sy;
                        boolean endLess = false;
                        for (int i = 0; i < rows.length; ++i)
                        {
                            // Width and height are swapped for the vertical check because columns
                            // stack across the width and run down the height.
                            if (CheckFontSizeV(textPaint, rows[i], tsy, ph, measureLetterSpace, bw, bh, (i != rows.length - 1), 0))
                            {
                                endLess = true;
                                break;
                            }
                            tsy = tsy + (ph + measureLetterSpace);
                        }
                        // A size is accepted only when no row failed and the summed line advances
                        // stay within bh.
                        if (!endLess && tsy <= (float)bh)
                        {
                            break;
                        }
                    }
                }
                else
                {
                    // Without a list, the search starts at 80 and loses 10% per failed try,
                    // truncated to an int: 80, 72, 64, 57, 51 and so on.
                    tf_size = 80;
                    while (true)
                    {
                        textPaint.setTextSize((float)tf_size);
                        if (lSize > 0)
                        {
                            textPaint.setStrokeWidth((float)tf_size * lSize * 0.01f);
                            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        }

                        ph = textPaint.descent() - textPaint.ascent();
                        float measureLetterSpace = textLineSpace(ph, tf_size, lSpace);
                        if ((ph > 0) && (letterSpacing > 0))
                        {
                            float pscale = (float)letterSpacing / (float)ph;
                            float lSpaceScale = pscale;
                            if (useLSpaceScale)
                            {
                                lSpaceScale *= 0.25f;
                            }

                            textPaint.setLetterSpacing(lSpaceScale);
                        }

                        Float tsy = sy;
                        boolean endLess = false;
                        for (int i = 0; i < rows.length; ++i)
                        {
                            if (CheckFontSizeV(textPaint, rows[i], tsy, ph, measureLetterSpace, bw, bh, (i != rows.length - 1), 0))
                            {
                                endLess = true;
                                break;
                            }
                            tsy = tsy + (ph + measureLetterSpace);
                        }
                        if (!endLess && tsy <= (float)bh)
                        {
                            break;
                        }
                        else
                        {
                            tf_size = (int)((float)tf_size * 0.9f);
                        }
                    }
                }
            }
            else
            {
                if (sizeBuffer != null)
                {
                    sizeBuffer.order(ByteOrder.nativeOrder());
                    int size = sizeBuffer.capacity();
                    sizeBuffer.limit(size);
                    size >>= 2;

                    for (int k = 0; k < size; ++k)
                    {
                        tf_size = sizeBuffer.getInt( k << 2 );
                        textPaint.setTextSize((float)tf_size);
                        if (k == size - 1)
                        {
                            break;    // the last size is taken without checking
                        }

                        ph = textPaint.descent() - textPaint.ascent();
                        float measureLetterSpace = textLineSpace(ph, tf_size, lSpace);

                        if ((ph > 0) && (letterSpacing > 0))
                        {
                            float pscale = (float)letterSpacing / (float)ph;
                            float lSpaceScale = pscale;
                            if (useLSpaceScale)
                            {
                                lSpaceScale *= 0.25f;
                            }

                            textPaint.setLetterSpacing(lSpaceScale);
                        }

                        Float tsy = sy;
                        boolean endLess = false;
                        for (int i = 0; i < rows.length; ++i)
                        {
                            // Horizontal rows stack down the height and run across the width, so
                            // bh and bw go in their natural order.
                            if (CheckFontSize(textPaint, rows[i], tsy, ph, measureLetterSpace, bh, bw, (i != rows.length - 1), 0))
                            {
                                endLess = true;
                                break;
                            }
                            tsy = tsy + (ph + measureLetterSpace);
                        }
                        if (!endLess && tsy <= (float)bh)
                        {
                            break;
                        }
                    }
                }
                else
                {
                    tf_size = 80;
                    while (true)
                    {
                        textPaint.setTextSize((float)tf_size);
                        if (lSize > 0)
                        {
                            textPaint.setStrokeWidth((float)tf_size * lSize * 0.01f);
                            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        }

                        ph = textPaint.descent() - textPaint.ascent();
                        float measureLetterSpace = textLineSpace(ph, tf_size, lSpace);
                        if ((ph > 0) && (letterSpacing > 0))
                        {
                            float pscale = (float)letterSpacing / (float)ph;
                            float lSpaceScale = pscale;
                            if (useLSpaceScale)
                            {
                                lSpaceScale *= 0.25f;
                            }
                            textPaint.setLetterSpacing(lSpaceScale);
                        }

                        Float tsy = sy;
                        boolean endLess = false;
                        for (int i = 0; i < rows.length; ++i)
                        {
                            if (CheckFontSize(textPaint, rows[i], tsy, ph, measureLetterSpace, bh, bw, (i != rows.length - 1), 0))
                            {
                                endLess = true;
                                break;
                            }
                            tsy = tsy + (ph + measureLetterSpace);
                        }
                        if (!endLess && tsy <= (float)bh)
                        {
                            break;
                        }
                        else
                        {
                            tf_size = (int)((float)tf_size * 0.9f);
                        }
                    }
                }
            }
        }

        // Reapplies the chosen size, since the sizing loops may have left the paint at a different
        // candidate.
        textPaint.setTextSize((float)tf_size);
        if (lSize > 0)
        {
            textPaint.setStrokeWidth((float)tf_size * lSize * 0.01f);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        }

        // Width of one space at the final size, used later to keep a line's trailing space out of
        // its alignment.
        float spaceLen  = textPaint.measureText (" ");
        textPaint.getFontMetrics();
        ph = textPaint.descent() - textPaint.ascent();
        float descent = textPaint.descent();

        // Gives the same em value as in the sizing loops, only computed in a different order.
        if ((ph > 0) && (letterSpacing > 0))
        {
            float pscale = letterSpacing;
            if (useLSpaceScale)
            {
                pscale *= 0.25f;
            }

            textPaint.setLetterSpacing(pscale / (float)ph);
        }

        // The stroke widens every glyph, so the line height used for layout includes it.
        float gh = ph;
        if (textPaint.getStyle() == Paint.Style.FILL_AND_STROKE || textPaint.getStyle() == Paint.Style.STROKE) {
            gh += textPaint.getStrokeWidth();
        }
        // Width of the ellipsis that MeasureLine and MeasureLineV append when they cut text.
        float dw = textPaint.measureText("...");
        float measureLetterSpace = textLineSpace(gh, tf_size, lSpace);

        if (1 == styleId) {         // vertical
            for (int i = 0; i < rows.length; ++i)
            {
                // Rows are laid out until one reports that no more can be shown; the arguments are
                // swapped as in CheckFontSizeV.
                if (MeasureLineV(textPaint, rows[i], sy, gh, measureLetterSpace, bw, bh, dw, lines, width, cache, i != rows.length - 1)) {
                    break;
                }
                sy = sy + (gh + measureLetterSpace);
            }

            // Baseline position within a character cell, measured from the cell top.
            float ux = gh - textPaint.descent();  // down origin
            // Total thickness of all columns side by side, each gh wide with the gap between
            // neighbours.
            float allHeight = width.size() * gh + (width.size() - 1) * measureLetterSpace;
            float vx = 0;
            if (allHeight < bh) {
                vx = GetVLineOffset(align, allHeight, bw, measureLetterSpace);
            }

            // Clears the new bitmap to fully transparent before anything is drawn.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            measureBuffer.order(ByteOrder.nativeOrder());

            //  check limit size
            int size = Math.min(cache.size(), MAX_LAYOUT_CHAR);
            // Count header; at most 200 boxes follow even when more characters are drawn.
            measureBuffer.putInt(size);

            int width_size = 0;
            // Columns are drawn from right to left, so the first line starts at the rightmost
            // column position.
            float sum_width = vx + (lines.size() - 1) * (measureLetterSpace + gh);

            for (int i = 0; i < lines.size(); ++i) {
                String st = lines.get(i);
                float uy = width.get(i);

                // Each column is offset along the height by valign, using the line's length stored
                // in width.
                uy = GetLineOffset(valign, uy, bh) + ux;

                boolean sub = false;
                for (int k = 0; k < st.length(); ++k) {
                    // Chinese characters are drawn upright at the column position with baseline
                    // uy.
                    if (isChinese(st.charAt(k))) {
                        String showChar = st.substring(k, k + 1);
                        drawBorder(textPaint, canvas, fc, bc, showChar, sum_width, uy, hasBorder, bf);
                    } else {
                        sub = false;
                        // In the line holding the last cache entry, which is the ellipsis width
                        // dw, the three dots are drawn as one rotated piece to match that single
                        // entry.
                        if (width_size == cache.size() - 1 && k == st.length() - 3) {
                            sub = true;
                        }

                        // Other characters are drawn rotated 90 degrees about the top of their
                        // cell, so they read downward along the column.
                        canvas.save();
                        canvas.translate(sum_width, uy - gh + textPaint.descent());
                        canvas.rotate(90);
                        String showChar = st.substring(k, sub ? k + 3 : k + 1);
                        drawBorder(textPaint, canvas, fc, bc, showChar, 0, 0, hasBorder, bf);
                        canvas.restore();
                        if (sub) {
                            k += 2;
                        }
                    }

                    // Box entries are x, top y, column width gh and advance along the column;
                    // rotated characters shift x left by the descent.
                    if (width_size < size) {
                        float u = uy - gh + textPaint.descent();
                        x1 = cache.get(width_size);
                        measureBuffer.putFloat(isChinese(st.charAt(k)) ? sum_width : sum_width - textPaint.descent());
                        measureBuffer.putFloat(u);
                        measureBuffer.putFloat(gh);
                        measureBuffer.putFloat(x1);

                        width_size++;
                    }

                    // Moves down the column by the character's recorded advance; past the 200-box
                    // cap, the last advance read is reused.
                    uy += x1;
                }

                sum_width -= (gh + measureLetterSpace);
            }
        } else {                    // horizon
            // Rows are laid out with the height as the stacking limit and the width as the line
            // length.
            for (int i = 0; i < rows.length; ++i)
            {
                if (MeasureLine(textPaint, rows[i], sy, gh, measureLetterSpace, bh, bw, dw, lines, width, cache, i != rows.length - 1)) {
                    break;
                }
                sy = sy + (gh + measureLetterSpace);
            }

            // Baseline of the first line, moved down by valign when the whole block is shorter
            // than the bitmap.
            float uy = gh - descent; // up origin
            float allHeight = width.size() * gh + (width.size() - 1) * measureLetterSpace;
            if (allHeight < bh) {
                uy += GetVLineOffset(valign, allHeight, bh, measureLetterSpace);
            }

            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            int width_size = 0;
            measureBuffer.order(ByteOrder.nativeOrder());

            //  check limit size
            int size = Math.min( cache.size(), MAX_LAYOUT_CHAR );
            // Count header, capped at 200 like the vertical path.
            measureBuffer.putInt(size);

            // Alignment 3 puts every line at one left edge, chosen so the widest line is centered.
            // For example, widths 120 and 80 in a 200-wide bitmap give x 40 for both.
            if (align == 3) { // center the block of lines by its widest line
                float maxWidth = 0;
                for (int i = 0; i < lines.size(); ++i) {
                    float w = width.get(i);
                    maxWidth = Math.max(maxWidth, w);
                }

                if (maxWidth < bw) {
                    x1 = (bw - maxWidth) * 0.5f;
                }
            }

            for (int i = 0; i < lines.size(); ++i) {
                String line = lines.get(i);
                // Empty lines from blank rows take up vertical space but draw nothing and write no
                // boxes.
                if (line.length() == 0) {
                    uy += gh + measureLetterSpace;
                    continue;
                }

                float w = width.get(i);
                // A line broken after a space keeps that space; its width is left out so centered
                // and right-aligned lines are not shifted.
                if (line.charAt(line.length() - 1) == ' ') {
                    w -= spaceLen;
                }

                float ux = align == 3 ? x1 : GetLineOffset(align, w, bw);

                drawBorder(textPaint, canvas, fc, bc, line, ux, uy, hasBorder, bf);

                // Top of the line's cell, written as the y of each of its boxes.
                float u = uy - gh + descent;
                for (int k = 0; k < line.length(); ++k) {
                    // Past the cap, characters are still drawn, but no further boxes are written.
                    if (width_size >= size) {
                        break;
                    }

                    width_size++;

                    // Boxes are written in cache order, x, top y, advance width and line height,
                    // and x advances by each character's width.
                    float x = cache.get(width_size - 1);
                    measureBuffer.putFloat(ux);
                    measureBuffer.putFloat(u);
                    measureBuffer.putFloat(x);
                    measureBuffer.putFloat(gh);

                    ux += x;
                }
                uy += gh + measureLetterSpace;
            }
        }
        // Sets the limit to the bytes written and the position back to zero, so a reader sees
        // exactly the count and the boxes.
        measureBuffer.flip();

        return bitmap;
    }
    
    /**
     * Offset of a line of length w in a span of bw. For example, w 150 in bw 200 gives 25 when
     * centered (1), 50 for the opposite edge (2) and 0 otherwise.
     */
    public float GetLineOffset(int align, float w, float bw) {

        switch (align)
        {
            case 1:
                return (bw - w) * 0.5f;
            case 2:
                return (bw - w);
            default:
                return 0;
        }
    }

    /**
     * Same offsets as GetLineOffset for a block of size w within bh; the last argument does not
     * affect the result.
     */
    public float GetVLineOffset(int align, float w, float bh, float gh) {
        switch (align) {
            case 1:
                return (bh - w) * 0.5f;
            case 2:
                return bh - w;
            default:
                return 0;
        }
    }
    
    /**
     * Treats code points from U+4E00 to U+9FA5 as Chinese; these characters take square cells in
     * vertical text and stop a space from serving as a wrap point.
     */
    public boolean isChinese(char c) {
        return c >= 0x4E00 && c <= 0x9FA5;// 根据字节码判断
    }

    /**
     * Gap between lines derived from the font size alone. For example, size 40 with lSpace 1 gives
     * 2.4, with lSpace 1.5 gives 22.4, and with lSpace below 0.94 the gap is negative so lines
     * overlap.
     */
    public float textLineSpace(float font_h, int tf_size, float lSpace) {
        return (float)tf_size * (lSpace + LINESPACE - 1);
    }

    /**
     * Wraps tx at size fs within width bw, as textAsBitmap does for horizontal text, without
     * drawing anything. It then writes the line count and each line's character count to
     * measureBuffer.
     */
    public void textLayout(String tx, String tf, String fn, ByteBuffer measureBuffer, int fs, int fb, int bw, int fcs, float lSize) {
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);

        if (lSize > 0)
        {
            textPaint.setStrokeWidth((float)fs * lSize * 0.01f);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        }

        if (1 == fb) {
            textPaint.setFakeBoldText(true);
        }

        if (tf != null) {
            Typeface tff = getTypeface(tf, fn);
            if (tff != null) {
                textPaint.setTypeface(tff);
            }
        }

        String text0 = tx;
        text0 = text0.replace("\r\n", "\n");
        String[] rows = text0.split("\n");
        List<String> lines = new ArrayList<String>();
        ArrayList<Float> cache = new ArrayList<Float> ();
        ArrayList<Float> width = new ArrayList<Float> ();
        float dw = textPaint.measureText("...");
        Float sy = 0f;
        int tf_size = fs;
        textPaint.setTextSize((float)tf_size);
        float ph = textPaint.descent() - textPaint.ascent();

        boolean useLSpaceScale = true;
        int letterSpacing = fcs;
        if (letterSpacing > 0)
        {
            for (int i = 0; i < tx.length(); ++i)
            {
                if (isChinese(tx.charAt(i)))
                {
                    useLSpaceScale = false;
                }
            }
        }

        if ((ph > 0) && (letterSpacing > 0))
        {
            float pscale = (float)letterSpacing / (float)ph;
            float lSpaceScale = pscale;
            if (useLSpaceScale)
            {
                lSpaceScale *= 0.25f;
            }
            textPaint.setLetterSpacing(lSpaceScale);
        }

        float gh = ph;
        if (textPaint.getStyle() == Paint.Style.FILL_AND_STROKE || textPaint.getStyle() == Paint.Style.STROKE) {
            gh += textPaint.getStrokeWidth();
        }
        // The line-space factor is fixed at 1 here, so the gap is 6% of the size.
        float measureLetterSpace = textLineSpace(gh, tf_size, 1);
        for (int i = 0; i < rows.length; ++i)
        {
            // A fixed height of 1024 limits how many lines are kept before the last one is cut
            // with an ellipsis.
            if (MeasureLine(textPaint, rows[i], sy, gh, measureLetterSpace, 1024, bw, dw, lines, width, cache, i != rows.length - 1)) {
                break;
            }

            sy = sy + (gh + measureLetterSpace);
        }

        // Output is native-order ints: the number of lines, then one length per line, with an
        // ellipsis counted as three characters.
        measureBuffer.order(ByteOrder.nativeOrder());
        measureBuffer.putInt(lines.size());
        for (int i = 0; i < lines.size(); ++i) {
            String st = lines.get(i);
            measureBuffer.putInt(st.length());
        }
        // Limits the buffer to the ints written and rewinds it for the reader.
        measureBuffer.flip();
    }
    
    /**
     * Returns the cached bitmap for fn if there is one; otherwise it decodes the file as
     * ARGB_8888. The decoded result is not added to the cache, so the caller owns it and should
     * pass it to closeBmp.
     */
    public Bitmap openBmp(String fn) {
        // Any exception while reading or decoding makes the method return null.
        try {

            Bitmap image = mCacheBmp.get(fn);
            if (image != null) {
                return image;
            }

            File dest = new File(fn);
            if (!dest.exists()) {
                return null;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, so the sample size can be chosen before
            // allocating pixels.
            options.inJustDecodeBounds = true;

            InputStream in = new FileInputStream(dest);
            BitmapFactory.decodeStream(in, null, options);

            int w = options.outWidth;
            int h = options.outHeight;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inSampleSize = 1;
            // Only images whose longer side exceeds 1280 are reduced: 4000 by 3000 gives a sample
            // size of 3. For 2000 by 1000 the quotient is 1, so nothing is reduced.
            if (0 != w && 0 != h && (Math.max(w, h) > 1280))
                options.inSampleSize = Math.max(w / 1280, h / 1280);

            in.close();

            // The first decode consumed the stream, so the file is opened again for the real
            // decode.
            options.inJustDecodeBounds = false;

            in = new FileInputStream(dest);
            image = BitmapFactory.decodeStream(in, null, options);
            // Decoders may return another configuration; the pixels are redrawn into ARGB_8888 so
            // callers always get that format.
            if (image != null && image.getConfig() != Bitmap.Config.ARGB_8888) {
                Bitmap convertedBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(convertedBitmap);
                canvas.drawBitmap(image, 0f, 0f, null);
                image = convertedBitmap;
            }
            in.close();

            return image;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Cached bitmaps are left alone so later openBmp calls can still return them; any other bitmap
     * is recycled and must not be used afterwards.
     */
    public void closeBmp(Bitmap bmp) {
        if (!mCacheBmp.containsValue(bmp)) {
            bmp.recycle();
        }
    }

    /**
     * Builds a streaming 16-bit PCM track, mono for one channel and stereo for any other count,
     * with four times the minimum buffer size.
     */
    public AudioTrack openAudioTrack(int sampleRateInHz, int numChannels) {
        int config = (numChannels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO);
        int min_buffer_size = AudioTrack.getMinBufferSize(sampleRateInHz, config, AudioFormat.ENCODING_PCM_16BIT);
        AudioTrack track = null;
        // Up to three attempts, with 500 ms waits, because a track can fail to initialize while
        // audio resources are busy.
        int retryCount = 3;
        while (retryCount > 0) {
            track = new AudioTrack(
                    AudioManager.STREAM_MUSIC,
                    sampleRateInHz,
                    config,
                    AudioFormat.ENCODING_PCM_16BIT,
                    min_buffer_size * 4,
                    AudioTrack.MODE_STREAM);

            if (track.getState() == AudioTrack.STATE_INITIALIZED) {
                break;
            }
            retryCount--;
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // After three failures the last track is returned uninitialized, so callers must check its
        // state before use.
        return track;
    }

    /**
     * Writes the whole array in one call.
     */
    public void writeAudioTrack(AudioTrack track, byte[] buffer) {
        track.write(buffer, 0, buffer.length);
    }

    /**
     * Forwards the sample to the audio listener with the array length as the byte count.
     */
    public void audioSample(byte[] buff,long pts9) {
        if (null != mOnAudioSample)
            mOnAudioSample.onAudioSample( buff,buff.length,pts9 );
    }

    /**
     * Forwards a video event to the listener, if one is set.
     */
    public void videoSample() {
        if (null != mOnVideoSample) {
            mOnVideoSample.onVideo();
        }
    }

    /**
     * Applies one of the five command codes to the track. A null track or an unknown command does
     * nothing, and exceptions from the track are printed rather than thrown.
     */
    public void controlAudioTrack(AudioTrack track, int cmd) {
        if (track != null) {
            switch (cmd) {
                case AUDIOTRACK_PLAY:
                    try {
                        track.play();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case AUDIOTRACK_PAUSE:
                    try {
                        track.pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case AUDIOTRACK_STOP:
                    try {
                        track.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case AUDIOTRACK_FLUSH:
                    try {
                        track.flush();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case AUDIOTRACK_RELEASE:
                    try {
                        track.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
}
