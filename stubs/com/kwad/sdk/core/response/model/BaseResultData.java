// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.response.model;

public class BaseResultData extends com.kwad.sdk.core.response.base.JsonParseable {
}
