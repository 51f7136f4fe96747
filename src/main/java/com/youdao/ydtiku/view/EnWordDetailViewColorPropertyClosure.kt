/*
 * Exposes AnimatedColorSpan's translateXPercentage as a named Float property, so a property
 * animator can read and write it directly.
 */
package com.youdao.ydtiku.view

import android.util.Property

class EnWordDetailViewColorPropertyClosure internal constructor(c :Class<Float>, name:String) : Property<EnWordDetailView.AnimatedColorSpan, Float> (c, name) {
    override fun set(span: EnWordDetailView.AnimatedColorSpan, value: Float) {
        span.translateXPercentage = value
    }

    override fun get(span: EnWordDetailView.AnimatedColorSpan): Float {
        return span.translateXPercentage
    }
}
