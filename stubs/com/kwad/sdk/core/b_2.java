// Stand-in for the ad SDK's JSON model type under its shrunk name (the first commit's own converters in core/b/a
// name it so): every JsonModel is one.
package com.kwad.sdk.core;

public interface b_2 {
}
