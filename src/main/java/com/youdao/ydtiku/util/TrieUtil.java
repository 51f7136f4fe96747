/*
 * Builds a lowercase a–z trie, where each node holds 26 child slots and a word-end mark, loads a
 * dictionary asset into it, and checks text tokens against it. initWordDictionary must run before
 * searches, or every letters-only word is reported missing.
 */
package com.youdao.ydtiku.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class TrieUtil {
    private TrieUtil next[] = new TrieUtil[26];
    private boolean is_string = false;

    /**
     * Lowercases the word, then walks or creates one child per letter. At the first character
     * outside a–z it stops without marking, so "don't" leaves the nodes for "don" but stores no
     * word.
     */
    public void insert(String str) {
        char ch[] = str.toLowerCase().toCharArray();
        TrieUtil p = this;
        for (int i = 0; i < ch.length; i++) {
            int index = ch[i];
            if (index - 'a' > 25 || index - 'a' < 0)
                return;
            if (p.next[index - 'a'] == null) {
                p.next[index - 'a'] = new TrieUtil();
            }
            p = p.next[ch[i] - 'a'];
        }
        p.is_string = true;
    }


    /**
     * Any character outside a–z makes the lookup succeed at once, so "abc1" counts as found
     * whenever the path a-b-c exists.
     */
    public boolean search(String str) {
        char ch[] = str.toLowerCase().toCharArray();
        TrieUtil p = this;
        for (int i = 0; i < ch.length; i++) {
            int index = ch[i];
            if (index - 'a' > 25 || index - 'a' < 0)
                return true;
            if (p.next[index - 'a'] == null) {
                return false;
            }
            p = p.next[index - 'a'];
        }
        return p.is_string;
    }


    public void initWordDictionary(Context context) throws IOException {

        InputStream is = context.getAssets().open("en_dict.txt");

        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        String line;

        while ((line = reader.readLine()) != null) {

            String word = line.toLowerCase().trim();
            insert(word);
        }

        is.close();
        reader.close();
    }

    /**
     * For example, "Hello, wrld!" splits into "Hello" and "wrld"; if only "hello" was loaded, the
     * result is 1. Empty tokens, which appear when the text starts with a delimiter, are skipped.
     */
    public int searchContent(String content) {
        String[] wordList = content.split("\\W+");

        int wordNotExistsCount = 0;
        for (int i = 0; i < wordList.length; i++) {
            String tempWord = wordList[i];
            if (!tempWord.equals(" ") && !tempWord.equals("")) {
                if (!search(tempWord.toLowerCase())) wordNotExistsCount++;
            }
        }
        return wordNotExistsCount;

    }

    /**
     * Counts non-empty tokens from the same split. For example, " hi there" splits into "", "hi"
     * and "there", giving 2. Null or empty content gives 0.
     */
    public static int getWordNum(String content) {
        int validWordNum = 0;
        if (!TextUtils.isEmpty(content)) {
            String[] wordList = content.split("\\W+");
            int wordNotExistsCount = 0;
            for (int i = 0; i < wordList.length; i++) {
                String tempWord = wordList[i];
                if (tempWord.equals(" ") || tempWord.equals("")) wordNotExistsCount++;
            }

            validWordNum = wordList.length - wordNotExistsCount;
        }
        return validWordNum;
    }

}
