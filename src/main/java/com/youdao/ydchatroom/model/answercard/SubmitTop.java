/*
 * Holds only the user id of an early submitter, as a public field.
 */
package com.youdao.ydchatroom.model.answercard;

import java.io.Serializable;

/**
 * 最先提交的用户
 */
public class SubmitTop implements Serializable {
    public String userId;
}
