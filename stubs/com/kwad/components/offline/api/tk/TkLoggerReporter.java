// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.offline.api.tk;

/** The TK component's logger; the SDK's log service is not rebuilt, so a record handed in is taken and dropped. */
public class TkLoggerReporter {
    private static final TkLoggerReporter INSTANCE = new TkLoggerReporter();

    public static TkLoggerReporter get() { return INSTANCE; }

    public void reportTKSODownload(String event, org.json.JSONObject msg) {}

    public void reportTKSOLoad(String event, org.json.JSONObject msg) {}
}
