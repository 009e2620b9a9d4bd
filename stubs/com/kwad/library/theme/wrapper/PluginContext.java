// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.theme.wrapper;

public interface PluginContext {
    android.content.Context getDelegatedContext();
}
