// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.offline.api;

/** A component that an offline plug-in hands in; the loader creates it by its class name. */
public interface IOfflineCompo<T> {
}
