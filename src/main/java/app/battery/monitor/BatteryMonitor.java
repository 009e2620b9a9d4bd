/*
 * Tracks whether the device is charging from a USB source, using one shared instance reached
 * through InstanceHolder. Its receiver turns each battery broadcast it is given into the public
 * charging flag.
 */
package app.battery.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

public class BatteryMonitor {
    /**
     * Holder-class idiom: the JVM creates the instance only when InstanceHolder is first touched,
     * and class initialization makes that creation happen once.
     */
    public static class InstanceHolder {
        public static final BatteryMonitor instance = new BatteryMonitor();
    }

    public boolean charging = false;
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing status extra yields -1, which matches neither charging status, so the flag
            // falls to false.
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS,-1);
            boolean _charging = status == BatteryManager.BATTERY_STATUS_CHARGING
                    || status == BatteryManager.BATTERY_STATUS_FULL;
            if(_charging){
                // only a USB power source counts as charging
                int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED,-1);
                // For example, a full battery on a non-USB plug sets charging to false.
                charging = plugged == BatteryManager.BATTERY_PLUGGED_USB;
            }else{
                charging = false;
            }
        }
    };

    private BatteryMonitor() {
    }

}
