/*
 * Contract for a list that accepts items of type T, reports its size and exposes its RecyclerView.
 */
package app.logview;

import androidx.recyclerview.widget.RecyclerView;

public interface FloatListView<T> {

    void addItemData(T item);

    int getDataSize();

    RecyclerView getRecycleView();

}
