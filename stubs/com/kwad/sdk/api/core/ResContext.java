// Stand-in for the ad SDK's resource context contract: a context that wraps another one.
package com.kwad.sdk.api.core;

import android.content.Context;

public interface ResContext {
    Context getDelegatedContext();
}
