package com.yl.wisdom.event;

/**
 * The one type every screen posts through EventBusUtil: an int code that names the event and the
 * payload it carries. Subscribers tell events apart by the payload's class.
 */
public class Event<T> {
    private int code;
    private T data;

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    /**
     * data is whatever was posted, null included; check its class before casting.
     */
    public T getData() {
        return data;
    }
}
