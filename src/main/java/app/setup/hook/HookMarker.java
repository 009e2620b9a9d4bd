package app.setup.hook;

public interface HookMarker {
}
