/*
 * Mutable public fields, where answer lists the correct choices and may be null.
 */
package com.youdao.ydchatroom.model.answercard;

import java.io.Serializable;
import java.util.List;

/**
 * 公布的正确答案
 */
public class Answer implements Serializable {
    public String id;
    public List<Choice> answer;
}
