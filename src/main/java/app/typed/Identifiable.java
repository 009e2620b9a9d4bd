package app.typed;

/**
 * Identifiable - item with an id.
 */
public interface Identifiable {
    Object getId();

    String getLabel();
}
