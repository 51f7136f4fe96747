package com.youdao.ydtiku.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The word check of the correction page: the words of an OCR answer that the dictionary lacks,
 * and the number of words.
 */
@RunWith(RobolectricTestRunner.class)
public class TrieUtilTest {

    @Test
    public void countsTheWordsTheDictionaryLacks() {
        TrieUtil dictionary = new TrieUtil();
        for (String word : new String[]{"apple", "Pie", "app"}) {
            dictionary.insert(word);
        }

        // Case does not matter; "ap" is only a prefix, "zzq" is unknown.
        assertEquals(2, dictionary.searchContent("APPLE pie, ap zzq!"));
        assertTrue(dictionary.search("app"));
        assertFalse(dictionary.search("appl"));
        // A word with a character outside a-z is not checked.
        assertTrue(dictionary.search("42"));

        assertEquals(3, TrieUtil.getWordNum("  one, two three "));
        assertEquals(0, TrieUtil.getWordNum(""));
    }
}
