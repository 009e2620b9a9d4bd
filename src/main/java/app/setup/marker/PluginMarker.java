package app.setup.marker;

public interface PluginMarker {
}
