package app.link.xmlconfig;

/** One placement that the app's settings list: its name, its type and its value (SyncManager.loadItems). */
public class ConfigEntry {
    private final String name;
    private final String type;
    private final String value;

    public ConfigEntry(String name, String type, String value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
