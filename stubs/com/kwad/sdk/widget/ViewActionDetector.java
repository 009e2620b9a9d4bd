// Stand-in for the ad SDK's gesture detector of a view (the first commit lacks it): a tap on the view is the listener's
// primary action, a long press its secondary one.
package com.kwad.sdk.widget;

public class ViewActionDetector {
    public ViewActionDetector(android.content.Context context, android.view.View view, ViewActionListener listener) {
        view.setOnClickListener(listener::onPrimaryAction);
        view.setOnLongClickListener(v -> {
            listener.onSecondaryAction(v);
            return true;
        });
    }
}
