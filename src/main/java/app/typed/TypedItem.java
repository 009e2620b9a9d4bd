package app.typed;

/**
 * TypedItem - item with a type.
 */
public interface TypedItem {
    int getType();
}
