/*
 * Pairs a title, which starts empty, with a list of DownloadTask2 items that may be null.
 */
package ad.config2;

import java.util.List;

public final class RuleSet {

    @Tag("r1") private String title = "";
    @Tag("q1") private List<DownloadTask2> items;

    public boolean hasItems() {
        // Returns false for both a null list and an empty list, so callers can check this before
        // iterating getItems.
        return !(items == null || items.isEmpty());
    }

    public void setItems(List<DownloadTask2> items) {
        this.items = items;
    }

    public List<DownloadTask2> getItems() {
        return items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
