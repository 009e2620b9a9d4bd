package app.setup.render;

public interface RenderMarker {
}
