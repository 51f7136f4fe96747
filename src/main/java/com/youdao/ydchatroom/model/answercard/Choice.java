/*
 * Mutable public fields, where index labels the choice and content holds its text.
 */
package com.youdao.ydchatroom.model.answercard;

import java.io.Serializable;

/**
 * 答题卡的一个选项，index 如 "A"
 */
public class Choice implements Serializable {
    public String index;
    public String content;
}
