package com.netease.urs.modules.calculationverification;

/**
 * The answer to a server's calculation challenge, sent with the request that needed it.
 */
public class PuzzleResult {

    private final String puzzleId;
    private final String answer;

    public PuzzleResult(String puzzleId, String answer) {
        this.puzzleId = puzzleId;
        this.answer = answer;
    }

    public String getPuzzleId() {
        return puzzleId;
    }

    public String getAnswer() {
        return answer;
    }
}
