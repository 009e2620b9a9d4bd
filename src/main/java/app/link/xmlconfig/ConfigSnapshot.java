package app.link.xmlconfig;

/** The app's settings as the server last sent them, kept as their raw JSON. */
public class ConfigSnapshot {
    private final String rawJson;

    public ConfigSnapshot(String rawJson) {
        this.rawJson = rawJson;
    }

    public String getRawJson() {
        return rawJson;
    }

    @Override
    public String toString() {
        return rawJson;
    }
}
