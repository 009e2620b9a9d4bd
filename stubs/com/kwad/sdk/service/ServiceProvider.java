// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.service;

public class ServiceProvider {
    public static void reportSdkCaughtException(Throwable p0) {}
    public static android.content.Context getContext() { return null; }
    private static final java.util.Map<Class<?>, Object> SERVICES = new java.util.HashMap<>();

    // each service is one plain instance of the class asked for, made on first use
    public static synchronized <T> T get(Class<T> type) {
        Object service = SERVICES.get(type);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
            SERVICES.put(type, service);
        }
        return type.cast(service);
    }
    public static android.content.Context getAppContext() { return null; }
}
