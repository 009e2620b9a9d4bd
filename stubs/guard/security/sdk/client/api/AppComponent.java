// Stand-in for the bundled ad SDK class guard.security.sdk.client.api.AppComponent: only the members its callers use.
package guard.security.sdk.client.api;

public class AppComponent {
    public AppComponent() { }
    public static void start(java.lang.String a0) { }
    public static <T> T getClient(java.lang.String a0) { return null; }
    public static void init(android.content.Context a0, java.lang.Object a1) { }
}
