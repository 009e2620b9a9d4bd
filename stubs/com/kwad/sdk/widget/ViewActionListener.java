// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.widget;

public interface ViewActionListener {
    void onBind();
    void onPrimaryAction(android.view.View view);
    void onSecondaryAction(android.view.View view);
    void onCreate();
    void onUnbind();
}
