package app.link.xmlconfig;

/** The app's settings as the server last sent them, kept as their raw JSON. */
public class ConfigSnapshot {
    private final String rawJson;

    public ConfigSnapshot(String rawJson) {
        this.rawJson = rawJson;
    }

    /**
     * The placements that the settings list. The settings that this app receives are a flat map of values and name no
     * placement list, so there are none.
     */
    public java.util.List<ConfigEntry> getEntries() {
        return null;
    }

    public String getRawJson() {
        return rawJson;
    }

    @Override
    public String toString() {
        return rawJson;
    }
}
