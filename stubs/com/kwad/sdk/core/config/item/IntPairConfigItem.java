// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.config.item;

public class IntPairConfigItem {
    public static class ConfigIntPair extends com.kwad.sdk.core.response.base.JsonParseable {
        public int firstValue;
        public int secondValue;
    }
}
