package com.youdao.keuirepos.scrollview.interpolator;

/**
 * Easing curves by name.
 */
public enum Ease {
    LINEAR,
    CUBIC_IN,
    CUBIC_OUT,
    CUBIC_IN_OUT
}
