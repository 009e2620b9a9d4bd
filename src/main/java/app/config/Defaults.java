package app.config;

/** Defaults of the analytics settings: the event setting is empty until the server stores one. */
public final class Defaults {
    public static final String DEFAULT_SETTING = "{}";

    private Defaults() {
    }
}
