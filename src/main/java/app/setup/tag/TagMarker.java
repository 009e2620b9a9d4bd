package app.setup.tag;

public interface TagMarker {
}
