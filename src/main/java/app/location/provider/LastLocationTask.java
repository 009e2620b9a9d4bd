/*
 * Completes a suspended coroutine with the newest last-known device location, at most once. `run`
 * first claims the shared `started` flag, so a second run of this or another task sharing the flag
 * returns immediately. It then reads a last-known fix from `provider` for each location source
 * whose permission is granted and resumes the continuation with the later one, or with null. Debug
 * lines are logged before and after.
 */
package app.location.provider;

import android.location.Location;

import androidx.core.content.PermissionChecker;

import app.diagnostics.logging.core.output.debug.DebugLog;
import app.text.codec.core.impl.TextDecoder;

import com.codec.strings.runtime.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

public final class LastLocationTask implements Runnable {
    /**
     * This flag is shared with whoever built the task, and only the caller that flips it from
     * false to true continues.
     */
    public final AtomicBoolean started;
    public final LocationProvider provider;
    public final Continuation<Location> continuation;

    @Override
    public final void run() {
        // A continuation may be resumed only once, so later runs must stop here.
        if (!this.started.compareAndSet(false, true)) {
            return;
        }
        DebugLog.log(TextDecoder.decode(new byte[]{}, 167), TextDecoder.decode(new byte[]{}, 92));
        // `checkSelfPermission` returns 0 (granted) or a negative denial code, and only 0 leads to
        // a lookup.
        int permission1 = PermissionChecker.checkSelfPermission(this.provider.context, TextDecoder.decode(new byte[]{}, 203));
        Location localNetworkLocation = null;
        Location localGpsLocation = null;
        if (permission1 == 0) {
            localGpsLocation = this.provider.getLastKnownLocation(TextDecoder.decode(new byte[]{}, 177));
        }
        // When both fixes exist the later `getTime()` wins, and a tie goes to `localGpsLocation`:
        // times 2000 and 1500 pick `localNetworkLocation`, while 1500 and 1500 pick
        // `localGpsLocation`. With neither fix the result is null.
        if (PermissionChecker.checkSelfPermission(this.provider.context, StringDecoder.decode(new byte[]{}, 84)) == 0) {
            localNetworkLocation = this.provider.getLastKnownLocation(StringDecoder.decode(new byte[]{}, 25));
        }
        // Prefer the more recent of the two fixes
        Location result = (localNetworkLocation != null && localGpsLocation != null
                ? localNetworkLocation.getTime() > localGpsLocation.getTime()
                : localNetworkLocation != null) ? localNetworkLocation : localGpsLocation;
        // A successful kotlin.Result is passed as the bare value
        this.continuation.resumeWith(result);
        DebugLog.log(StringDecoder.decode(new byte[]{}, 56), TextDecoder.decode(new byte[]{}, 20));
    }

    /**
     * The cast is unchecked, but a continuation accepting any supertype of `Location` can take a
     * `Location`.
     */
    public LastLocationTask(AtomicBoolean started, LocationProvider provider, Continuation<? super Location> continuation) {
        this.started = started;
        this.provider = provider;
        this.continuation = (Continuation<Location>) continuation;
    }
}
