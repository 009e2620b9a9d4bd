// Stand-in for the GDT ad SDK's NativeUnifiedAD loader: a load answers with stand-in self-rendered ads. Not the real SDK.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.StandInAD;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final Context context;
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadData(final int count) {
        StandInAD.MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<NativeUnifiedADData> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, count); i++) {
                    ads.add(new NativeUnifiedADData(context, posId));
                }
                listener.onADLoaded(ads);
            }
        });
    }
}
