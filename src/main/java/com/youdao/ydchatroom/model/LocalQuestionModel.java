package com.youdao.ydchatroom.model;

/**
 * An in-class event of a recording, read from the quiz list: its type and the message it replays.
 */
public class LocalQuestionModel<T> {
    private int type;
    private T data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
