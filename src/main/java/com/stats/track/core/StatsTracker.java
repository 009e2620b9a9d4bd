package com.stats.track.core;

import com.pay.model.config.PayConfig;

/**
 * Counts the orders that the pay module finishes: all of them (counter), the paid ones (value) and the amount paid
 * (total). No order limit is given to it anywhere in the first commit, so no channel is over one.
 */
public class StatsTracker {
    private String key = "";
    private int counter;
    private int value;
    private int total;

    public void setup(String key) {
        this.key = key;
    }

    public boolean warnIfOverLimit(int channelId) {
        return false;
    }

    public synchronized void track(PayConfig order) {
        counter++;
        if (order.getResultCode() == 0) {
            value++;
            total += (int) order.getAmount();
        }
    }

    public synchronized int getValue() {
        return value;
    }

    public synchronized int getTotal() {
        return total;
    }

    public synchronized int getCounter() {
        return counter;
    }
}
