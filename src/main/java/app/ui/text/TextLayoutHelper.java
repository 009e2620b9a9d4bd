package app.ui.text;

import android.content.Context;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The screen's size for the splash layout, and the code dialog's content. */
public final class TextLayoutHelper {
    private TextLayoutHelper() {
    }

    /** The screen's width and height in pixels. */
    public static Pair<Integer, Integer> getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }

    /** Puts the code's address into the dialog's content, as a link. */
    public static void fillCodeLayout(String url, LinearLayout layout) {
        if (layout == null) {
            return;
        }
        TextView link = new TextView(layout.getContext());
        link.setText(url);
        Linkify.addLinks(link, Linkify.WEB_URLS);
        layout.addView(link);
    }
}
