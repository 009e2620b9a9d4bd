/*
 * Maps an item and the size of its data set to a position, annotated as never negative.
 */
package app.util.indexer;

import androidx.annotation.IntRange;

/**
 * -----------------------------------------------------------------------------
 * Class: app.util.indexer.Indexer
 * -----------------------------------------------------------------------------
 */
public interface Indexer<T> {
    @IntRange(from = 0)
    int positionOf(int dataSetSize, T data);
}
