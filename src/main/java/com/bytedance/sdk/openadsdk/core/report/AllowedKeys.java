/*
 * Shared, mutable set of allowed key strings, starting empty.
 */
package com.bytedance.sdk.openadsdk.core.report;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AllowedKeys {
    public static final Set<String> allowedKeys = new HashSet<>(Arrays.asList());
}
