/*
 * Pairs an int code with an optional payload; the one-argument constructor leaves data null, so
 * receivers should read data only for codes that carry one.
 */
package com.cn.mitebex.user.eventbus;

/**
 * EventBus传递的事件：code见C.EventCode，data为附带的数据
 */
public class Event<T> {
    private int code;
    private T data;

    public Event(int code) {
        this.code = code;
    }

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
