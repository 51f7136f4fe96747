package com.youdao.ydliveplayer.model.base;

/**
 * The course server's reply: whether it succeeded and its data.
 */
public class BaseCourseModel<T> {
    private boolean status;
    private T data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
