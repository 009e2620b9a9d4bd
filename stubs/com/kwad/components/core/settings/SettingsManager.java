// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.settings;

public class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();
    public static SettingsManager getInstance() { return INSTANCE; }
    public boolean shouldDismissOnInstall() { return false; }
}
