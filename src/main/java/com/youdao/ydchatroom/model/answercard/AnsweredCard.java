/*
 * Mutable public fields with no checks, so either list may be null or empty.
 */
package com.youdao.ydchatroom.model.answercard;

import java.io.Serializable;
import java.util.List;

/**
 * 答题卡的实时统计：每个选项的票数与最先提交的用户
 */
public class AnsweredCard implements Serializable {
    public String id;
    public List<Integer> vote;
    public List<SubmitTop> submitTop;
}
