package com.yl.wisdom.utils;

import com.yl.wisdom.event.Event;

import org.greenrobot.eventbus.EventBus;

/**
 * Thin wrapper over the default EventBus: every in-app event travels as an {@link Event}.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        // EventBus throws when a subscriber registers twice, so repeated calls are harmless here.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        // Unlike register, this makes no registration check first.
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }
}
