package com.youdao.keuirepos.animview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The voice-wave mark beside a speaker's avatar; its callers only show, hide and click it.
 */
public class VoiceLineView extends View {
    public VoiceLineView(Context context) {
        super(context);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
