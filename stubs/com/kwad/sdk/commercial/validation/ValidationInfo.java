// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.commercial.validation;

public class ValidationInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public String paramName;
    public String paramValue;
}
