/*
 * Pairs a callback's text with an arbitrary payload object.
 */
package com.youdao.course.cast;

public class MessageDetail {
    public String text;
    public Object obj;
}
