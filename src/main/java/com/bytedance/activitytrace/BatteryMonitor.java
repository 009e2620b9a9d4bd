/*
 * Keeps the battery level most recently reported by a system broadcast. The constructor registers
 * the inner receiver on the given context. The receiver turns the broadcast's two int extras into
 * a percentage and stores it through the static setter. getBatteryPercent returns 0 until the
 * first matching broadcast, and stays at 0 if registration failed, since that error is swallowed.
 */
package com.bytedance.activitytrace;

import guard.strings.cipher.table.StringCipher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.guard.strings.codec.StringDecoder;

public class BatteryMonitor {
    private int batteryPercent;

    public BatteryMonitor(Context context) {
        try {
            registerReceiver(context);
        } catch (Throwable unused) {
        }
    }

    /**
     * Static so the inner receiver can write the private field; returns the value it stored.
     */
    public static int setBatteryPercent(BatteryMonitor diskInfo, int i) {
        diskInfo.batteryPercent = i;
        return i;
    }

    private void registerReceiver(Context context) {
        context.registerReceiver(new BatteryReceiver(), new IntentFilter(StringCipher.decode(new byte[]{}, 141)));
    }

    public int getBatteryPercent() {
        return this.batteryPercent;
    }

    public class BatteryReceiver extends BroadcastReceiver {
        private BatteryReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (StringDecoder.decode(new byte[]{},
                        241).equals(intent.getAction())) {
                    // Extras missing from the intent default to 0 and 100, which gives 0 percent.
                    int current = intent.getIntExtra(StringCipher.decode(new byte[]{},
                            238), 0);
                    int total = intent.getIntExtra(StringCipher.decode(new byte[]{},
                            249), 100);
                    // Stored as a percentage of the reported maximum
                    BatteryMonitor.setBatteryPercent(BatteryMonitor.this, (int) (current * 100.0F / total));
                }
            } catch (Throwable unused) {
            }
        }
    }
}
