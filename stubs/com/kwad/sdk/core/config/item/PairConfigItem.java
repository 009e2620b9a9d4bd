// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.config.item;

public class PairConfigItem {
    public static class ConfigStringInfo extends com.kwad.sdk.core.response.base.JsonParseable {
        public String name;
        public String content;
    }
}
