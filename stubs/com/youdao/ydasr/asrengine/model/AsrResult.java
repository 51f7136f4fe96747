// Stand-in for the maker's speech-recognition client (com.youdao.ydasr, not fetched): a recognized piece of speech.
package com.youdao.ydasr.asrengine.model;

public class AsrResult {
    private final String sentence;

    public AsrResult(String sentence) {
        this.sentence = sentence;
    }

    /** The recognized text of this piece. */
    public String printSentence() {
        return sentence;
    }

    @Override
    public String toString() {
        return "AsrResult(" + sentence + ")";
    }
}
