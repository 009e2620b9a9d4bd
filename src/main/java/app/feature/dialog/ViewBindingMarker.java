package app.feature.dialog;

public interface ViewBindingMarker {
}
