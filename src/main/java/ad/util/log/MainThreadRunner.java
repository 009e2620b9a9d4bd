/*
 * Runs the task inline on the main thread; otherwise hands it to ThreadUtils.post2.
 */
package ad.util.log;

import android.os.Looper;

public class MainThreadRunner {
    public static void runOnMainThread(Runnable run) {
        boolean runNow = Looper.myLooper() == Looper.getMainLooper();
        if (runNow) run.run();
        else ThreadUtils.post2(run);
    }
}
