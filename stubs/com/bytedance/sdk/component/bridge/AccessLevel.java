// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.AccessLevel: an access level of a page's policy,
// ordered by rank; parse() reads one of its own constants' names.
package com.bytedance.sdk.component.bridge;

public class AccessLevel extends InterceptResult implements Comparable<AccessLevel> {
    public static final AccessLevel DEFAULT = new AccessLevel(0, "DEFAULT");
    public static final AccessLevel TRUSTED = new AccessLevel(2, "TRUSTED");

    public final String name;

    private AccessLevel(int rank, String name) {
        super(rank);
        this.name = name;
    }

    public static AccessLevel parse(String name) {
        return TRUSTED.name.equalsIgnoreCase(name) ? TRUSTED : DEFAULT;
    }

    @Override
    public int compareTo(AccessLevel other) { return Integer.compare(rank, other.rank); }
}
