// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.commercial.c;

/** The base of the SDK's commercial log messages: a JSON model. */
public class a extends com.kwad.sdk.core.response.base.JsonParseable {
}
