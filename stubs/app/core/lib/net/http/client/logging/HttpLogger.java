// Stand-in for the HTTP logging library that app.net.client.HttpClients names (served under no such name):
// its default logger, which writes each entry to the device log.
package app.core.lib.net.http.client.logging;

import android.util.Log;

public class HttpLogger {
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
