package app.util.indexer;

/**
 * -----------------------------------------------------------------------------
 * Class: app.util.indexer.DefaultIndexer
 * -----------------------------------------------------------------------------
 * Default implementation of {@link Indexer} that always returns position 0.
 */
final public class DefaultIndexer<T> implements Indexer<T> {

    @Override
    public int positionOf(int dataSetSize, T data) {
        return 0;
    }
}
