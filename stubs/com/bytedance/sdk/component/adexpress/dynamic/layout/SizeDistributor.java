// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.layout.SizeDistributor: shares a
// row's length among its items: flexible items keep their size (scaled down together when they overflow), the others
// share what is left evenly; a single share is taken as it is. Only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import java.util.ArrayList;
import java.util.List;

public class SizeDistributor {
    // One slot's share of the free length (the layout calculator's spacing between and around rows and items).
    public static float distribute(float share) {
        return share;
    }

    public static List<SizeCalculator2.FlexItem> distribute(float max, List<SizeCalculator2.FlexItem> items) {
        List<SizeCalculator2.FlexItem> out = new ArrayList<>();
        float fixedTotal = 0;
        int stretchCount = 0;
        for (SizeCalculator2.FlexItem item : items) {
            out.add((SizeCalculator2.FlexItem) item.clone());
            if (item.flexible) fixedTotal += item.size; else stretchCount++;
        }
        float scale = fixedTotal > max && fixedTotal > 0 ? max / fixedTotal : 1f;
        float share = stretchCount == 0 ? 0 : Math.max(0, max - fixedTotal * scale) / stretchCount;
        for (SizeCalculator2.FlexItem item : out) item.size = item.flexible ? item.size * scale : share;
        return out;
    }
}
