package com.youdao.keuirepos.animview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The voice waveform shown while a recording runs (the oral practice's record panel, the oral
 * conversation's avatar). Its callers only show, hide and tap it; the art comes from its
 * background.
 */
public class VoiceLineView extends View {
    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
