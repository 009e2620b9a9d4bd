// Stand-in for the ad SDK's wrapping context contract under the name the context helper uses: a resource context.
package com.kwad.sdk.context;

public interface ContextDelegate extends com.kwad.sdk.api.core.ResContext {
}
