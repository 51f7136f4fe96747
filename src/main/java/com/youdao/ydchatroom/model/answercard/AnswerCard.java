/*
 * Mutable public fields that hold the card id and the choices it offers.
 */
package com.youdao.ydchatroom.model.answercard;

import java.io.Serializable;
import java.util.List;

/**
 * 老师发布的答题卡
 */
public class AnswerCard implements Serializable {
    public String id;
    public List<Choice> choices;
}
