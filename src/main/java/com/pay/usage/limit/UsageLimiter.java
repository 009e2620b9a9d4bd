package com.pay.usage.limit;

import com.pay.model.config.PayConfig;

import java.util.ArrayList;
import java.util.List;

/** A pay channel's record of the orders it finished. */
public class UsageLimiter {
    private final List<PayConfig> finished = new ArrayList<>();

    public synchronized void recordUsage(PayConfig order) {
        finished.add(order);
    }
}
