// Stand-in for the bundled ad SDK class app.ats.AlogApi: only the members its callers use.
package app.ats;

public class AlogApi {
    public AlogApi() { }
    public void open() { }
    public void logWarn(java.lang.String a0, java.lang.String a1) { }
    public void flush() { }
    public void init(android.content.Context a0, org.json.JSONObject a1) { }
    public void logVerbose(java.lang.String a0, java.lang.String a1) { }
    public void logError(java.lang.String a0, java.lang.String a1) { }
    public void logException(java.lang.String a0, java.lang.Throwable a1) { }
    public void logWarnWithCause(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
    public void close() { }
    public void logErrorWithCause(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
    public void setTag(java.lang.String a0) { }
    public void setLevel(int a0) { }
    public void logDebug(java.lang.String a0, java.lang.String a1) { }
    public void setLogFile(android.content.Context a0, java.lang.String a1, java.lang.String a2) { }
}
