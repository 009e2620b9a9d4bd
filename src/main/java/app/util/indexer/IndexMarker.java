package app.util.indexer;

/**
 * -----------------------------------------------------------------------------
 * Class: app.util.indexer.IndexMarker
 * -----------------------------------------------------------------------------
 * Generic marker interface without any members.
 */
public interface IndexMarker<T> {
}
