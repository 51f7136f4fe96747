package com.youdao.ydim.uikit.business.contact.core.query;

/**
 * A search: the text typed, and what a provider needs beyond it (for a search in one session: its
 * type, its id and the record to go on from).
 */
public class TextQuery {
    public final String text;

    public Object[] extra;

    public TextQuery(String text) {
        this.text = text;
    }
}
