package androidx.fragment.app;

import android.os.Bundle;

/** Reaches the fragment library's saved-state key from its own package. */
public final class ExposeXApp {
    private static final String FRAGMENTS_TAG = "android:support:fragments";

    private ExposeXApp() {
    }

    /** Drops the saved fragments so that a recreated activity starts without restoring them. */
    public static void removeSaveInstance(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            savedInstanceState.remove(FRAGMENTS_TAG);
        }
    }
}
