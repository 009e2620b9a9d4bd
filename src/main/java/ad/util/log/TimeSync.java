/*
 * Keeps a network-corrected clock. syncTime tries each host in order on a background executor and,
 * on the first successful request, records a time value together with the elapsed-realtime reading
 * taken at that moment. getCurrentDate then adds the elapsed time since that base to the recorded
 * value, or uses the device wall clock if no sync has succeeded.
 */
package ad.util.log;

import android.os.SystemClock;

import com.shared.lib.strings.StringDecoder;

import net.jalvovia.client.request.BackgroundExecutor;

import java.util.Date;

/**
 * 时间同步
 */
public class TimeSync {

    public static String TAG = "DNTimeUtils";
    public boolean synced = false;
    private long ntpTime;
    private long elapsedBaseRealtime;
    private String[] ntpHosts = new String[]{};
    private static TimeSync sInstance;

    public static TimeSync getInstance() {
        // The instance is created on first call and reused afterwards.
        if (sInstance == null) {
            sInstance = new TimeSync();
        }
        return sInstance;
    }

    public TimeSync() {
    }

    public void syncTime() {
        BackgroundExecutor.ExecutorHolder.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                NtpClient client = new NtpClient();
                for (String host : ntpHosts) {
                    boolean synced = client.request(host, 30000);
                    if (synced) {
                        long delay = client.getRoundTripDelay();
                        long offset = client.getOffset();
                        // Elapsed realtime plus delay minus offset, in whole seconds, is only
                        // logged: 50000 + 200 - 100 = 50100 ms gives 50.
                        long nowTime = (SystemClock.elapsedRealtime() + delay - offset) / 1000;
                        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, 143) + nowTime);
                        // The base is read from the monotonic elapsed clock, so later changes to
                        // the wall clock do not shift getCurrentDate.
                        elapsedBaseRealtime = SystemClock.elapsedRealtime();
                        ntpTime = System.currentTimeMillis() + client.getNtpTime();
                        // TimeSync.this is needed because the local variable synced shadows the
                        // field.
                        TimeSync.this.synced = true;
                        break;
                    }
                }
            }
        });

    }

    public Date getCurrentDate() {
        long no = SystemClock.elapsedRealtime();
        Date d;
        // A base of 0 means no sync has succeeded. The boot time is estimated as wall clock minus
        // elapsed time (1,000,000 - 4,000 = 996,000) and the current elapsed time is added back,
        // giving the wall clock of 1,000,000.
        if (0 == elapsedBaseRealtime) {
            long st = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            d = new Date(st + no);
        } else {
            // With ntpTime 5000, base 1000 and elapsed time now 3500, the date is 5000 + 2500 =
            // 7500 ms.
            d = new Date(ntpTime + (no - elapsedBaseRealtime));
        }
        return d;
    }

    public long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
