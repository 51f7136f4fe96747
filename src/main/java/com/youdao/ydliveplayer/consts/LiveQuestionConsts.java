/*
 * Distinct int codes 0, 1 and 2 for CORRECT, WRONG and UNDO.
 */
package com.youdao.ydliveplayer.consts;

public class LiveQuestionConsts {

    public static final int CORRECT = 0;
    public static final int WRONG = 1;

    public static final int UNDO = 2;
}
