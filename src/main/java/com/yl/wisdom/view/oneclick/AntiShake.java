package com.yl.wisdom.view.oneclick;

/**
 * Drops repeated clicks: check(id) is true when the same view id was clicked again within the
 * interval, and the caller then ignores that click.
 */
public class AntiShake {
    private static final long INTERVAL = 1000;

    private int lastId = -1;
    private long lastTime;

    public boolean check(int id) {
        long now = System.currentTimeMillis();
        // Only the same id counts: a click on another view inside the interval passes.
        boolean repeated = id == lastId && now - lastTime < INTERVAL;
        // Dropped clicks also restart the interval, so steady tapping keeps being dropped.
        lastId = id;
        lastTime = now;
        return repeated;
    }
}
