/*
 * Collects an anchor view, offset, listener and tag into one PopupOptions through chained setters.
 * show then hands those options to AdCache for registration and, when that succeeds, asks
 * PopupManager to show the popup by its tag.
 */
package ad.floating.manager;

import android.app.Activity;
import android.util.Pair;
import android.view.View;

import fenmenix.listener.FloatActionListener;

public class PopupBuilder {
    private final Activity activity;
    private final PopupOptions options = new PopupOptions();

    public PopupBuilder(Activity activity) {
        this.activity = activity;
    }

    public PopupBuilder setAnchor(View view) {
        options.anchorView = view;
        return this;
    }

    public PopupBuilder setOffset(int dx, int dy) {
        options.offset = new Pair<>(dx, dy);
        return this;
    }


    public PopupBuilder setListener(FloatActionListener listener) {
        options.listener = listener;
        return this;
    }

    public PopupBuilder setTag(String tag  ) {
        options.tag = tag;
        return this;
    }


    /**
     * Does nothing without an anchor. A false result from register also stops here, so
     * PopupManager is only asked after registration succeeds.
     */
    public void show() {
        if (options.anchorView == null) {
            return;
        }
        if (!AdCache.INSTANCE.register(activity, options)) {
            return;
        }
        PopupManager.show(this.options.tag);
    }
}
